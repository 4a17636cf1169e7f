/*
 * Keeps LinkMovementMethod's link handling and adds press feedback on a separate view's
 * foreground. A touch down switches the foreground drawable to a pressed state, and an up or
 * cancel puts back the state saved at the down. The constructor makes the view clickable and
 * focusable, and gives it the theme's selectableItemBackground as foreground when that attribute
 * resolves.
 */
package im.crisp.client.internal.link;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

public final class TouchFeedbackLinkMovementMethod extends LinkMovementMethod {
  private final View view;
  /**
   * Foreground state saved at touch down; null when no press is being shown, which makes
   * clearPressedState do nothing.
   */
  private int[] pressedState;

  public TouchFeedbackLinkMovementMethod(@NonNull View view) {
    this.view = view;

    view.setClickable(true);
    view.setFocusable(true);

    Context context = view.getContext();
    Resources.Theme theme = context.getTheme();
    TypedValue foreground = new TypedValue();
    theme.resolveAttribute(android.R.attr.selectableItemBackground, foreground, true);
    if (foreground.resourceId != 0) {
      view.setForeground(ResourcesCompat.getDrawable(context.getResources(), foreground.resourceId, theme));
    }
  }

  private void clearPressedState() {
    if (pressedState != null) {
      view.getForeground().setState(pressedState);
      pressedState = null;
    }
  }

  private void setPressedState() {
    final Drawable foreground = view.getForeground();
    pressedState = foreground.getState();
    foreground.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed});
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        setPressedState();
        break;
      case MotionEvent.ACTION_MOVE:
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        clearPressedState();
        break;
    }
    // Every event still reaches the parent class, so link taps are handled whether or not the
    // feedback changed.
    return super.onTouchEvent(widget, buffer, event);
  }
}

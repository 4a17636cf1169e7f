/*
 * Installs one TouchFeedbackLinkMovementMethod, bound to the view passed to create, on each
 * TextView after its text is set. During configuration it turns on the OooO0O0 flag of the
 * builder's OooO0oO() object.
 */
package im.crisp.client.internal.link;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.common.reflect.o0OOO0o_2;

import o000o00O.OooO00o_2;
import o000o00O.OooOO0O_2;

import o000o00o.oo000o;

public final class LinkMovementPlugin extends OooO00o_2 {

  /**
   * Shared by every TextView this plugin handles, so press feedback always appears on the
   * foreground of the view given to create.
   */
  @NonNull
  private final TouchFeedbackLinkMovementMethod movementMethod;

  private LinkMovementPlugin(@NonNull View view) {
    this.movementMethod = new TouchFeedbackLinkMovementMethod(view);
  }

  @NonNull
  public static LinkMovementPlugin create(@NonNull View view) {
    return new LinkMovementPlugin(view);
  }

  @Override
  public void afterSetText(@NonNull TextView textView) {
    // No highlight behind pressed links, the view's foreground shows the press instead.
    textView.setHighlightColor(Color.TRANSPARENT);

    textView.setMovementMethod(movementMethod);
  }

  @Override
  public void configure(@NonNull OooOO0O_2 builder) {
    ((oo000o) ((o0OOO0o_2) builder).OooO0oO()).OooO0O0 = true;
  }
}

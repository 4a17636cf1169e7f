/*
 * Turns a view click into a ClickDispatcher call carrying the position fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ClickListener implements View.OnClickListener {
  public final ViewDataBinding binding;
  public final int position;

  public ClickListener(ClickDispatcher binding, int position) {
    // The dispatcher is stored as a ViewDataBinding, so construction throws ClassCastException
    // unless the argument is also a data binding; onClick casts it back.
    this.binding = (ViewDataBinding) binding;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    ((ClickDispatcher) this.binding).accept(this.position);
  }
}

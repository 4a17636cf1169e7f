/*
 * Callback that takes an int position; ClickListener forwards each view click to it.
 */
package app.binding;

public interface ClickDispatcher {
  void accept(int position);
}

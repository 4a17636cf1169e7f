/*
 * Registration contract for an UpFetchListener; its annotation permits passing null.
 */
package listener;

import androidx.annotation.Nullable;

public interface UpFetchSetter {

  void setOnUpFetchListener(@Nullable UpFetchListener upFetchListener);
}

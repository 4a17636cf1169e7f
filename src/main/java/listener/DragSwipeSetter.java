/*
 * Setter contract for registering drag and swipe listeners; the annotations let either argument be
 * null.
 */
package listener;

import androidx.annotation.Nullable;

public interface DragSwipeSetter {

  void setOnItemDragListener(@Nullable ItemDragListener itemDragListener);

  void setOnItemSwipeListener(@Nullable ItemSwipeListener itemSwipeListener);
}

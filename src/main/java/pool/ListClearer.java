/*
 * Resetter that empties a list in place; a non-List argument fails with ClassCastException.
 */
package pool;

import java.util.List;

public final class ListClearer implements ObjectResetter {
  @Override
  public final void reset(Object o) {
    ((List) o).clear();
  }
}

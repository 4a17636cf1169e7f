/*
 * Factory that returns a new, empty ArrayList on every create call.
 */
package pool;

import java.util.ArrayList;

public final class ArrayListFactory implements ObjectFactory {
  @Override
  public final Object create() {
    return new ArrayList<>();
  }
}

/*
 * Hook that returns an object to a reusable state, as ListClearer does by clearing it.
 */
package pool;

public interface ObjectResetter {

  void reset(Object object);
}

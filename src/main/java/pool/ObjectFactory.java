/*
 * Creation hook that returns a new Object, as ArrayListFactory does with a list.
 */
package pool;

public interface ObjectFactory {

  Object create();
}

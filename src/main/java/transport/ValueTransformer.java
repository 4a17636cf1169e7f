/*
 * Single-method interface that produces a value from a component registry.
 */
package transport;

public interface ValueTransformer {
    Object create(ComponentRegistry2 componentRegistry2);
}

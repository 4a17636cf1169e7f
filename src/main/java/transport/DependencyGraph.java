/*
 * Holds two mutable sets that start empty and a resolver fixed at construction.
 */
package transport;

import java.util.HashSet;

public final class DependencyGraph {
    public final HashSet bindings = new HashSet();
    public final HashSet pending = new HashSet();
    public final DependencyResolver resolver;

    public DependencyGraph(DependencyResolver resolver) {
        this.resolver = resolver;
    }
}

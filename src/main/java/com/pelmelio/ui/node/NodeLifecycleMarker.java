/*
 * Declares an empty interface that carries no methods or constants.
 */
package com.pelmelio.ui.node;

public interface NodeLifecycleMarker {
}

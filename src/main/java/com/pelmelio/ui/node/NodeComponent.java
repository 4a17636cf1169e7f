/*
 * Empty interface used as a type: Hilt_NodeActivity casts its generated component to it.
 */
package com.pelmelio.ui.node;

public interface NodeComponent {
}

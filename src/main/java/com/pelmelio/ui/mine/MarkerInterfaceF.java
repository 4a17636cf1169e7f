/*
 * No members are declared here; implementing it needs no code.
 */
package com.pelmelio.ui.mine;

public interface MarkerInterfaceF {
}

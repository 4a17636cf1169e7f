package com.pelmelio.ui.mine;

/**
 * Injector type of OrderListActivity's component.
 */
public interface BillModule_GeneratedInjector {
}

/*
 * A Function0 whose invoke() calls one of three static AccessControlActivity factories, picked by
 * the id given at construction, so one class can serve several lazy values.
 */
package com.pelmelio.ui.mine;

import kotlin.jvm.functions.Function0;

public final class AccessControlLazyFactory implements Function0 {
    public final int factoryId;
    public final AccessControlActivity activity;

    public AccessControlLazyFactory(AccessControlActivity accessControlActivity, int i) {
        this.factoryId = i;
        this.activity = accessControlActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                return AccessControlActivity.createServiceStore(this.activity);
            case 1:
                return AccessControlActivity.createUiStore(this.activity);
            // Any id besides 0 and 1, negatives included, builds the menu.
            default:
                return AccessControlActivity.createMenu(this.activity);
        }
    }
}

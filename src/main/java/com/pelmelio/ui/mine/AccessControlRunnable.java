/*
 * Runnable for an AccessControlActivity that, depending on the id passed at construction, either
 * loads or refreshes that activity's app list when run.
 */
package com.pelmelio.ui.mine;

public final class AccessControlRunnable implements Runnable {
    public final int id;
    public final AccessControlActivity activity;

    public AccessControlRunnable(AccessControlActivity accessControlActivity, int i) {
        this.id = i;
        this.activity = accessControlActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only id 0 loads; every other id, including negatives and large values, falls through to
        // the refresh call.
        switch (this.id) {
            case 0:
                AccessControlActivity.loadAppList(this.activity);
                return;
            default:
                AccessControlActivity.refreshAppList(this.activity);
                return;
        }
    }
}

/*
 * One listener class serves two NodeActivity actions, chosen by which. The value 0 calls
 * onBackClicked, and every other value calls onSpeedTestClicked, each with the stored activity and
 * the clicked view.
 */
package com.pelmelio.ui.node;

import android.view.View;

public final class NodeClickListener implements View.OnClickListener {
    public final int which;
    public final NodeActivity activity;

    public NodeClickListener(NodeActivity activity, int i) {
        this.which = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
               NodeActivity.onBackClicked(this.activity, view);
                return;
            // Any value other than 0, for example 1, lands here.
            default:
                NodeActivity.onSpeedTestClicked(this.activity, view);
                return;
        }
    }
}

/*
 * Back-button listener reused across five mine-section screens; the id chosen at construction
 * decides which screen's back handler runs for the stored activity.
 */
package com.pelmelio.ui.mine;

import android.view.View;

import com.pelmelio.base.BaseActivity;

public final class MineNavClickListener implements View.OnClickListener {
    public final int id;
    public final BaseActivity activity;

    public MineNavClickListener(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is order list, 1 release record, 2 settings, 3 traffic log, and every other id the
        // wallet screen; the activity must be of that type or the cast fails.
        switch (this.id) {
            case 0:
                OrderListActivity.onBackClick((OrderListActivity) this.activity, view);
                return;
            case 1:
                ReleaseRecordActivity.onBackClick((ReleaseRecordActivity) this.activity, view);
                return;
            case 2:
                SettingActivity.onBackClick((SettingActivity) this.activity, view);
                return;
            case 3:
                TrafficLogActivity.onBackClick((TrafficLogActivity) this.activity, view);
                return;
            default:
                WalletActivity.onBackClick((WalletActivity) this.activity, view);
                return;
        }
    }
}

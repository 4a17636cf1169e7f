/*
 * Zero-argument factory that builds, by id, the invite screen's transfer or withdraw dialog or the
 * release-record screen's adapter, returning the result as Object.
 */
package com.pelmelio.ui.mine;

import com.pelmelio.base.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class InviteInfoSupplier implements Function0 {
    public final int id;
    public final BaseActivity activity;

    public InviteInfoSupplier(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored BaseActivity is cast per id: InviteActivity for 0 and 1,
        // ReleaseRecordActivity for any other id.
        switch (this.id) {
            case 0:
                return InviteActivity.createTransferDialog((InviteActivity) this.activity);
            case 1:
                return InviteActivity.createWithdrawDialog((InviteActivity) this.activity);
            default:
                return ReleaseRecordActivity.createAdapter((ReleaseRecordActivity) this.activity);
        }
    }
}

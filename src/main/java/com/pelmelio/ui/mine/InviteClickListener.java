/*
 * Click listener shared by the invite screen's buttons; the id fixed at construction routes each
 * click to back, copy code, copy link, transfer or withdraw handling on the same InviteActivity.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class InviteClickListener implements View.OnClickListener {
    public final int id;
    public final InviteActivity activity;

    public InviteClickListener(InviteActivity inviteActivity, int i) {
        this.id = i;
        this.activity = inviteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 3 map one-to-one to the first four handlers; 4 and any id outside 0–3 reach the
        // withdraw handler, so no id throws here.
        switch (this.id) {
            case 0:
                InviteActivity.onBackClick(this.activity, view);
                return;
            case 1:
                InviteActivity.onCopyCodeClick(this.activity, view);
                return;
            case 2:
                InviteActivity.onCopyLinkClick(this.activity, view);
                return;
            case 3:
                InviteActivity.onTransferClick(this.activity, view);
                return;
            default:
                InviteActivity.onWithdrawClick(this.activity, view);
                return;
        }
    }
}

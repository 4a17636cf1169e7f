/*
 * Item-click callback for BaseQuickAdapter lists that routes a tapped position, with its adapter
 * and view, to the item handler of one of four screens, picked by the constructor id.
 */
package com.pelmelio.ui.mine;

import OoooO0O.o0000O_2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelio.base.BaseActivity;

public final class MineItemClickListener implements o0000O_2 {
    public final int id;
    public final BaseActivity activity;

    public MineItemClickListener(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override // OoooO0O.o0000O_2
    public final void OooO0O0(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ids 0, 1 and 2 select access control, invite and order list; any other id goes to the
        // ticket screen.
        switch (this.id) {
            case 0:
                AccessControlActivity.onAppItemClick((AccessControlActivity) this.activity, baseQuickAdapter, view, i);
                return;
            case 1:
                InviteActivity.onInviteItemClick((InviteActivity) this.activity, baseQuickAdapter, view, i);
                return;
            case 2:
                OrderListActivity.onOrderItemClick((OrderListActivity) this.activity, baseQuickAdapter, view, i);
                return;
            default:
                TicketActivity.onTicketItemClick((TicketActivity) this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}

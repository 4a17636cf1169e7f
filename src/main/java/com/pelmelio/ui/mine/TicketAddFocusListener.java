/*
 * Focus listener for the new-ticket form that passes the view and its gained-or-lost focus flag to
 * the title or content handler, chosen by id.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class TicketAddFocusListener implements View.OnFocusChangeListener {
    public final int id;
    public final TicketAddActivity activity;

    public TicketAddFocusListener(TicketAddActivity ticketAddActivity, int i) {
        this.id = i;
        this.activity = ticketAddActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Only id 0 goes to the title handler; all other ids reach the content handler with the
        // same arguments.
        switch (this.id) {
            case 0:
                TicketAddActivity.onTitleFocusChange(this.activity, view, z);
                return;
            default:
                TicketAddActivity.onContentFocusChange(this.activity, view, z);
                return;
        }
    }
}

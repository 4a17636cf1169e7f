/*
 * Click listener for the new-ticket screen that forwards each click to either submit or back
 * handling on the stored TicketAddActivity.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class TicketAddClickListener implements View.OnClickListener {
    public final int id;
    public final TicketAddActivity activity;

    public TicketAddClickListener(TicketAddActivity ticketAddActivity, int i) {
        this.id = i;
        this.activity = ticketAddActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 submits; any other id is treated as back, and the clicked view is passed along.
        switch (this.id) {
            case 0:
                TicketAddActivity.onSubmitClick(this.activity, view);
                return;
            default:
                TicketAddActivity.onBackClick(this.activity, view);
                return;
        }
    }
}

/*
 * Click listener for the ticket conversation screen that routes id 0 to sending a message and any
 * other id to back handling.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class TicketMsgClickListener implements View.OnClickListener {
    public final int id;
    public final TicketMsgActivity activity;

    public TicketMsgClickListener(TicketMsgActivity ticketMsgActivity, int i) {
        this.id = i;
        this.activity = ticketMsgActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both handlers receive the clicked view along with the stored TicketMsgActivity.
        switch (this.id) {
            case 0:
                TicketMsgActivity.onSendClick(this.activity, view);
                return;
            default:
                TicketMsgActivity.onBackClick(this.activity, view);
                return;
        }
    }
}

/*
 * Click listener on the ticket list screen; id 0 forwards to the add-ticket handler, any other id
 * to back handling.
 */
package com.pelmelio.ui.mine;

import android.view.View;

public final class TicketClickListener implements View.OnClickListener {
    public final int id;
    public final TicketActivity activity;

    public TicketClickListener(TicketActivity ticketActivity, int i) {
        this.id = i;
        this.activity = ticketActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id is final, so a given listener instance always routes to the same handler.
        switch (this.id) {
            case 0:
                TicketActivity.onAddClick(this.activity, view);
                return;
            default:
                TicketActivity.onBackClick(this.activity, view);
                return;
        }
    }
}

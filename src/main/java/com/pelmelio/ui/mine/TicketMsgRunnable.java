/*
 * Deferred task for the ticket conversation screen: id 0 scrolls to the bottom, and any other id
 * hides the soft keyboard.
 */
package com.pelmelio.ui.mine;

public final class TicketMsgRunnable implements Runnable {
    public final int id;
    public final TicketMsgActivity activity;

    public TicketMsgRunnable(TicketMsgActivity ticketMsgActivity, int i) {
        this.id = i;
        this.activity = ticketMsgActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The id is final, so posting the same instance again repeats the same action.
        switch (this.id) {
            case 0:
                TicketMsgActivity.scrollToBottom(this.activity);
                return;
            default:
                TicketMsgActivity.hideSoftInput(this.activity);
                return;
        }
    }
}

/*
 * Touch listener for the ticket conversation screen that hands the view and MotionEvent to the
 * list or input touch handler, chosen by id.
 */
package com.pelmelio.ui.mine;

import android.view.MotionEvent;
import android.view.View;

public final class TicketMsgTouchListener implements View.OnTouchListener {
    public final int id;
    public final TicketMsgActivity activity;

    public TicketMsgTouchListener(TicketMsgActivity ticketMsgActivity, int i) {
        this.id = i;
        this.activity = ticketMsgActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned unchanged; by Android's touch contract, true consumes
        // the event so the view's own touch handling does not run.
        switch (this.id) {
            case 0:
                return TicketMsgActivity.onListTouch(this.activity, view, motionEvent);
            default:
                return TicketMsgActivity.onInputTouch(this.activity, view, motionEvent);
        }
    }
}

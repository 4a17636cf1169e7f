/*
 * Callback bound to one TicketBean and its TicketActivity that, when the tips dialog reports a
 * choice, runs the close-confirm or close-cancel handler for that ticket.
 */
package com.pelmelio.ui.mine;

import com.pelmelio.mvp.response.TicketBean;
import com.pelmelio.view.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class TicketDialogHandler implements Function1 {
    public final int id;
    public final TicketActivity activity;
    public final TicketBean bean;

    public TicketDialogHandler(TicketActivity ticketActivity, TicketBean ticketBean, int i) {
        this.id = i;
        this.activity = ticketActivity;
        this.bean = ticketBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Fields are copied into locals and the argument is cast before branching, so an argument
        // that is not a TipsDialog throws ClassCastException on either path.
        int i = this.id;
        TicketActivity ticketActivity = this.activity;
        TicketBean ticketBean = this.bean;
        TipsDialog tipsDialog = (TipsDialog) obj;
        switch (i) {
            case 0:
                return TicketActivity.onCloseConfirm(ticketActivity, ticketBean, tipsDialog);
            default:
                return TicketActivity.onCloseCancel(ticketActivity, ticketBean, tipsDialog);
        }
    }
}

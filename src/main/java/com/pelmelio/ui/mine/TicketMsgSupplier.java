/*
 * Lazy factory for the ticket conversation screen that returns its list adapter for id 0 and its
 * layout manager for any other id.
 */
package com.pelmelio.ui.mine;

import kotlin.jvm.functions.Function0;

public final class TicketMsgSupplier implements Function0 {
    public final int id;
    public final TicketMsgActivity activity;

    public TicketMsgSupplier(TicketMsgActivity ticketMsgActivity, int i) {
        this.id = i;
        this.activity = ticketMsgActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Results come back as Object, so callers must cast to the type they expect.
        switch (this.id) {
            case 0:
                return TicketMsgActivity.createAdapter(this.activity);
            default:
                return TicketMsgActivity.createLayoutManager(this.activity);
        }
    }
}

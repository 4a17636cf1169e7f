/*
 * Forwards one value either to TicketAddPresenter's result handler for case 0, unboxing a Boolean,
 * or to its error handler for any other case.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TicketAddPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ TicketAddPresenter presenter;

    public /* synthetic */ TicketAddPresenterCallback(TicketAddPresenter ticketAddPresenter, int i) {
        this.caseIndex = i;
        this.presenter = ticketAddPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // A null Boolean would throw NullPointerException during unboxing.
                return TicketAddPresenter.onTicketAddResult(this.presenter, ((Boolean) p0).booleanValue());
            default:
                return TicketAddPresenter.onTicketAddError(this.presenter, (ApiException.RespException) p0);
        }
    }
}

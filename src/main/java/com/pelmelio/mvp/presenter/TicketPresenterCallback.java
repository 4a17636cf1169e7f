/*
 * Dispatches one value to one of four TicketPresenter handlers according to the case number given
 * at construction: a List for case 0, a Boolean for case 2, and a RespException for case 1 and the
 * default. Each request's success and error sit on adjacent indices.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TicketPresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ TicketPresenter presenter;

    public /* synthetic */ TicketPresenterCallback(TicketPresenter ticketPresenter, int i) {
        this.caseIndex = i;
        this.presenter = ticketPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                return TicketPresenter.onTicketList(this.presenter, (List) p0);
            case 1:
                return TicketPresenter.onTicketListError(this.presenter, (ApiException.RespException) p0);
            case 2:
                // Unboxing throws NullPointerException if the result is null.
                return TicketPresenter.onTicketActionResult(this.presenter, ((Boolean) p0).booleanValue());
            default:
                return TicketPresenter.onTicketActionError(this.presenter, (ApiException.RespException) p0);
        }
    }
}

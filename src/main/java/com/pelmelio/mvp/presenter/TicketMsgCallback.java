/*
 * Wraps TicketMsgPresenter's handlers as Kotlin one-argument functions. Routes 0 and 1 take the
 * message result and its error, and routes 2 and 3 take the send result and its error. invoke
 * casts the incoming value to match the route.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.mvp.response.TicketMsgBean;
import com.pelmelio.net.ApiException;

import kotlin.jvm.functions.Function1;

public final class TicketMsgCallback implements Function1 {
    public final int classId;
    public final TicketMsgPresenter singleton;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // classId selects which presenter handler receives the result
        switch (this.classId) {
            case 0:
                return TicketMsgPresenter.onTicketMsg(this.singleton, (TicketMsgBean) obj);
            case 1:
                return TicketMsgPresenter.onTicketMsgError(this.singleton, (ApiException.RespException) obj);
            case 2:
                // The send result arrives boxed, and a null value throws NullPointerException on
                // unboxing.
                return TicketMsgPresenter.onSendResult(this.singleton, ((Boolean) obj).booleanValue());
            default:
                return TicketMsgPresenter.onSendError(this.singleton, (ApiException.RespException) obj);
        }
    }

    public TicketMsgCallback(TicketMsgPresenter ticketMsgPresenter, int classId) {
        this.classId = classId;
        this.singleton = ticketMsgPresenter;
    }
}

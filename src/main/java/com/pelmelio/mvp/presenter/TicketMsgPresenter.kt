/*
 * Loads and replies to the messages of one ticket, chosen by id, which must be set before
 * onRefresh or ticketMsg runs; each call goes through executeRequest and reports back to the view.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.TicketMsgContract
import com.pelmelio.mvp.request.TicketReplyRequest

class TicketMsgPresenter(view: TicketMsgContract.View) : TicketMsgContract.Presenter(view) {
    /**
     * Ticket id sent by ticketMsg; it stays 0 until a caller assigns it.
     */
    var id = 0

    override fun onRefresh() {
        super.onRefresh()
        ticketMsg()
    }

    override fun ticketMsg() {
        executeRequest(
            request = { apiService.ticketMsg(id) },
            onSuccess = { mView?.onTicketMsg(it) },
            onError = { mView?.onTicketMsgError(it) }
        )
    }

    override fun ticketReply(request: TicketReplyRequest) {
        executeRequest(
            showLoading = true,
            request = { apiService.ticketReply(request.asRequestBody) },
            onSuccess = { mView?.onTicketReply(it) },
            onError = { mView?.onTicketReplyError(it) }
        )
    }
}

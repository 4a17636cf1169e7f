/*
 * Declares the ticket message contract: the presenter loads one TicketMsgBean and posts replies.
 * Each action has its own success and RespException callback in View.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.TicketReplyRequest
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.net.ApiException

interface TicketMsgContract {
    interface View : BaseView {
        fun onTicketMsg(bean: TicketMsgBean)

        fun onTicketMsgError(e: ApiException.RespException)

        fun onTicketReply(success: Boolean)

        fun onTicketReplyError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /**
         * Takes no arguments, so which ticket is loaded must come from state outside this
         * signature.
         */
        abstract fun ticketMsg()

        abstract fun ticketReply(request: TicketReplyRequest)
    }
}

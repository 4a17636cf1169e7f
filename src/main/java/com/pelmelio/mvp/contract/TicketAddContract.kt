/*
 * Declares the ticket creation contract: ticketAdd takes a TicketAddRequest, and its View receives
 * a Boolean success flag or a RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.TicketAddRequest
import com.pelmelio.net.ApiException

interface TicketAddContract {
    interface View : BaseView {
        fun onTicketAdd(success: Boolean)

        fun onTicketAddError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun ticketAdd(request: TicketAddRequest)
    }
}

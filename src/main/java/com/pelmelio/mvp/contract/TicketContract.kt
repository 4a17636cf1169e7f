/*
 * Declares the ticket list contract: the presenter lists tickets and closes one with a
 * TicketCloseRequest. Each action has its own success and RespException callback in View.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.TicketCloseRequest
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.net.ApiException

interface TicketContract {
    interface View : BaseView {
        fun onTicketList(list: List<TicketBean>)

        fun onTicketListError(e: ApiException.RespException)

        fun onTicketCLoseError(e: ApiException.RespException)

        /**
         * The close result arrives as a Boolean, apart from the exception path of
         * onTicketCLoseError.
         */
        fun onTicketClose(success: Boolean)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun ticketList()

        abstract fun ticketClose(request: TicketCloseRequest)
    }
}

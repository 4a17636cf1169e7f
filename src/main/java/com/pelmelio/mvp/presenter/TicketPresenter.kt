/*
 * Lists tickets and closes a ticket, each through executeRequest, with results passed to the
 * view's matching callbacks.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.TicketContract
import com.pelmelio.mvp.request.TicketCloseRequest

class TicketPresenter(view: TicketContract.View) : TicketContract.Presenter(view) {

    override fun onRefresh() {
        // Runs the base refresh step before reloading the list.
        super.onRefresh()
        ticketList()
    }

    override fun ticketClose(request: TicketCloseRequest) {
        // Closing passes showLoading = true, unlike the list fetch, which leaves it at its
        // default.
        executeRequest(
            showLoading = true,
            request = { apiService.ticketClose(request.asRequestBody) },
            onSuccess = { mView?.onTicketClose(it) },
            onError = { mView?.onTicketCLoseError(it) }
        )
    }

    override fun ticketList() {
        executeRequest(
            request = { apiService.ticketList() },
            onSuccess = { mView?.onTicketList(it) },
            onError = { mView?.onTicketListError(it) }
        )
    }
}

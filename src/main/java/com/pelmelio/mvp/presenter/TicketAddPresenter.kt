/*
 * Submits a new ticket by converting the request with asRequestBody, sending it through
 * apiService.ticketAdd and passing the result to the view's success or error callback.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.TicketAddContract
import com.pelmelio.mvp.request.TicketAddRequest

class TicketAddPresenter(view: TicketAddContract.View) : TicketAddContract.Presenter(view) {

    override fun ticketAdd(request: TicketAddRequest) {
        // Because mView is called with ?., the result is dropped if no view is attached.
        executeRequest(
            showLoading = true,
            request = { apiService.ticketAdd(request.asRequestBody) },
            onSuccess = { mView?.onTicketAdd(it) },
            onError = { mView?.onTicketAddError(it) }
        )
    }
}

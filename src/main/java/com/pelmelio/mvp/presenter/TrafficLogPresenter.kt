/*
 * Requests the traffic log from the API service and passes either the result or the error to the
 * view, if a view is still attached.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.TrafficLogContract
import com.pelmelio.mvp.response.TrafficLogBean

class TrafficLogPresenter(view: TrafficLogContract.View) : TrafficLogContract.Presenter(view) {
    override fun onRefresh() {
        // The base refresh runs first, and then the list is requested again.
        super.onRefresh()
        trafficLogList()
    }

    override fun trafficLogList() {
        executeRequest(
            request = { apiService.trafficLog() },
            onSuccess = { mView?.onTrafficLogList(it) },
            onError = { mView?.onTrafficLogListError(it) }
        )
    }
}

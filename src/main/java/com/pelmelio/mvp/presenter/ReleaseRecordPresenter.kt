/*
 * Loads the invite commission list through executeRequest and passes either the list or the
 * RespException to the view; a refresh reruns the same load.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.mvp.contract.ReleaseRecordContract
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.net.ApiException

class ReleaseRecordPresenter(view: ReleaseRecordContract.View) : ReleaseRecordContract.Presenter(view) {

    override fun commission() {
        executeRequest(request = { apiService.inviteDetails() }, onSuccess = {
            deliverCommission(it)

        }, onError = {
            deliverCommissionError(it)
        })
    }

    override fun onRefresh() {
        // The base refresh handling runs first, and then the list is requested again.
        super.onRefresh()
        commission()
    }

    /**
     * Both deliver helpers do nothing while mView is null.
     */
    private fun deliverCommission(result:List<CommissionBean>) = mView?.onCommission(result)
    private fun deliverCommissionError(e: ApiException.RespException) = mView?.onCommissionError(e)
}

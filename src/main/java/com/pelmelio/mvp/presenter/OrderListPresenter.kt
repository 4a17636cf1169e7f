/*
 * Requests the order list through executeRequest and forwards the list or the RespException to the
 * view; refresh re-runs the same request.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.mvp.contract.OrderListContract
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException

/**
 * 订单列表模块
 */
class OrderListPresenter(view: OrderListContract.View) :
    OrderListContract.Presenter(view) {

    override fun orderList() {
        executeRequest(request = { apiService.orderList() }, onSuccess = { handleOrderList(it) },
            onError = { handleOrderListError(it) })
    }

    override fun onRefresh() {
        // The base refresh handling runs before the new request, so each refresh issues exactly
        // one orderList call.
        super.onRefresh()
        orderList()
    }

    private fun handleOrderList(list: List<OrderBean>) {
        mView?.onOrderList(list)
    }

    private fun handleOrderListError(e: ApiException.RespException) {
        mView?.onOrderListError(e)
    }

}

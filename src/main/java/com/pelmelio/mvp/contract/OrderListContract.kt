/*
 * Declares the order list contract: the presenter's orderList() has no arguments, and its View
 * gets either an OrderBean list or a RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.net.ApiException

interface OrderListContract {
    interface View : BaseView {
        fun onOrderList(list: List<OrderBean>)

        fun onOrderListError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun orderList()
    }
}

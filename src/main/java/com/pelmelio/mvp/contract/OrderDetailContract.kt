/*
 * Declares the order detail contract: a presenter built around its View exposes order and payment
 * actions. The View has separate success and RespException callbacks for the order detail and for
 * the payment list.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.OrderCheckoutRequest
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.PaymentBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse

interface OrderDetailContract {
    interface View : BaseView {
        /**
         * Both the order and a UserConfigBean are non-null parameters, so an implementation has to
         * have both before calling this.
         */
        fun onOrderDetail(bean: OrderBean, config: UserConfigBean)

        /**
         * The checkout result arrives as a raw ApiResponse with an untyped Any payload.
         */
        fun onOrderCheckout(bean: ApiResponse<Any>)

        fun onOrderDetailError(e: ApiException.RespException)

        fun onPaymentList(list: List<PaymentBean>)

        fun onPaymentListError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /**
         * An overriding function inherits this default of true and cannot declare its own default.
         */
        abstract fun orderDetail(loading: Boolean = true)

        abstract fun orderCancel()

        abstract fun orderCheck()

        abstract fun orderCheckout(request: OrderCheckoutRequest)

        abstract fun paymentList()
    }
}

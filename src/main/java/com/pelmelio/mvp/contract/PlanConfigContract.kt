/*
 * Declares the plan configuration contract: a presenter built around its View loads a plan by Int
 * id, checks coupons and saves orders. The View receives the results of these calls.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.CheckCouponRequest
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.CouponBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException

interface PlanConfigContract {
    interface View : BaseView {
        /**
         * The plan and a UserConfigBean are passed together, and both are non-null.
         */
        fun onPlan(bean: PlanBean, config: UserConfigBean)

        fun onPlanError(e: ApiException.RespException)

        fun onCheckCoupon(bean: CouponBean)

        /**
         * Only the trade number string comes back from a saved order.
         */
        fun onOrderSave(tradeNo: String)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun plan(id: Int)

        abstract fun checkCoupon(request: CheckCouponRequest)

        abstract fun orderSave(request: OrderSaveRequest)
    }
}

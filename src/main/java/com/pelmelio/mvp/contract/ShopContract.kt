/*
 * Declares the shop contract: planList takes a UserConfigBean, and the View receives the plan list
 * together with a UserConfigBean or a RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException

interface ShopContract {
    interface View : BaseView {
        fun onPlanList(list: List<PlanBean>, bean: UserConfigBean)

        fun onPlanListError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun planList(bean: UserConfigBean)

        /**
         * info() and config() take no arguments.
         */
        abstract fun info()

        abstract fun config()
    }
}

/*
 * Defines the account screen's contract, covering user config, profile info, order saving,
 * subscription and statistics.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.UserConfigBean

interface MineContract {

    interface View : BaseView {

        fun onInfo(info: InfoBean, config: UserConfigBean)

        /**
         * tradeNo is nullable, so the view must handle a save that yields no trade number.
         */
        fun onOrderSave(tradeNo: String?)

        fun onSub(subscribeBean: SubBean)

        fun onStat(list: List<Int>)

    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun userConfig()

        /**
         * info needs a UserConfigBean argument, which onInfo hands back together with the
         * InfoBean.
         */
        abstract fun info(configBean: UserConfigBean)

        abstract fun orderSave(request: OrderSaveRequest)

        abstract fun getSub()

        abstract fun stat()

    }

}

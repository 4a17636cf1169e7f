/*
 * Defines the startup screen's view callbacks and presenter actions: checking login, fetching
 * control data, and three API requests.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.net.ApiException.RespException

interface BootContract {

    interface View : BaseView {

        fun onCheckLogin(isLogin: Boolean)

        fun onCheckLoginError(e: RespException)

        fun onControl(controlBean: ControlBean?)

        fun onControlError(e: RespException)

        fun onApiError(e: RespException)

    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun checkLogin()

        abstract fun control()

        /**
         * apiLast, api and apiSpare share one failure callback, onApiError, and View has no
         * success callback for any of them.
         */
        abstract fun apiLast()

        abstract fun api()

        abstract fun apiSpare()

    }

}

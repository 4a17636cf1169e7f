/*
 * Pairs the login screen with its presenter. A login result arrives with the email alongside the
 * LoginBean, and config results have no error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.LoginRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException.RespException

interface LoginContract {

    interface View : BaseView {
        fun onLogin(loginBean: LoginBean, email: String)
        fun onLoginError(respException: RespException)

        fun onConfig(configBean: ConfigBean)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun login(request: LoginRequest)

        abstract fun config()
    }

}

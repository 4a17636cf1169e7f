/*
 * Declares the registration contract: the presenter sends email verification, registers and loads
 * config. The View has a matching success and RespException callback for each of these three
 * calls.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException

interface RegisterContract {
    interface View : BaseView {
        /**
         * A Boolean success flag arrives here, on a separate path from the exception passed to
         * onSendError.
         */
        fun onSend(success: Boolean)

        fun onSendError(e: ApiException.RespException)

        /**
         * The email string is passed next to the LoginBean.
         */
        fun onRegister(bean: LoginBean, email: String)

        fun onRegisterError(e: ApiException.RespException)

        fun onConfig(bean: ConfigBean)

        fun onConfigError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun send(request: SendEmailVerifyRequest)

        abstract fun register(request: RegisterRequest)

        abstract fun config()

    }
}

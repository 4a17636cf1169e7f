/*
 * Couples a password-reset view with its presenter. send requests an email verification and
 * resetPwd submits the new password, and each reports through a Boolean success callback and a
 * separate RespException error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.net.ApiException.RespException

interface ForgetContract {

    interface View : BaseView {
        fun onSend(success: Boolean)
        fun onSendError(e: RespException)

        fun onResetPwd(success: Boolean)
        fun onResetPwdError(e: RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun send(bean: SendEmailVerifyRequest)
        abstract fun resetPwd(bean: ResetPwdRequest)
    }

}

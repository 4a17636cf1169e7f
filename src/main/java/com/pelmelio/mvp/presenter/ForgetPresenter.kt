/*
 * Sends password-reset and email-verification requests through executeRequest and routes their
 * outcomes back to the view. Each call builds ForgetPresenterCallback objects whose invoke methods
 * serve as the success and error handlers. The companion's static helpers forward results and
 * errors to the view.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.ForgetContract
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.net.ApiException

class ForgetPresenter(mView: ForgetContract.View) : ForgetContract.Presenter(mView) {

    override fun resetPwd(request: ResetPwdRequest) {
        // The reset flow passes codes 2 and 3 to ForgetPresenterCallback, while send passes 0 and
        // 1, so each pair of handlers is kept separate.
        executeRequest(true, request = {
            apiService.resetPwd(request.asRequestBody)
        }, onSuccess = ForgetPresenterCallback(this, 2)::invoke, onError = ForgetPresenterCallback(this, 3)::invoke)
    }

    override fun send(request: SendEmailVerifyRequest) {
        executeRequest(true, request = {
            apiService.sendEmailVerify(request.asRequestBody)
        }, onSuccess = ForgetPresenterCallback(this, 0)::invoke, onError = ForgetPresenterCallback(this, 1)::invoke)
    }

    /**
     * Each helper uses a safe call on mView, so when no view is attached it does nothing and
     * returns null.
     */
    companion object {
        @JvmStatic
        fun onSendResult(presenter: ForgetPresenter, success: Boolean) = presenter.mView?.onSend(success)

        @JvmStatic
        fun onSendError2(presenter: ForgetPresenter, e: ApiException.RespException) = presenter.mView?.onSendError(e)

        @JvmStatic
        fun onResetPwdResult(presenter: ForgetPresenter, success: Boolean) = presenter.mView?.onResetPwd(success)

        @JvmStatic
        fun onResetPwdError2(presenter: ForgetPresenter, e: ApiException.RespException) =
            presenter.mView?.onResetPwdError(e)
    }
}

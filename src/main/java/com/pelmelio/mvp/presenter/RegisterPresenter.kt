/*
 * Sends config, e-mail verification and registration requests through executeRequest and passes
 * each result or RespException to the view. Most success and error handlers are RegisterCallback
 * instances built from the presenter and a distinct integer. Registration success instead uses a
 * lambda, so the original request is still available when the LoginBean arrives.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.RegisterContract
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException

class RegisterPresenter(view: RegisterContract.View) : RegisterContract.Presenter(view) {

    override fun config() {
        executeRequest(true, request = { apiService.config() }, onSuccess = RegisterCallback(this, 3)::invoke,
            onError = RegisterCallback(this, 4)::invoke)
    }

    override fun send(request: SendEmailVerifyRequest) {
        executeRequest(
            true,
            request = { apiService.sendEmailVerify(request.asRequestBody) },
            onSuccess = RegisterCallback(this, 0)::invoke,
            onError = RegisterCallback(this, 1)::invoke)
    }

    override fun register(request: RegisterRequest) {
        executeRequest(
            true,
            request = { apiService.register(request.asRequestBody) },
            onSuccess = {
                deliverRegister(request, it)
            },
            onError = RegisterCallback(this, 2)::invoke)
    }

    /**
     * A null email reaches the view as an empty string, and the safe call on mView makes this a
     * no-op while no view is attached.
     */
    private fun deliverRegister(request: RegisterRequest, bean:LoginBean) = mView?.onRegister(bean, request.email?:"")

    companion object {
        @JvmStatic
        fun deliverSend(presenter: RegisterPresenter, result: Boolean) = presenter.mView?.onSend(result)
        @JvmStatic
        fun deliverSendError(presenter: RegisterPresenter, e: ApiException.RespException) = presenter.mView?.onSendError(e)

        @JvmStatic
        fun deliverConfig(presenter: RegisterPresenter, bean: ConfigBean) = presenter.mView?.onConfig(bean)
        @JvmStatic
        fun deliverConfigError(presenter: RegisterPresenter, e: ApiException.RespException) = presenter.mView?.onConfigError(e)

        @JvmStatic
        fun deliverRegisterError(presenter: RegisterPresenter, e: ApiException.RespException) = presenter.mView?.onRegisterError(e)
    }
}

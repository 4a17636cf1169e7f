/*
 * Fetches app configuration and submits login requests through the inherited executeRequest,
 * passing results to the login view. Every view call uses a safe call, so nothing is delivered
 * once mView is null.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.LoginContract
import com.pelmelio.mvp.request.LoginRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.net.ApiException

class LoginPresenter(view: LoginContract.View) : LoginContract.Presenter(view) {
    override fun config() {
        executeRequest(request = { apiService.config() }, onSuccess = LoginPresenterCallback(this, 0)::invoke)
    }

    override fun login(request: LoginRequest) {
        // Only login shows loading. A null email reaches the view as an empty string.
        executeRequest(
            showLoading = true,
            request = { apiService.login(request.asRequestBody) },
            onSuccess = {
                mView?.onLogin(it, (request.email ?: ""))
            }, onError = LoginPresenterCallback(this, 1)::invoke)
    }

    companion object {
        /**
         * Via JvmStatic, these take the presenter as an argument and can be called as static
         * methods.
         */
        @JvmStatic
        fun handleConfigSuccess(presenter: LoginPresenter, bean: ConfigBean) = presenter.mView?.onConfig(bean)

        @JvmStatic
        fun handleLoginError(presenter: LoginPresenter, e: ApiException.RespException) =
            presenter.mView?.onLoginError(e)
    }
}

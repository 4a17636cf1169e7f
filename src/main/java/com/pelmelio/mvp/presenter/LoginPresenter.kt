package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.LoginContract
import com.pelmelio.mvp.request.LoginRequest

class LoginPresenter(view: LoginContract.View) : LoginContract.Presenter(view) {
    override fun config() {
        executeRequest(apiMethodSingle = { apiService.config() }, apiSuccessFunction = {
                mView?.onConfig(it)
        })
    }

    override fun login(request: LoginRequest) {
        executeRequest(
            showLoadingDialog = true,
            apiMethodSingle = { apiService.login(request.asRequestBody) },
            apiSuccessFunction = {
                mView?.onLogin(it, (request.email ?: ""))
            }, apiErrorFunction = {
                mView?.onLoginError(it)
            })
    }
}

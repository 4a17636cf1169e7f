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
        executeRequest(true, request = { apiService.config() }, onSuccess = {
            deliverConfig(it)

        }, onError = {
            deliverConfigError(it)
        })
    }

    override fun send(request: SendEmailVerifyRequest) {
        executeRequest(
            true,
            request = { apiService.sendEmailVerify(request.asRequestBody) },
            onSuccess = {
                deliverSend(it)
            },
            onError = {
                deliverSendError(it)
            })
    }

    override fun register(request: RegisterRequest) {
        executeRequest(
            true,
            request = { apiService.register(request.asRequestBody) },
            onSuccess = {
                deliverRegister(request, it)
            },
            onError = {
                deliverRegisterError(it)
            })
    }

    private fun deliverSend(result:Boolean) = mView?.onSend(result)
    private fun deliverSendError(e: ApiException.RespException) = mView?.onSendError(e)

    private fun deliverConfig(bean:ConfigBean) = mView?.onConfig(bean)
    private fun deliverConfigError(e: ApiException.RespException) = mView?.onConfigError(e)

    private fun deliverRegister(request: RegisterRequest, bean:LoginBean) = mView?.onRegister(bean, request.email?:"")
    private fun deliverRegisterError(e: ApiException.RespException) = mView?.onRegisterError(e)
}

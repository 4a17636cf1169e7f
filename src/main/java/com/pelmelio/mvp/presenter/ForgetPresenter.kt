package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.ForgetContract
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest

class ForgetPresenter(mView: ForgetContract.View) : ForgetContract.Presenter(mView) {

    override fun resetPwd(request: ResetPwdRequest) {
        executeRequest(true, block = {
            apiService.resetPwd(request.asRequestBody)
        }, onResult = { mView?.onResetPwd(it) }) { mView?.onResetPwdError(it) }
    }

    override fun send(request: SendEmailVerifyRequest) {
        executeRequest(true, block = {
            apiService.sendEmailVerify(request.asRequestBody)
        }, onResult = { mView?.onSend(it) }) { mView?.onSendError(it) }
    }
}

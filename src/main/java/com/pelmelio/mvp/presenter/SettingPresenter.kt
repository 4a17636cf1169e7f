/*
 * Sends three settings actions to apiService through executeRequest: the version check, the user
 * profile update and the password change. Each success or error goes to a matching callback on
 * mView, and the mView?. calls skip delivery when the view is null. userUpdate passes the toggled
 * CompoundButton and its checked state through to both of its callbacks. changePwd gives the view
 * its dialog only on success.
 */
package com.pelmelio.mvp.presenter

import android.widget.CompoundButton
import com.pelmelio.app.asRequestBody
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.SettingContract
import com.pelmelio.mvp.request.ChangePwdRequest
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.mine.ChangePwdDialog

class SettingPresenter(view: SettingContract.View) : SettingContract.Presenter(view) {

    /**
     * The request carries the user's token from UserHelper, and passes true as the first argument
     * to executeRequest, as changePwd does.
     */
    override fun version() {
        executeRequest(true, request = {
            apiService.version(UserHelper.instance.token)
        }, onSuccess = { versionSuccess(it) }, onError = { versionError(it) })
    }

    private fun versionSuccess(bean: VersionBean) {
        mView?.onVersion(bean)
    }

    private fun versionError(e: ApiException.RespException) {
        mView?.onVersionError(e)
    }

    /**
     * cb and isChecked are not sent to the server. Both lambdas capture them, so the view gets
     * back the same switch and intended state whether the update succeeds or fails.
     */
    override fun userUpdate(request: UserUpdateRequest, cb: CompoundButton, isChecked: Boolean) {
        executeRequest(request = {
            apiService.userUpdate(request.asRequestBody)
        }, onSuccess = { userUpdateSuccess(it, cb, isChecked) }, onError = { userUpdateError(cb, isChecked, it) })
    }

    private fun userUpdateSuccess(ext: Boolean, cb: CompoundButton, isChecked: Boolean) {
        mView?.onUserUpdate(ext, cb, isChecked)
    }

    private fun userUpdateError(cb: CompoundButton, isChecked: Boolean, e: ApiException.RespException) {
        mView?.onUserUpdateError(e, cb, isChecked)
    }

    /**
     * The dialog reaches the view only through changePwdSuccess; the error path passes on just the
     * exception.
     */
    override fun changePwd(request: ChangePwdRequest, dialog: ChangePwdDialog) {
        executeRequest(true, request = {
            apiService.changePwd(request.asRequestBody)
        }, onSuccess = { changePwdSuccess(dialog, it) }, onError = { changePwdError(it) })
    }

    private fun changePwdSuccess(dialog: ChangePwdDialog, ext: Boolean) {
        mView?.onChangePwd(ext, dialog)
    }

    private fun changePwdError(e: ApiException.RespException) {
        mView?.onChangePwdError(e)
    }
}

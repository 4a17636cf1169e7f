/*
 * Opens the change-password dialog and checks both passwords for at least 8 characters. When both
 * pass, it sends a ChangePwdRequest with the dialog through mPresenter.
 */
package com.pelmelio.ui.mine

import com.pelmelio.app.toastError
import com.pelmelio.mvp.request.ChangePwdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingActivity.showChangePwdDialog() = withContext(Dispatchers.Main) {
    ChangePwdDialog(this@showChangePwdDialog).show {
        it.positive { dialog, oldPwd, newPwd ->
            if (oldPwd.length < 8) {
                // For example, a 7-character old password shows an error toast and returns here,
                // so no request is sent.
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
                return@positive
            }
            if (newPwd.length < 8) {
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
                return@positive
            }

            // If mPresenter is null, nothing is sent and no error appears.
            mPresenter?.changePwd(
                ChangePwdRequest().also { req ->
                    req.old_password = oldPwd
                    req.new_password = newPwd
                },
                dialog
            )
        }
    }
}

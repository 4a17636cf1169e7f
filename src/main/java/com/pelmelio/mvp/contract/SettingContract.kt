/*
 * Declares the settings contract: the presenter updates user settings, changes the password and
 * fetches version info. The CompoundButton, its checked state and the ChangePwdDialog given to the
 * presenter reappear in the View callback signatures.
 */
package com.pelmelio.mvp.contract

import android.widget.CompoundButton
import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.ChangePwdRequest
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.mine.ChangePwdDialog

interface SettingContract {
    interface View : BaseView {
        /**
         * The same CompoundButton and isChecked types as in userUpdate appear in both outcomes, so
         * the view can act on that switch after success or after error.
         */
        fun onUserUpdate(success: Boolean, cb: CompoundButton, isChecked: Boolean)

        fun onUserUpdateError(e: ApiException.RespException, cb: CompoundButton, isChecked: Boolean)

        fun onChangePwd(success: Boolean, dialog: ChangePwdDialog)

        /**
         * Unlike every other error callback in these contracts, this exception is nullable, so
         * implementations must handle null.
         */
        fun onChangePwdError(e: ApiException.RespException?)

        fun onVersion(bean: VersionBean)

        fun onVersionError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun userUpdate(
            request: UserUpdateRequest,
            cb: CompoundButton,
            isChecked: Boolean
        )

        abstract fun changePwd(request: ChangePwdRequest, dialog: ChangePwdDialog)

        abstract fun version()

    }
}

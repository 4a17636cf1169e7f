/*
 * Defines the invite screen's view and presenter: config, invite data, adding an invite,
 * transferring and withdrawing. Transfer and withdraw carry a dialog into the presenter and get a
 * dialog back in their success callbacks, while their error callbacks receive none.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.TransferRequest
import com.pelmelio.mvp.request.WithdrawRequest
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException.RespException
import com.pelmelio.ui.mine.TransferDialog
import com.pelmelio.ui.mine.WithdrawDialog

interface InviteContract {

    interface View : BaseView {

        /**
         * onConfig has no matching error callback, unlike the other four results.
         */
        fun onConfig(configBean: UserConfigBean)

        fun onInvite(inviteBean: InviteBean)
        fun onInviteError(e: RespException)

        fun onInviteAdd(success: Boolean)
        fun onInviteAddError(e: RespException)

        fun onTransfer(success: Boolean, dialog: TransferDialog)
        fun onTransferError(e: RespException)

        fun onWithdraw(success: Boolean, dialog: WithdrawDialog)
        fun onWithdrawError(e: RespException)

    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun config()

        abstract fun invite()

        abstract fun inviteAdd()

        abstract fun transfer(request: TransferRequest, dialog: TransferDialog)

        abstract fun withdraw(request: WithdrawRequest, dialog: WithdrawDialog)

    }

}

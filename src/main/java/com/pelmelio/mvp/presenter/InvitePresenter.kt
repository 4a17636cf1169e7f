/*
 * Drives the invite screen by sending API calls through executeRequest and passing each result, or
 * each RespException, back to the view through a private notify helper. onRefresh runs the base
 * refresh, then requests the invite data and the user config. Withdraw and transfer send their
 * request objects as bodies. They hand the caller's dialog back along with the result, so the view
 * can act on the same dialog that started the call.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.InviteContract
import com.pelmelio.mvp.request.TransferRequest
import com.pelmelio.mvp.request.WithdrawRequest
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.mine.TransferDialog
import com.pelmelio.ui.mine.WithdrawDialog

class InvitePresenter(view: InviteContract.View) : InviteContract.Presenter(view) {
    override fun onRefresh() {
        super.onRefresh()
        invite()
        config()
    }

    override fun invite() {
        // No showLoading is passed here or in config, so both use executeRequest's default, unlike
        // the add, withdraw and transfer calls.
        executeRequest(request = { apiService.invite() },
            onSuccess = { notifyInvite(it) },
            onError = { notifyInviteError(it) }
        )
    }

    override fun inviteAdd() {
        executeRequest(request = { apiService.inviteAdd() },
            onSuccess = { notifyInviteAdd(it) },
            onError = { notifyInviteAddError(it) },
            showLoading = true)
    }

    override fun config() {
        // No onError is given, so this class passes no failed config load to the view.
        executeRequest(request = { apiService.userConfig() }, onSuccess = { notifyConfig(it) })
    }

    override fun withdraw(request: WithdrawRequest, dialog: WithdrawDialog) {
        // The dialog is not touched here; it only travels to onWithdraw with the result.
        executeRequest(request = { apiService.withdraw(request.asRequestBody) },
            onSuccess = { notifyWithdraw(it, dialog) },
            onError = { notifyWithdrawError(it) },
            showLoading = true
        )
    }

    override fun transfer(request: TransferRequest, dialog: TransferDialog) {
        executeRequest(request = { apiService.transfer(request.asRequestBody) },
            onSuccess = { notifyTransfer(it, dialog) },
            onError = { notifyTransferError(it) },
            showLoading = true,
        )
    }

    /**
     * Each helper uses a safe call on mView, so with no view attached the result is dropped and
     * the helper returns null.
     */
    private fun notifyInvite(data: InviteBean) = mView?.onInvite(data)
    private fun notifyInviteError(error: ApiException.RespException) = mView?.onInviteError(error)
    private fun notifyInviteAdd(data: Boolean) = mView?.onInviteAdd(data)
    private fun notifyInviteAddError(error: ApiException.RespException) = mView?.onInviteAddError(error)
    private fun notifyConfig(data: UserConfigBean) = mView?.onConfig(data)
    private fun notifyWithdraw(data: Boolean, dialog: WithdrawDialog) = mView?.onWithdraw(data, dialog)
    private fun notifyWithdrawError(error: ApiException.RespException) = mView?.onWithdrawError(error)
    private fun notifyTransfer(data: Boolean, dialog: TransferDialog) = mView?.onTransfer(data, dialog)
    private fun notifyTransferError(error: ApiException.RespException) = mView?.onTransferError(error)
}

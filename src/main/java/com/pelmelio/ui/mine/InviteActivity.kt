/*
 * Shows the user's invite screen: a pull-to-refresh list of invite codes under a header of balance
 * and stats, with actions to copy an invite link, add a code, transfer balance or request a
 * withdrawal. main sets up the toolbar, list and header, then asks the presenter for invite data
 * and user config. The presenter answers through the on* callbacks, which fill the header and
 * list. onConfig stores the withdraw methods and currency symbol, and onInvite stores the balance
 * that the transfer check compares against. A successful add, transfer or withdrawal calls invite
 * again, so the header and list reload.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.copyToClipboard
import com.pelmelio.app.setErrorText
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastError
import com.pelmelio.app.toastSuccess
import com.pelmelio.databinding.ActivityInviteBinding
import com.pelmelio.databinding.ViewInviteHeaderBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.InviteContract
import com.pelmelio.mvp.presenter.InvitePresenter
import com.pelmelio.mvp.request.TransferRequest
import com.pelmelio.mvp.request.WithdrawRequest
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import io.openinstall.api.OpenInstall
import javax.inject.Inject
import logging.AppLogger

@AndroidEntryPoint
class InviteActivity :
    Hilt_InviteActivity<InvitePresenter, Any>(),
    InviteContract.View {
    private lateinit var binding: ActivityInviteBinding
    /**
     * Read lazily from the launching intent on first use, so it is null if that extra is absent;
     * the header shows it only until onConfig replaces the unit text with the server currency.
     */
    private val mBalanceUnit by lazy {
        intent.getStringExtra(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }
    /**
     * Replaced in onConfig; onInvite prefixes the money stats with it, so if the invite reply
     * arrives before the config reply, the default value is shown.
     */
    private var mCurrencySymbol = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    /**
     * Set from stat[4] in onInvite and compared in cents by the transfer check; stays 0 until the
     * first invite reply.
     */
    private var mBalance: Int = 0
    private var mUserConfigBean: UserConfigBean? = null
    /**
     * Falls back to the app URL's register path when the control data or its invite URL is null or
     * empty. Item codes are appended directly, so with the fallback, code "AB12" gives
     * ".../#/register?code=AB12".
     */
    private val mInviteUrl by lazy {
        val url =
            ConfigHelper.instance.controlData?.inviteUrl?.ifEmpty {
                "${ConfigHelper.instance.appUrl}/#/register?code="
            }
        url ?: "${ConfigHelper.instance.appUrl}/#/register?code="
    }

    /**
     * Inflated once, so the header view added to the adapter is the same one that onConfig and
     * onInvite update later.
     */
    private val mHeaderBinding by lazy { ViewInviteHeaderBinding.inflate(LayoutInflater.from(this)) }

    @Inject
    lateinit var rvAdapter: InviteAdapter

    override fun createPresenter(): InvitePresenter = InvitePresenter(this)

    /**
     * Must run before initStatusBar and main, since both read binding.
     */
    override fun initLayoutId(): View {
        binding = ActivityInviteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setTitleBar(this, binding.toolbar.toolbarLayout)
    }

    /**
     * The withdraw entry stays hidden until onConfig sees a withdraw_close value other than 1.
     */
    private fun initHeaderView() {
        val header = mHeaderBinding.root
        rvAdapter.addHeaderView(header)

        mHeaderBinding.unitText.text = mBalanceUnit
        mHeaderBinding.withdrawLayout.isVisible = false
        mHeaderBinding.transactionLayout.setOnClickListener { showTransferDialog() }
        mHeaderBinding.withdrawLayout.setOnClickListener { showWithdrawDialog() }
        mHeaderBinding.releaseRecordLayout.setOnClickListener { openReleaseRecord() }
        mHeaderBinding.addInviteLayout.setOnClickListener { addInvite() }
    }

    /**
     * headerWithEmptyEnable keeps the header shown while the list is empty or shows error text, so
     * the balance actions stay reachable.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = rvAdapter

        initHeaderView()
        rvAdapter.headerWithEmptyEnable = true
        rvAdapter.addChildClickViewIds(R.id.tv_copy)
        rvAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = rvAdapter.getItem(position)
            // Copies the invite URL joined with this row's code, then records a tracking event
            // with a count of 1.
            if (view.id == R.id.tv_copy) {
                (mInviteUrl + item.code).copyToClipboard()
                OpenInstall.getInstance().saveEvent(
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                    1,
                )
            }
        }
    }

    /**
     * Refreshing is switched on before the two requests so the spinner shows while loading.
     * Nothing here orders the two replies.
     */
    override suspend fun main() {
        binding.toolbar.titleText.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbar.rightButton.isVisible = false
        binding.toolbar.backButton.setOnClickListener { backPressed() }
        initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
        binding.refreshLayout.isRefreshing = true
        mPresenter?.invite()
        mPresenter?.config()
    }

    /**
     * Null entries in withdraw_methods are dropped. Before config arrives, or when no methods are
     * listed, the dialog does not open.
     */
    private fun showWithdrawDialog() {
        val types = ArrayList<String>()
        mUserConfigBean?.withdraw_methods?.forEach { type ->
            type?.let {
                types.add(it)
            }
        }
        if (types.isEmpty()) return
        WithdrawDialog(this).show { dialog ->
            dialog.onType { typeDialog, type ->
                showTypePicker(
                    types,
                    typeDialog,
                    type,
                )
            }
            dialog.positive { positiveDialog, type, account ->
                submitWithdraw(positiveDialog, type, account)
            }
        }
    }

    /**
     * An empty type or account shows an error toast and sends nothing. The dialog goes to the
     * presenter, which hands it back to onWithdraw to dismiss on success.
     */
    private fun submitWithdraw(
        dialog: WithdrawDialog,
        type: String,
        account: String,
    ) {
        if (type.isEmpty()) {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
            return
        }
        if (account.isEmpty()) {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
            return
        }
        mPresenter?.withdraw(
            WithdrawRequest().apply {
                withdraw_method = type
                withdraw_account = account
            },
            dialog,
        )
        AppLogger.log("type=$type,account=$account")
    }

    private fun showTransferDialog() {
        TransferDialog(this).show {
            setupTransferDialog(this)
        }
    }

    /**
     * The balance is copied into the dialog when it opens, but the limit check below reads
     * mBalance when the user confirms.
     */
    private fun setupTransferDialog(dialog: TransferDialog) {
        dialog.balance(mBalance)
        dialog.positive { dialog, value ->
            if (value.isEmpty()) {
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
                return@positive
            }
            // Non-numeric input such as "abc" gives null and an error toast.
            val amount = value.toDoubleOrNull()
            if (amount == null) {
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
                return@positive
            }
            // The balance is kept in cents
            val cents = Math.round(amount * 100)
            // Math.round gives a Long. For example, "12.34" becomes 1234 cents; with a balance of
            // 1200 that is rejected, while "12" (1200) passes.
            if (cents > mBalance) {
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
                return@positive
            }
            // The dialog is passed along so onTransfer can dismiss it after success.
            mPresenter?.transfer(
                TransferRequest().apply { transfer_amount = cents.toInt() },
                dialog,
            )
        }
    }

    private fun openReleaseRecord() {
        startActivity(
            Intent(this, ReleaseRecordActivity::class.java)
                .putExtras(bundleOf()),
        )
    }

    private fun addInvite() {
        mPresenter?.inviteAdd()
    }

    override fun onConfig(bean: UserConfigBean) {
        mUserConfigBean = bean
        mCurrencySymbol = bean.currency_symbol ?: kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        mHeaderBinding.unitText.text = bean.currency
        // Only a value of exactly 1 hides withdrawal; any other value, including null, shows it.
        mHeaderBinding.withdrawLayout.isVisible = bean.withdraw_close != 1
    }

    /**
     * The stats are read by position: 0 is shown raw, 3 as a percent, 2 and 1 as prices after the
     * currency symbol, and 4 as the balance. With fewer than five entries the header is left
     * unchanged, but the list is still updated.
     */
    override fun onInvite(bean: InviteBean) {
        bean.stat?.let { stat ->
            if (stat.size < 5) return@let
            mBalance = stat[4] as Int
            mHeaderBinding.balanceText.text = stat[4].toPriceShow()
            mHeaderBinding.data1Text.text = "${stat[0]}"
            mHeaderBinding.data2Text.text = "${stat[3]}%"
            mHeaderBinding.data3Text.text = "$mCurrencySymbol ${stat[2].toPriceShow()}"
            mHeaderBinding.data4Text.text = "$mCurrencySymbol ${stat[1].toPriceShow()}"
        }
        rvAdapter.setList(bean.codes)
        // A null or empty code list puts an error text in the empty view under the header.
        if (bean.codes.isNullOrEmpty()) {
            rvAdapter.setErrorText(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onInviteError(e: ApiException.RespException) {
        val error = parseErrorMessage(e)
        // Clearing the list lets the error text show under the header.
        rvAdapter.setList(null)
        rvAdapter.setErrorText(error)
    }

    override fun onInviteAdd(success: Boolean) {
        if (success) {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
            // Reloads invite data so the new code appears in the list.
            mPresenter?.invite()
        } else {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
        }
    }

    override fun onInviteAddError(e: ApiException.RespException) {
        parseErrorMessage(e).toastError()
    }

    override fun onTransfer(
        success: Boolean,
        dialog: TransferDialog,
    ) {
        if (success) {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
            dialog.dismiss()
            // Reloads so the header shows the new balance, which the next transfer check uses.
            mPresenter?.invite()
        } else {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
        }
    }

    override fun onTransferError(e: ApiException.RespException) {
        // Transfer errors try the last message for the transfer_amount field first, then the
        // server message, then the exception message.
        val response = parseApiResponse(e.message)
        val error =
            if (response != null) {
                response.errors?.transfer_amount?.last() ?: response.message ?: e.message
            } else {
                e.message
            }
        error.toastError()
    }

    override fun onWithdraw(
        success: Boolean,
        dialog: WithdrawDialog,
    ) {
        if (success) {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
            dialog.dismiss()
            mPresenter?.invite()
        } else {
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
        }
    }

    override fun onWithdrawError(e: ApiException.RespException) {
        parseErrorMessage(e).toastError()
    }

    // The server sends the error body as the exception message
    private fun parseApiResponse(message: String?): ApiResponse<*>? {
        // Any parse failure returns null, so callers fall back to the raw exception message.
        val parsed =
            try {
                GsonUtils.instance.gson.fromJson(message, ApiResponse::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        return parsed as ApiResponse<*>?
    }

    // Prefers the field errors, then the server message, then the exception message
    private fun parseErrorMessage(e: ApiException.RespException): String {
        // Only the email and password field errors are checked, and the last message of each is
        // used.
        val response = parseApiResponse(e.message)
        return if (response != null) {
            response.errors?.email?.last()
                ?: response.errors?.password?.last()
                ?: response.message
                ?: e.message
        } else {
            e.message
        }
    }

    private fun showTypePicker(
        data: List<String>,
        dialog: WithdrawDialog,
        current: String?,
    ) {
        // indexOfLast picks the last match, and a null or unmatched current value starts at the
        // first option; for example, data [a, b] with current "b" gives 1.
        val index = data.indexOfLast { it == current }.takeIf { it >= 0 } ?: 0
        OptionPicker(this).apply {
            setTitle(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            setDefaultPosition(index)
            setData(data)
            // Writes the picked method back into the withdraw dialog as its current type.
            setOnOptionPickedListener { position, _ ->
                dialog.type(data[position])
            }
        }.show()
    }
}

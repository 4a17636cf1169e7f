/*
 * Runs the settings screen: access-control mode, traffic reminder switch, password change, update
 * check and links. main() fills the binding from ServiceStore, UserHelper and control data, and
 * wires the switch. It then handles each Request from the requests channel. Presenter results
 * return through the SettingContract.View callbacks, which roll back the switch on failure and
 * toast messages; parseErrorMessage() turns error bodies into text.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.compareVersion
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.toastError
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivitySettingBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.SettingContract
import com.pelmelio.mvp.presenter.SettingPresenter
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.remote.Remote
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import kotlin.jvm.internal.OooO0o_2

class SettingActivity : BaseActivity<SettingPresenter, SettingActivity.Request>(), SettingContract.View {

    enum class Request {
        ToggleAccessControlMode,
        OpenAccessControl,
        ChangePwd,
        CheckUpdate,
        ShowAuthInfo,
        OpenTgGroupUrl,
        OpenAgreementUrl,
        OpenPrivacyUrl
    }

    lateinit var binding: ActivitySettingBinding

    /**
     * Created on first use, after the activity is attached, instead of during field
     * initialisation.
     */
    val mServiceStore by lazy { ServiceStore(this) }

    /**
     * Read live from Remote's broadcast tracker on each access and never cached.
     */
    val clashRunning: Boolean
        get() = Remote.broadcasts.clashRunning

    /**
     * Read on each access, so it follows ConfigHelper's current control data.
     */
    val controlData: ControlBean?
        get() = ConfigHelper.instance.controlData

    // In the order of AccessControlMode: AcceptAll, AcceptSelected, DenySelected
    val mAccessControlModeList = listOf(
        OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
        OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
        OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    )

    val mTgGroup = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

    override fun initLayoutId(): View {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): SettingPresenter = SettingPresenter(this)

    override fun initStatusBar() {
        super.initStatusBar()
        // Sizes the toolbar's status bar view to the status bar height; without that view in the
        // binding, the !! throws.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.toolbar.statusBarBinding!!.statusBar)
    }

    override suspend fun main() {
        binding.toolbar.titleText.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbar.backButton.setOnClickListener { backPressed() }
        binding.toolbar.rightButton.visibility = View.GONE

        // The when is exhaustive over AccessControlMode, so an added mode fails to compile until
        // it is mapped; for example, DenySelected gives 2 and the third label.
        val modeIndex = when (mServiceStore.accessControlMode) {
            AccessControlMode.AcceptAll -> 0
            AccessControlMode.AcceptSelected -> 1
            AccessControlMode.DenySelected -> 2
        }
        binding.activity = this
        binding.accessControlModeText = mAccessControlModeList[modeIndex]
        // Only AcceptAll, at index 0, disables the access-control entry.
        binding.accessControlEnabled = modeIndex != 0
        binding.accessControlVisible = true
        // These rows show only when an auth value is stored.
        binding.loginVisible = UserHelper.instance.auth.isNotEmpty()
        binding.valueText = packageManager.getPackageInfo(packageName, 0).versionName
        // Each link row shows only when control data has a non-empty link.
        binding.agreementVisible = !controlData?.agreements?.serviceLink.isNullOrEmpty()
        binding.privacyVisible = !controlData?.agreements?.privacyLink.isNullOrEmpty()
        // Only remind_traffic == 1 turns the switch on; a null info leaves it off.
        binding.pushEnabled = UserHelper.instance.info?.remind_traffic == 1
        // A tap sends the reminder switch to the panel; setting it back after a refusal does not
        binding.switchPush.setOnClickListener {
            // isChecked already holds the new state when the click listener runs.
            val checked = binding.switchPush.isChecked
            // The switch and its requested state go along so that the callbacks can undo the
            // toggle.
            mPresenter?.userUpdate(UserUpdateRequest().also { it.remind_traffic = if (checked) 1 else 0 }, binding.switchPush, checked)
        }

        for (request in requests) {
            handleSettingRequest(request)
        }
    }

    fun openAccessControl() {
        // Passes an empty extras bundle, so AccessControlActivity gets no arguments from here.
        startActivity(Intent(this, AccessControlActivity::class.java).putExtras(bundleOf()))
    }

    override fun onUserUpdate(success: Boolean, cb: CompoundButton, isChecked: Boolean) {
        if (!success) {
            // Restores the state from before the tap; for example, a refused turn-on (isChecked
            // true) sets the switch back to off.
            cb.isChecked = !isChecked
        }
    }

    override fun onUserUpdateError(e: ApiException.RespException, cb: CompoundButton, isChecked: Boolean) {
        // An error always rolls the switch back, then toasts the parsed message.
        cb.isChecked = !isChecked
        parseErrorMessage(e).toastError()
    }

    override fun onChangePwd(success: Boolean, dialog: ChangePwdDialog) {
        if (success) {
            // The dialog closes only on success, so after a failed attempt it stays open for
            // another try.
            dialog.dismiss()
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
        } else {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
        }
    }

    override fun onChangePwdError(e: ApiException.RespException?) {
        // A null exception shows nothing.
        e?.let { parseErrorMessage(it).toastError() }
    }

    override fun onVersion(bean: VersionBean) {
        // When compareVersion() is false, only a success toast shows; otherwise a dialog offers
        // the download URL in a browser.
        if (!compareVersion(bean.android_version)) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
            return
        }
        TipsDialog(this).show {
            title(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            content(bean.android_version)
            positive { openBrowserUrl(bean.android_download_url) }
            negative()
        }
    }

    override fun onVersionError(e: ApiException.RespException) {
        parseErrorMessage(e).toastError()
    }

    // The server sends the error body as the exception message
    private fun parseErrorMessage(e: ApiException.RespException): String {
        val response = GsonUtils.instance.fromJson(e.message, ApiResponse::class.java)
        // Prefers the last password error, then the top-level message, then the raw text. For
        // example, password errors [a, b] yield b. Text that is not JSON makes fromJson() return
        // null, so the raw message shows.
        return response?.errors?.password?.last() ?: response?.message ?: e.message
    }
}

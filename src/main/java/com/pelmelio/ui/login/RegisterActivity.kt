/*
 * Runs an email sign-up screen. main wires the click and focus listeners, asks the presenter for
 * config, and sets up the agreement row from ConfigHelper control data. onConfig sets flags for
 * email verification, a required invite code and whitelisted email suffixes. doSend and doRegister
 * read those flags to decide which fields to check and how to build the address. The presenter
 * answers through onSend, onRegister and their error callbacks: a sent code starts a 60-step
 * countdown on the send button, and a successful registration hands token data back to the caller
 * through setResult before closing.
 */
package com.pelmelio.ui.login

import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import app.callback.RegisterFocusListener
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.getAsColor
import com.pelmelio.app.isEmail
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.startCountdownCoroutines
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastSuccess
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityRegisterBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.RegisterContract
import com.pelmelio.mvp.presenter.RegisterPresenter
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import com.pelmelio.view.PickerBottomSheet
import com.pelmelio.view.TipsDialog

import io.openinstall.api.OpenInstall

import kotlin.jvm.internal.OooO0o_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RegisterActivity : BaseActivity<RegisterPresenter, Any>(), RegisterContract.View, View.OnClickListener {

    companion object {
        @JvmStatic
        fun onEmailLabelFocusChange(activity: RegisterActivity, v: View, hasFocus: Boolean) =
            activity.focusItem(hasFocus, activity.binding.tvEmailLabel, activity.binding.slEmail)

        @JvmStatic
        fun onEmailCodeFocusChange(activity: RegisterActivity, v: View, hasFocus: Boolean) =
            activity.focusItem(hasFocus, activity.binding.tvEmailCodeLabel, activity.binding.slEmailCode)

        @JvmStatic
        fun onPasswordFocusChange(activity: RegisterActivity, v: View, hasFocus: Boolean) =
            activity.focusItem(hasFocus, activity.binding.tvPwdLabel, activity.binding.slPassword)

        @JvmStatic
        fun onInviteCodeFocusChange(activity: RegisterActivity, v: View, hasFocus: Boolean) =
            activity.focusItem(hasFocus, activity.binding.tvInviteLabel, activity.binding.slInvite)
    }

    /**
     * Assigned in initLayoutId and read by initStatusBar, main and every handler, so all of them
     * rely on initLayoutId having run first.
     */
    private lateinit var binding: ActivityRegisterBinding

    /**
     * True while the password shows as plain text; only changePwdLook flips it.
     */
    private var mPwdLook = false
    /**
     * These three flags start true and stay so until onConfig overwrites them. Until then,
     * doRegister demands a code and an invite and appends the suffix text.
     */
    private var mEmailVerify = true
    private var mInviteForce = true
    private var mEmailSuffix = true
    private var mEmailSuffixList = ArrayList<String>()
    /**
     * Both links stay empty unless main finds a shown agreement with both links non-empty.
     */
    private var mServiceLink: String? = ""
    private var mPrivacyLink: String? = ""

    /**
     * Inflates the binding, keeps it in binding, and returns its root as the content view.
     */
    override fun initLayoutId(): View = ActivityRegisterBinding.inflate(layoutInflater).also { binding = it }.root

    override fun initStatusBar() {
        super.initStatusBar()
        // statusBarBinding must be non-null here, because the !! throws otherwise.
        ImmersionBar.setTitleBar(this, binding.toolbarSimpleBinding.statusBarBinding!!.statusBar)
    }

    override suspend fun main() {
        binding.toolbarSimpleBinding.titleText.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbarSimpleBinding.rightButton.visibility = View.GONE
        binding.toolbarSimpleBinding.backButton.setOnClickListener(this)

        binding.tvEmailSuffix.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.ivPwdLook.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)

        // The index given to each listener marks the field, in the order email, code, password,
        // invite.
        binding.etEmail.onFocusChangeListener = RegisterFocusListener(this, 0)
        binding.etEmailCode.onFocusChangeListener = RegisterFocusListener(this, 1)
        binding.etPassword.onFocusChangeListener = RegisterFocusListener(this, 2)
        binding.etInviteCode.onFocusChangeListener = RegisterFocusListener(this, 3)

        // The reply arrives later in onConfig or onConfigError; the agreement setup below does not
        // wait for it.
        mPresenter?.config()

        // The agreement row is only shown when both links are configured
        val data = ConfigHelper.instance.controlData
        data?.let {
            // With control data present, the row is hidden first. For example, show true with an
            // empty serviceLink leaves it GONE. If controlData is null, the row keeps its inflated
            // visibility.
            binding.layoutAgreement.visibility = View.GONE
            it.agreements?.let { agreements ->
                if (agreements.show == true && (agreements.serviceLink?.length ?: 0) > 0 && (agreements.privacyLink?.length ?: 0) > 0) {
                    binding.layoutAgreement.visibility = View.VISIBLE
                    mPrivacyLink = agreements.privacyLink
                    mServiceLink = agreements.serviceLink
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Matches the clicked view against each bound view by equality, so a view with no branch
        // here does nothing.
        when (v) {
            binding.toolbarSimpleBinding.backButton -> {
                backPressed()
            }

            binding.tvEmailSuffix -> {
                selectEmailSuffix()
            }

            binding.btnSend -> {
                doSend()
            }

            binding.ivPwdLook -> {
                changePwdLook()
            }

            binding.btnRegister -> {
                doRegister()
            }

            binding.tvPrivacy -> {
                // orEmpty turns a null link into an empty string before it is opened.
                openBrowserUrl(mPrivacyLink.orEmpty())
            }

            binding.tvService -> {
                openBrowserUrl(mServiceLink.orEmpty())
            }
        }
    }

    override fun createPresenter(): RegisterPresenter = RegisterPresenter(this)

    override fun onConfig(bean: ConfigBean) {
        // Only the value 1 turns a flag on; 0 or any other number turns it off.
        mEmailVerify = bean.is_email_verify == 1
        mInviteForce = bean.is_invite_force == 1
        if (mEmailVerify) {
            binding.tvEmailCodeLabel.visibility = View.VISIBLE
            binding.slEmailCode.visibility = View.VISIBLE
        } else {
            binding.tvEmailCodeLabel.visibility = View.GONE
            binding.slEmailCode.visibility = View.GONE
        }
        if (mInviteForce) {
            binding.tvInviteLabel.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        } else {
            binding.tvInviteLabel.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        }
        // Suffix mode needs a non-empty ArrayList. Any other type, or an empty list, hides the
        // picker and makes the user type the full address.
        if (bean.email_whitelist_suffix is ArrayList<*> && (bean.email_whitelist_suffix as ArrayList<*>).isNotEmpty()) {
            mEmailSuffix = true
            val arrayList: ArrayList<*> = bean.email_whitelist_suffix as ArrayList<*>
            mEmailSuffixList.clear()
            arrayList.forEach {
                mEmailSuffixList.add("@$it")
            }
            binding.tvEmailSuffix.visibility = View.VISIBLE
            // The first whitelisted suffix becomes the default shown.
            binding.tvEmailSuffix.text = mEmailSuffixList[0]
        } else {
            mEmailSuffix = false
            binding.tvEmailSuffix.visibility = View.GONE
        }
    }

    override fun onConfigError(e: ApiException.RespException) {
        // If e.message does not parse as an ApiResponse, the exception is printed and resp is
        // null.
        val resp = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } as ApiResponse<*>?
        var message = resp?.errors?.email?.last()
            ?: resp?.errors?.password?.last()
            ?: resp?.message
            ?: e.message
        TipsDialog(this).show {
            content(message)
            negative {
                backPressed()
            }
            // Retrying calls config again, which ends in onConfig or in this method once more.
            positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
                this@RegisterActivity.mPresenter?.config()
            }
        }
    }

    override fun onRegister(bean: LoginBean, email: String) {
        // Records an OpenInstall event with value 1 and calls its register, both before the dialog
        // appears.
        OpenInstall.getInstance().saveEvent(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 1L)
        OpenInstall.getInstance().register()
        TipsDialog(this).show {
            title(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            // This choice closes the screen without setting a result.
            negative(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
                backPressed()
            }
            positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
                // Hand the new session back to the login screen
                setResult(1, intent.apply {
                    putExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), bean.token)
                    putExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), bean.auth_data)
                    putExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), bean.is_admin)
                    putExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), email)
                })
                backPressed()
            }
        }
    }

    override fun onRegisterError(e: ApiException.RespException) {
        // Same parsing and message fallback as onConfigError, but the text is shown through
        // showError with no retry.
        val resp = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } as ApiResponse<*>?
        var message = resp?.errors?.email?.last()
            ?: resp?.errors?.password?.last()
            ?: resp?.message
            ?: e.message
        showError(message)
    }

    override fun onSend(success: Boolean) {
        // On success, the code field is cleared and focused for the new code, then the button
        // countdown starts.
        if (success) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
            binding.etEmailCode.run {
                setText("")
                requestFocus()
                textFocusEnd()
            }
            startCountdown()
        } else {
            showError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onSendError(e: ApiException.RespException) {
        showError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    private fun changePwdLook() {
        // Each branch swaps the icon and the transformation together and flips mPwdLook, so the
        // next tap reverses the change.
        if (mPwdLook) {
            binding.ivPwdLook.setImageResource(R.drawable.ic_pwd_un_look)
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.etPassword.textFocusEnd()
            mPwdLook = false
        } else {
            binding.ivPwdLook.setImageResource(R.drawable.ic_pwd_look)
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.etPassword.textFocusEnd()
            mPwdLook = true
        }
    }

    /**
     * Checks run in order and stop at the first failure, setting an error on that field and
     * focusing it.
     */
    private fun doRegister() {
        var email = binding.etEmail.editableText.toString()
        if (email.isEmpty()) {
            binding.etEmail.run {
                error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                requestFocus()
                textFocusEnd()
            }
            return
        }
        if (mEmailSuffix) email += binding.tvEmailSuffix.text
        if (!email.isEmail()) {
            binding.etEmail.run {
                error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                requestFocus()
                textFocusEnd()
            }
            return
        }
        val code = binding.etEmailCode.editableText.toString()
        // The code is required only when the server demands email verification.
        if (mEmailVerify && code.isEmpty()) {
            binding.etEmailCode.run {
                error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                requestFocus()
                textFocusEnd()
            }
            return
        }
        val pwd = binding.etPassword.editableText.toString()
        if (pwd.isEmpty()) {
            binding.etPassword.run {
                error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                requestFocus()
                textFocusEnd()
            }
            return
        }
        val invite = binding.etInviteCode.editableText.toString()
        if (mInviteForce && invite.isEmpty()) {
            binding.etInviteCode.run {
                error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                requestFocus()
                textFocusEnd()
            }
            return
        }
        // The checkbox matters only while the agreement row is visible.
        if (binding.layoutAgreement.visibility == View.VISIBLE && !binding.cbAgree.isChecked) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastWarning()
            return
        }
        // email_code is set only in verify mode, while invite_code is always sent, empty when not
        // entered.
        mPresenter?.register(RegisterRequest().apply {
            this.email = email
            password = pwd
            if (mEmailVerify) email_code = code
            invite_code = invite
        })
    }

    /**
     * Applies the same empty and isEmail checks to the email as doRegister, including the suffix,
     * then requests a code for it.
     */
    private fun doSend() {
        var email = binding.etEmail.editableText.toString()
        if (email.isEmpty()) {
            binding.etEmail.run {
                error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                requestFocus()
                textFocusEnd()
            }
            return
        }
        if (mEmailSuffix) email += binding.tvEmailSuffix.text
        if (!email.isEmail()) {
            binding.etEmail.run {
                error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                requestFocus()
                textFocusEnd()
            }
            return
        }
        mPresenter?.send(SendEmailVerifyRequest().apply {
            this.email = email
        })
    }

    /**
     * On focus, the label turns bold and blue_677 is passed to sl.OooO0oo; on blur, the label
     * returns to the default typeface and white_dde is passed instead.
     */
    private fun focusItem(focus: Boolean, tv: MyTextView, sl: ShadowLayout) {
        if (focus) {
            tv.setTypeface(Typeface.DEFAULT_BOLD)
            sl.OooO0oo(getAsColor(R.color.blue_677))
        } else {
            tv.setTypeface(Typeface.DEFAULT)
            sl.OooO0oo(getAsColor(R.color.white_dde))
        }
    }

    private fun selectEmailSuffix() {
        // Preselect the suffix currently shown
        val select =
            mEmailSuffixList.indices.lastOrNull { binding.tvEmailSuffix.text == mEmailSuffixList[it] }
                ?: 0
        PickerBottomSheet(this, binding.layoutSheet).show {
            title(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            data(mEmailSuffixList, select)
            // The picker's callback gives the chosen index, and its entry replaces the shown
            // suffix.
            done {
                binding.tvEmailSuffix.text = mEmailSuffixList[it]
            }
        }
    }

    private fun startCountdown() {
        // The second lambda below disables the button, so a send while the button is still
        // disabled does not start a second countdown.
        if (!binding.btnSend.isEnabled) return
        // Counts from 60 on a Main-dispatcher scope, since the lambdas change views. They show the
        // passed number, disable the button, and restore the label with the button enabled.
        60.startCountdownCoroutines(
            CoroutineScope(Dispatchers.Main),
            {
                binding.btnSend.text = "$it"
            },
            {
                binding.btnSend.isEnabled = false
            },
            {
                binding.btnSend.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.btnSend.isEnabled = true
            },
        )
    }
}

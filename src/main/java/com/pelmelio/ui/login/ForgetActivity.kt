/*
 * Drives the forgot-password screen, where the user enters an email, requests a verification code,
 * then submits that code with a new password. onClick routes taps to doSend or doCommit. Both
 * check the fields and pass request objects to the presenter, which answers through onSend,
 * onResetPwd and their error callbacks. A successful send clears the code field and starts a
 * countdown that keeps the send button disabled. A successful reset shows a dialog whose confirm
 * button leaves the screen, and focus changes on the three inputs restyle the matching label and
 * shadow layout through focusItem.
 */
package com.pelmelio.ui.login

import android.graphics.Typeface
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import app.callback.ForgetFocusListener
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.getAsColor
import com.pelmelio.app.isEmail
import com.pelmelio.app.startCountdownCoroutines
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityForgetBinding
import com.pelmelio.mvp.contract.ForgetContract
import com.pelmelio.mvp.presenter.ForgetPresenter
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import com.pelmelio.view.TipsDialog

import kotlin.jvm.internal.OooO0o_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 忘记密码页
 */
class ForgetActivity : BaseActivity<ForgetPresenter, Any>(), ForgetContract.View, View.OnClickListener {
    /**
     * True while the password is shown in plain text. It starts false, so the first toggle reveals
     * the password.
     */
    private var mPwdLook: Boolean = false
    /**
     * Assigned in initLayoutId, and every other method reaches its views through it. Being
     * lateinit, reading it before that assignment throws.
     */
    private lateinit var binding: ActivityForgetBinding
    override fun initLayoutId(): View {
        binding = ActivityForgetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Sizes the toolbar's status-bar view to the status bar height. The !! throws if the
        // toolbar binding carries no status-bar binding.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.viewToolbarSimple.statusBarBinding!!.statusBar)
    }

    override suspend fun main() {
        binding.viewToolbarSimple.titleText.setText(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        binding.viewToolbarSimple.rightButton.visibility = View.GONE

        binding.viewToolbarSimple.backButton.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
        binding.ivPwdLook.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        // Each input gets its own listener instance, passed 0 for email, 1 for code and 2 for
        // password.
        binding.etEmail.onFocusChangeListener = ForgetFocusListener(this, 0)
        binding.etCode.onFocusChangeListener = ForgetFocusListener(this, 1)
        binding.etPassword.onFocusChangeListener = ForgetFocusListener(this, 2)
    }

    override fun onClick(v: View?) {
        if (v == binding.viewToolbarSimple.backButton) {
            backPressed()
        } else if (v == binding.btnSend) {
            doSend()
        } else if (v === binding.ivPwdLook) {
            changePwdLook()
        } else if (v === binding.btnCommit) {
            doCommit()
        }
    }

    /**
     * Each branch changes the icon, the transformation method and the flag together, so mPwdLook
     * always matches what the field currently shows.
     */
    private fun changePwdLook() {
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
     * Checks in a fixed order: empty email, malformed email, empty code, empty password. It stops
     * at the first failure, marks that field with an error and focuses it. Only when all checks
     * pass is a ResetPwdRequest built. For example, a valid email with empty code and password
     * flags only the code field.
     */
    private fun doCommit() {
        val email = binding.etEmail.editableText.toString()
        val code = binding.etCode.editableText.toString()
        val pwd = binding.etPassword.editableText.toString()
        when {
            email.isEmpty() -> {
                binding.etEmail.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.etEmail.requestFocus()
                binding.etEmail.textFocusEnd()
                return
            }
            !email.isEmail() -> {
                binding.etEmail.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.etEmail.requestFocus()
                binding.etEmail.textFocusEnd()
                return
            }
            code.isEmpty() -> {
                binding.etCode.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.etCode.requestFocus()
                binding.etCode.textFocusEnd()
                return
            }
            pwd.isEmpty() -> {
                binding.etPassword.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.etPassword.requestFocus()
                binding.etPassword.textFocusEnd()
                return
            }
            else -> {
                // mPresenter is nullable, so when it is null the ?. call does nothing and no
                // request is made.
                mPresenter?.resetPwd(ResetPwdRequest().apply {
                    this.email = email
                    this.password = pwd
                    email_code = code
                })
            }
        }
    }

    /**
     * Applies the same two email checks as doCommit, so a code is requested only for a non-empty,
     * well-formed address.
     */
    private fun doSend() {
        val email = binding.etEmail.editableText.toString()
        when {
            email.isEmpty() -> {
                binding.etEmail.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.etEmail.requestFocus()
                binding.etEmail.textFocusEnd()
                return
            }
            !email.isEmail() -> {
                binding.etEmail.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.etEmail.requestFocus()
                binding.etEmail.textFocusEnd()
                return
            }
            else -> {
                mPresenter?.send(SendEmailVerifyRequest().apply {
                    this.email = email
                })
            }
        }
    }

    /**
     * 重置密码
     * [success] true成功，false失败
     */
    override fun onResetPwd(success: Boolean) {
        if (success) {
            // The dialog has only a positive button, and its callback calls backPressed to leave
            // the screen once the reset succeeded.
            TipsDialog(this).show {
                title(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                hideNegative()
                positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), callback = {
                    backPressed()
                })
            }
        } else {
            showError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * 重置密码错误
     * [e]失败信息
     */
    override fun onResetPwdError(e: ApiException.RespException) {
        // Treats the exception message as a JSON ApiResponse. Any parse exception is printed and
        // turned into null instead of propagating.
        val result = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (tr: Exception) {
            tr.printStackTrace()
            null
        } as ApiResponse<*>?
        showError(result?.let {
            it.errors?.email?.last() ?: it.errors?.password?.last() ?: it.message
        } ?: e.message)
    }

    /**
     * 发送邮件
     * [success] true成功，false失败
     */
    override fun onSend(success: Boolean) {
        if (success) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
            // Empties the code field and focuses it so the user can type the newly sent code.
            binding.etCode.setText("")
            binding.etCode.requestFocus()
            binding.etCode.textFocusEnd()
            startCountdown()
        } else {
            showError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Counts down from 60 on the main dispatcher. Each tick writes the tick value into the send
     * button's text. On finish the label is restored and the button is enabled again.
     */
    private fun startCountdown() {
        // In this class the send button is disabled only by the countdown's onStart. A disabled
        // button therefore means a countdown is running, and a second success does not start a
        // parallel one.
        if (!binding.btnSend.isEnabled) return

        // 60 秒倒计时，期间禁用发送按钮
        60.startCountdownCoroutines(CoroutineScope(Dispatchers.Main),
            onTick = {
                binding.btnSend.text = "$it"
            },
            onStart = {
                binding.btnSend.isEnabled = false
            },
            onFinish = {
                binding.btnSend.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.btnSend.isEnabled = true
            }
        )
    }

    /**
     * The exception's contents are not read, so every send failure shows the same fixed message.
     */
    override fun onSendError(e: ApiException.RespException) {
        showError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Static entry points that take the activity explicitly. Each one pairs a single input with
     * its label and shadow layout, and the view argument v is ignored.
     */
    companion object {
        @JvmStatic
        fun onEmailFocusChanged(activity: ForgetActivity, v: View, hasFocus: Boolean) {
            activity.focusItem(hasFocus, activity.binding.tvEmail, activity.binding.slEmail)
        }

        @JvmStatic
        fun onCodeFocusChanged(activity: ForgetActivity, v: View, hasFocus: Boolean) {
            activity.focusItem(hasFocus, activity.binding.tvCode, activity.binding.slCode)
        }

        @JvmStatic
        fun onPasswordFocusChanged(activity: ForgetActivity, v: View, hasFocus: Boolean) {
            activity.focusItem(hasFocus, activity.binding.tvPassword, activity.binding.slPassword)
        }
    }

    /**
     * A focused field gets a bold label and the blue_677 colour passed to its shadow layout.
     * Losing focus restores the default typeface and white_dde.
     */
    private fun focusItem(focus: Boolean, tv: MyTextView, sl: ShadowLayout) {
        if (focus) {
            tv.typeface = Typeface.DEFAULT_BOLD
            sl.OooO0oo(getAsColor(R.color.blue_677))
        } else {
            tv.typeface = Typeface.DEFAULT
            sl.OooO0oo(getAsColor(R.color.white_dde))
        }
    }

    /**
     * The presenter receives this activity as its view, which is how onSend, onResetPwd and the
     * error callbacks reach it.
     */
    override fun createPresenter(): ForgetPresenter = ForgetPresenter(this)
}

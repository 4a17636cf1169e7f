/*
 * Drives the login screen: main() wires the click and focus listeners, prefills the last email,
 * asks the presenter for config and reads cached control data to decide whether the agreement row
 * shows. doLogin validates the fields and hands a LoginRequest to the presenter, which answers
 * through onConfig, onLogin or onLoginError. onLogin is also reached from the activity-result
 * callback, so both paths store the auth data, token, admin flag and email before opening
 * MainActivity and finishing. mServiceLink and mPrivacyLink are filled only when the agreement row
 * is made visible, and the two link clicks read them.
 */
package com.pelmelio.ui.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.callback.LoginFocusListener
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.AppManager
import com.pelmelio.app.MyApp
import com.pelmelio.app.getAsColor
import com.pelmelio.app.getAsString
import com.pelmelio.app.isEmail
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityLoginBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.LoginContract
import com.pelmelio.mvp.presenter.LoginPresenter
import com.pelmelio.mvp.request.LoginRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.ui.MainActivity
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import im.crisp.client.external.Crisp
import io.openinstall.api.OpenInstall
import kotlin.jvm.internal.OooO0o_2

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<LoginPresenter, Any>(), LoginContract.View, View.OnClickListener {

    /**
     * Static entry points that pass a focus change of the email or password field to focusItem
     * along with that field's label and shadow layout; the View argument is not used.
     */
    companion object {
        /** 用户登录成功 */
        const val ACTION_LOGIN_SUCCESS = 1

        @JvmStatic
        fun onEmailFocusChange(activity: LoginActivity, v: View, hasFocus: Boolean) =
            activity.focusItem(hasFocus, activity.binding.tvEmailLabel, activity.binding.slEmail)

        @JvmStatic
        fun onPasswordFocusChange(activity: LoginActivity, v: View, hasFocus: Boolean) =
            activity.focusItem(hasFocus, activity.binding.tvPasswordLabel, activity.binding.slPassword)
    }

    /**
     * Assigned only in initLayoutId; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding

    /** 退出时间 */
    private var mExitTime: Long = 0

    /** 是否查看密码 */
    private var mPwdLook: Boolean = false

    /** 用户服务地址 */
    private var mServiceLink: String = ""

    /** 隐私政策地址 */
    private var mPrivacyLink: String = ""

    /** 显示 / 切换 密码 */
    private fun changePwdLook() {
        // mPwdLook holds the current state, so each call flips it: false switches to plain text
        // with the look icon, true masks the password again.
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

    /** 执行登录 */
    private fun doLogin() {
        // The text is used as typed, with no trimming, so surrounding spaces reach isEmail and the
        // request unchanged.
        val email: String = binding.etEmail.editableText.toString()
        val password: String = binding.etPassword.editableText.toString()
        // Checks stop at the first failure, in this order: empty email, malformed email, empty
        // password, unchecked agreement; each one returns before the presenter is called.
        if (email.isEmpty()) {
            binding.etEmail.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }
        if (email.isEmail().not()) {
            binding.etEmail.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            binding.etEmail.requestFocus()
            binding.etEmail.textFocusEnd()
            return
        }
        if (password.isEmpty()) {
            binding.etPassword.error = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            binding.etPassword.requestFocus()
            binding.etPassword.textFocusEnd()
            return
        }
        // The checkbox only blocks login while the agreement row is visible, which main() allows
        // only when the control data supplies both links.
        if (binding.layoutAgreement.isVisible && binding.cbAgreement.isChecked.not()) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastWarning()
            return
        }
        // With a null presenter the tap does nothing; results come back through onLogin or
        // onLoginError.
        mPresenter?.login(LoginRequest().apply {
            this.email = email
            this.password = password
        })
    }

    /** Focus 控件状态变化，更新 样式 */
    private fun focusItem(flag: Boolean, tv: MyTextView, sl: ShadowLayout) {
        // Focus gives a bold label and passes blue_677 to the layout's OooO0oo; losing focus
        // restores the default typeface and passes white_dde.
        if (flag) {
            tv.typeface = Typeface.DEFAULT_BOLD
            sl.OooO0oo(getAsColor(R.color.blue_677))
        } else {
            tv.typeface = Typeface.DEFAULT
            sl.OooO0oo(getAsColor(R.color.white_dde))
        }
    }

    override fun backPressed() {
        val nowTime: Long = DateUtils.currentTimeMillis()
        // Two presses within 2000 ms exit: a press at 10000 after one at 9000 gives 1000 and calls
        // AppManager.exit, while a press at 12500 gives 2500, so it warns again and restarts the
        // window. Since mExitTime starts at 0, the first press always warns.
        if (nowTime - mExitTime > 2000) {
            getAsString(R.string.on_more_click_exit).toastWarning()
            mExitTime = nowTime
        } else {
            AppManager.exit(this)
        }
    }

    override fun initActivityResultCallback(): ActivityResultCallback<ActivityResult> {
        // 返回登录成功结果时直接完成登录
        return ActivityResultCallback { result ->
            if (result.resultCode == ACTION_LOGIN_SUCCESS) {
                // Built from three extras of the returned Intent; if data is null every argument
                // is null, and a missing int extra gives -1.
                val bean = LoginBean(
                    result.data?.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                    result.data?.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                    result.data?.getIntExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), -1)
                )
                // A missing email becomes an empty string, which onLogin then saves as the last
                // logged email.
                val email = result.data?.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
                onLogin(bean, email)
            }
        }
    }

    /**
     * Inflating here is the only place binding gets assigned.
     */
    override fun initLayoutId(): View = ActivityLoginBinding.inflate(layoutInflater).also { binding = it }.root

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.viewStatusBarTrans.statusBar)
    }

    /**
     * The config request is sent before the early return below, so onConfig can still arrive when
     * no control data is cached.
     */
    override suspend fun main() {
        // 设置 应用名称
        val appName = DateUtils.format(type = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) +
                getAsString(R.string.app_name)
        binding.tvAppName.text = appName
        binding.ivPwdLook.setOnClickListener(this)
        binding.tvForgetPassword.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)
        binding.etEmail.onFocusChangeListener = LoginFocusListener(this, 0)
        binding.etPassword.onFocusChangeListener = LoginFocusListener(this, 1)
        val lastLogin: String = ConfigHelper.instance.lastLoggedEmail
        // Prefills only when an earlier onLogin stored an email.
        if (lastLogin.isNotEmpty()) {
            binding.etEmail.setText(lastLogin)
        }
        mPresenter?.config()
        // Without cached control data the method ends here, leaving the agreement row as inflated
        // and both link fields empty.
        val bean: ControlBean = ConfigHelper.instance.controlData ?: return
        // 重置 Crisp 会话
        bean.crispId?.apply {
            // The chat session is reset only for a non-empty crispId; a null or empty id skips it.
            if (this.isNotEmpty()) {
                Crisp.resetChatSession(MyApp.context)
            }
        }

        // 设置 用户协议
        binding.layoutAgreement.visibility = View.GONE
        val authData = bean.agreements
        if (authData != null && authData.show == true) {
            // Both links must be non-empty: if show is true but either link is missing, the row
            // stays GONE and login needs no agreement.
            if (authData.serviceLink.isNullOrEmpty().not() && authData.privacyLink.isNullOrEmpty().not()) {
                binding.layoutAgreement.visibility = View.VISIBLE
                mPrivacyLink = authData.privacyLink
                mServiceLink = authData.serviceLink
            }
        }
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun onClick(v: View?) {
        // The clicked view is compared against each binding view; a view not listed here does
        // nothing.
        when (v) {
            binding.ivPwdLook -> { // 查看密码
                changePwdLook()
            }

            binding.tvForgetPassword -> { // 忘记密码
                val bundle: Bundle = bundleOf()
                val intent = Intent(this@LoginActivity, ForgetActivity::class.java).putExtras(bundle)
                startActivity(intent)
            }

            binding.tvRegister -> { // 注册账号
                val bundle: Bundle = bundleOf()
                val intent: Intent = Intent(this@LoginActivity, RegisterActivity::class.java).putExtras(bundle)
                // Registration is started with startActivityCallback, while forgot-password uses
                // plain startActivity.
                startActivityCallback(intent)
            }

            binding.btnLogin -> { // 执行登录
                doLogin()
            }

            binding.tvPrivacy -> {  // 隐私政策
                // mPrivacyLink stays empty unless main() showed the agreement row, and the same
                // holds for mServiceLink below.
                openBrowserUrl(mPrivacyLink)
            }

            binding.tvService -> {  // 使用服务协议
                openBrowserUrl(mServiceLink)
            }
        }
    }

    override fun onConfig(bean: ConfigBean) {
        // 设置 应用介绍
        bean.app_description?.apply {
            // The description text is replaced only when it is non-empty, but app_url is saved
            // whatever its value.
            if (this.isNotEmpty()) {
                binding.tvAppDescription.text = this
            }
        }
        ConfigHelper.instance.saveAppUrl(bean.app_url)
    }

    override fun onLogin(bean: LoginBean, email: String) {
        OpenInstall.getInstance().saveEvent(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 1L)
        UserHelper.instance.saveAuth(bean.auth_data)
        UserHelper.instance.saveToken(bean.token)
        // The admin flag is stored as true only when is_admin equals 1; a null value, or -1 from
        // the result callback, stores false.
        UserHelper.instance.saveAdmin(bean.is_admin == 1)
        ConfigHelper.instance.saveLastLoggedEmail(email)
        val bundle: Bundle = bundleOf()
        val intent = Intent(this, MainActivity::class.java).putExtras(bundle)
        startActivity(intent)
        // Finishing removes the login screen, so going back from MainActivity does not return
        // here.
        finish()
    }

    override fun onLoginError(e: ApiException.RespException) {
        // The exception message is parsed as a JSON ApiResponse; a parse failure gives null, so
        // the raw message is shown instead.
        val response = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java) as ApiResponse<*>?
        } catch (anyE: Exception) {
            anyE.printStackTrace()
            null
        }
        // 优先显示 邮箱 / 密码 的字段错误
        val errorMessage = response?.run {
            // Precedence is the last email error, then the last password error, then the
            // response's own message, then e.message. For example, errors with email [a, b] shows
            // b, and a response with no errors and a null message falls through to e.message.
            errors?.email?.last() ?: run {
                val password = errors?.password
                if (password != null) password.last() else this.message
            }
        } ?: e.message
        showError(errorMessage)
    }
}

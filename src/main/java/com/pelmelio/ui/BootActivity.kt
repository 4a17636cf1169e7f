/*
 * Runs the startup screen: it shows the icon and a loading animation, asks BootPresenter for the
 * API configuration, then the control data, then a login check, and sends the user to the welcome,
 * login or main screen. The presenter answers through the BootContract.View callbacks, and each
 * callback either moves to the next step or opens an activity and finishes this one. On a blocking
 * error it stops the animation and shows a TipsDialog instead. Dialog buttons either exit through
 * AppManager or replay the animation and repeat a step. Every callback uses binding, so
 * initLayoutId must have inflated it first.
 */
package com.pelmelio.ui

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf

import coil.load

import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.AppManager
import com.pelmelio.app.asColor
import com.pelmelio.app.removeLinksUnderline
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityBootBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.BootContract
import com.pelmelio.mvp.presenter.BootPresenter
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.D3
import com.pelmelio.view.TipsDialog

import io.openinstall.api.OpenInstall

import kotlin.jvm.internal.OooO0o_2

class BootActivity : BaseActivity<BootPresenter, Any>(), BootContract.View {
    private lateinit var binding: ActivityBootBinding
    private val d by lazy { D3() }

    override fun initLayoutId(): View {
        // The theme has to be set before inflating, so that the inflated views use its attributes.
        setTheme(R.style.Theme_Pelmelio)
        binding = ActivityBootBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        // init() applies the settings configured before it, so it has to stay last in this block.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            init()
        }
    }

    override suspend fun main() {
        // crossfade(1000) fades the launcher icon in over 1000 ms.
        binding.img.load(R.mipmap.ic_launcher_round) {
            crossfade(true)
            crossfade(1000)
        }
        // 启动加载动画
        if (!binding.lav.isAnimating) binding.lav.playAnimation()
        // This starts the chain. A failure comes back through onApiError.
        mPresenter?.api()
        // 初始化openInstall
        OpenInstall.getInstance().start(this@BootActivity)
    }

    /**
     * The failure stops startup only when no base URL is stored. With a base URL already saved,
     * startup goes on to fetch control data.
     */
    override fun onApiError(e: ApiException.RespException) {
        // 配置无域名，抛出异常弹窗，点击重新请求api
        if (ConfigHelper.instance.baseUrl.isEmpty()) {
            binding.lav.cancelAnimation()
            TipsDialog(this@BootActivity).show {
                showApiErrorDialog()
            }
        } else {
            mPresenter?.control()
        }
    }

    /**
     * The positive button restarts the whole chain from api(), not just the step that failed.
     */
    private fun TipsDialog.showApiErrorDialog() {
        content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        negative(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { exitAppOnApiError() }
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { retryApiRequest() }
    }

    private fun TipsDialog.exitAppOnApiError() {
        AppManager.exit(this@BootActivity)
    }

    private fun TipsDialog.retryApiRequest() {
        this@BootActivity.binding.lav.playAnimation()
        this@BootActivity.mPresenter?.api()
    }

    /**
     * If saving fails, a retry dialog restarts from api(). If it succeeds, a first start goes to
     * the agreement or welcome screen. Otherwise a missing auth goes straight to login, and a
     * present auth triggers the server login check.
     */
    override fun onControl(bean: ControlBean?) {
        if (!ConfigHelper.instance.saveControlData(bean)) {
            binding.lav.cancelAnimation()
            TipsDialog(this@BootActivity).show {
                showControlDialogWithRetry()
            }
        } else {
            if (ConfigHelper.instance.firstStart) {
                binding.lav.cancelAnimation()
                // Null values count in favour of showing the agreement. For example, show = null
                // and content = null still open the dialog, with empty text. Only show == false or
                // an empty content string skips it.
                bean?.agreements?.let { agreement ->
                    if (agreement.show != false && agreement.content?.isEmpty() != true) {
                        TipsDialog(this@BootActivity).show {
                            showAgreementDialog(agreement)
                        }
                        // Returning here skips finish(), so this screen stays under the dialog.
                        // The welcome screen opens only from the dialog's positive button.
                        return
                    }
                }
                openWelcomeActivity()
                finish()
            } else {
                // An empty auth means there are no stored credentials, so the server check is
                // skipped.
                if (UserHelper.instance.auth.isEmpty()) {
                    binding.lav.cancelAnimation()
                    openLoginActivity()
                    finish()
                } else {
                    mPresenter?.checkLogin()
                }
            }
        }
    }

    private fun TipsDialog.exitAppOnAgreement() {
        AppManager.exit(this@BootActivity)
    }

    private fun TipsDialog.openWelcomeAfterAgreement() {
        openWelcomeActivity()
        finish()
    }

    private fun TipsDialog.showAgreementDialog(bean: ControlBean.AgreementsBean) {
        title(bean.title ?: "")
        binding.tvContent.apply {
            text = fromHtmlCompat(bean.content ?: "")
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(R.color.blue_677.asColor)
            gravity = Gravity.START
            removeLinksUnderline()
        }
        negative(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { exitAppOnAgreement() }
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { openWelcomeAfterAgreement() }
    }

    /**
     * This writes to tvContent directly instead of calling content(). Retry restarts from api().
     */
    private fun TipsDialog.showControlErrorDialog() {
        binding.tvContent.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        negative(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { exitAppOnControlError() }
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { retryControlError() }
    }

    private fun TipsDialog.exitAppOnControlError() {
        AppManager.exit(this@BootActivity)
    }

    private fun TipsDialog.retryControlError() {
        this@BootActivity.binding.lav.playAnimation()
        this@BootActivity.mPresenter?.api()
    }

    /**
     * When a base URL exists, the control step is skipped. The first-start and agreement handling
     * in onControl never runs on this path. Routing depends only on whether auth is stored.
     */
    override fun onControlError(e: ApiException.RespException) {
        // 配置无域名，抛出异常弹窗，点击重新请求api
        if (ConfigHelper.instance.baseUrl.isEmpty()) {
            binding.lav.cancelAnimation()
            TipsDialog(this@BootActivity).show {
                showControlErrorDialog()
            }
        } else {
            if (UserHelper.instance.auth.isEmpty()) {
                binding.lav.cancelAnimation()
                openLoginActivity()
                finish()
            } else {
                mPresenter?.checkLogin()
            }
        }
    }

    /**
     * hideNegative leaves the positive button as the only choice, and it exits the app. The same
     * holds for the next three dialogs.
     */
    private fun TipsDialog.showControlErrorTip() {
        content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        hideNegative()
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { exitAppOnControlErrorB() }
    }

    private fun TipsDialog.exitAppOnControlErrorB() {
        AppManager.exit(this@BootActivity)
    }

    private fun TipsDialog.showControlErrorNotice() {
        content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        hideNegative()
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { AppManager.exit(this@BootActivity) }
    }

    private fun TipsDialog.showControlExitTip() {
        content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        hideNegative()
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { AppManager.exit(this@BootActivity) }
    }

    private fun TipsDialog.showControlExitNotice() {
        content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        hideNegative()
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { AppManager.exit(this@BootActivity) }
    }

    /**
     * onControl shows this dialog when saveControlData returns false.
     */
    private fun TipsDialog.showControlDialogWithRetry() {
        content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        negative(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { exitAppFromControlErrorAlt() }
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { retryApiOnControl() }
    }

    private fun TipsDialog.exitAppFromControlErrorAlt() {
        AppManager.exit(this@BootActivity)
    }

    private fun TipsDialog.retryApiOnControl() {
        this@BootActivity.binding.lav.playAnimation()
        this@BootActivity.mPresenter?.api()
    }

    /**
     * Both outcomes call finish(), so pressing back from the next screen does not return here.
     */
    override fun onCheckLogin(isLogin: Boolean) {
        binding.lav.cancelAnimation()
        if (isLogin) {
            openMainActivity()
        } else {
            openLoginActivity()
        }
        finish()
    }

    /**
     * This check requires both auth and token. onControl tested only auth before calling
     * checkLogin. With only auth stored, the user gets the dialog.
     */
    override fun onCheckLoginError(e: ApiException.RespException) {
        binding.lav.cancelAnimation()
        // 检验前先判断本地是否存在Token和auth，若存在不影响进入主页；若不存在不能进入主页，由用户后期自行校验
        if (UserHelper.instance.auth.isNotEmpty() && UserHelper.instance.token.isNotEmpty()) {
            openMainActivity()
            finish()
        } else {
            TipsDialog(this).show {
                showLoginErrorDialog(e)
            }
        }
    }

    /**
     * The server's error message is shown as the body. Retry repeats only checkLogin(), not the
     * earlier api() or control steps.
     */
    private fun TipsDialog.showLoginErrorDialog(e: ApiException.RespException) {
        content(e.message)
        negative(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { exitAppOnLoginError() }
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { retryCheckLogin() }
    }

    private fun TipsDialog.exitAppOnLoginError() {
        AppManager.exit(this@BootActivity)
    }

    private fun TipsDialog.retryCheckLogin() {
        this@BootActivity.binding.lav.playAnimation()
        this@BootActivity.mPresenter?.checkLogin()
    }

    /**
     * The extras bundle is empty, so the target screen receives no data from here.
     */
    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java).putExtras(bundleOf()))
    }

    private fun openLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java).putExtras(bundleOf()))
    }

    private fun openWelcomeActivity() {
        startActivity(Intent(this, WelcomeActivity::class.java).putExtras(bundleOf()))
    }

    /**
     * The presenter gets this activity as its view, so its results arrive in the callbacks above.
     */
    override fun createPresenter() = BootPresenter(this)

    override fun onDestroy() {
        super.onDestroy()
        // This stops the animation after super.onDestroy(), so it does not keep running once the
        // screen is gone.
        binding.lav.cancelAnimation()
    }
}

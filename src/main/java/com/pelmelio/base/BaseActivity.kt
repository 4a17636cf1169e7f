/*
 * Provides a base screen for this app's activities. It wires up a presenter, activity result
 * launchers, back handling, a loading dialog and a refresh layout, then runs the subclass's
 * suspend main() in a main-thread coroutine scope tied to the activity's lifetime. onCreate
 * registers the launchers and creates the presenter before starting main, and onDestroy
 * unregisters them and cancels the scope. Calls to finish first run a one-shot deferred suspend
 * operation. toLogin logs out and restarts the task at the login screen.
 */
package com.pelmelio.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.AppManager
import com.pelmelio.app.toastError
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.stopClashService
import com.pelmelio.view.LoadingDialog
import kotlin.jvm.internal.OooO0o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity<P : BasePresenter<*>, R>
    : AppCompatActivity(), BaseView, CoroutineScope by MainScope() {

    /**
     * With unlimited capacity, trySend in request never fails for lack of space; requests wait
     * here until something receives them.
     */
    val requests: Channel<R> = Channel(Channel.UNLIMITED)

    var mPresenter: P? = null
    var mLauncher: ActivityResultLauncher<Intent>? = null
    var mSavedInstanceState: Bundle? = null
    var mRefreshLayout: SwipeRefreshLayout? = null
    private var mLoadingDialog: LoadingDialog? = null

    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Makes sure that repeated finish calls, such as a double back press, start the deferred
     * operation only once.
     */
    private var deferRunning = false
    /**
     * Holds the operation last passed to defer, so a later call replaces an earlier one; by
     * default it does nothing.
     */
    private var defer: suspend () -> Unit = {}

    open fun backPressed() {
        finish()
    }

    fun defer(operation: suspend () -> Unit) {
        defer = operation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses go to backPressed, which by default calls finish, so they also pass through
        // the deferred operation.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
        // registerForActivityResult must be called before the activity is started, which is why
        // registration happens here in onCreate.
        requestPermissionLauncher = registerForActivityResult(
          ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            onRequestPermissionResult(isGranted)
        }
        mSavedInstanceState = savedInstanceState
        // A launcher is registered only when a subclass returns a callback; otherwise mLauncher
        // stays null and startActivityCallback returns null without launching anything.
        initActivityResultCallback()?.let {
            mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), it)
        }
        setContentView(initLayoutId())
        // createPresenter may return null, in which case the presenter-dependent calls below and
        // later are skipped by the safe calls.
        mPresenter = createPresenter()
        mPresenter?.mContext = this
        AppManager.addActivity(this)
        window.setFlags(
          WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
          WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        initStatusBar()
        // main runs on the main dispatcher after the layout and presenter are set up, so it can
        // use both, and it is cancelled in onDestroy.
        launch(block = { main() })
    }

    open fun onRequestPermissionResult(isGranted: Boolean) {

    }

    abstract fun initLayoutId(): View

    abstract fun createPresenter(): P?

    abstract suspend fun main()

    open fun initActivityResultCallback(): ActivityResultCallback<ActivityResult>? {
        return null
    }

    override fun finish() {
        // Later calls return at once, even while the deferred operation is still running and
        // super.finish has not yet been reached.
        if (deferRunning) return
        deferRunning = true
        // Run the deferred operation once, then finish even if it failed or was cancelled
        launch {
            try {
                defer()
            } finally {
                // In a cancelled coroutine, a plain withContext would throw before reaching its
                // block; NonCancellable lets super.finish still execute.
                withContext(NonCancellable) {
                    super.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        dismissLoading()
        AppManager.finishActivity(this)
        requestPermissionLauncher.unregister()
        mPresenter?.unregister()
        mLauncher?.unregister()
        // Cancels the MainScope, stopping main and every coroutine launched from this activity's
        // scope.
        cancel()
        super.onDestroy()
    }

    override fun toLogin(msg: String?) {
        UserHelper.instance.logout()
        // Acts on the top activity of AppManager's stack rather than on this one, so nothing
        // happens if the stack is empty.
        AppManager.getStackTopActivity()?.let { topActivity: Context ->
            topActivity.stopClashService()
            msg?.let {
                showError(it)
            }
            if (topActivity.javaClass.name != OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
                val bundle = bundleOf()
                val intent = Intent(topActivity, LoginActivity::class.java).putExtras(bundle)
                // Combining NEW_TASK with CLEAR_TASK removes the task's existing activities,
                // leaving the login screen as the only one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                topActivity.startActivity(intent)
            }
        }
    }

    fun startActivityCallback(intent: Intent): Unit? {
        return mLauncher?.launch(intent)
    }

    fun request(request: R) {
        // The result of trySend is ignored, so a request sent to a closed channel is silently
        // dropped.
        requests.trySend(request)
    }

    /**
     * 初始化状态栏
     */
    open fun initStatusBar() {
        ImmersionBar.with(this)
          .transparentStatusBar()
          .statusBarColor(com.pelmelio.R.color.white)//状态栏颜色，不写默认透明色
          .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
          .init()
    }

    fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.setColorSchemeResources(
          com.pelmelio.R.color.blue_054,
          com.pelmelio.R.color.blue_007,
          com.pelmelio.R.color.blue_677
        )
        refreshLayout.setOnRefreshListener {
            mPresenter?.onRefresh()
        }
        // Kept so that refreshFinish can stop the spinner once the presenter's refresh is done.
        mRefreshLayout = refreshLayout
    }

    /**
     * 刷新完成
     */
    override fun refreshFinish() {
        mRefreshLayout?.apply {
            if (isRefreshing) isRefreshing = false
        }
    }

    /**
     * 显示进度条
     */
    override fun showLoading(msg: String) {
        // The dialog is created on first use and reused by later calls, and onDestroy dismisses it
        // through dismissLoading.
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog(this)
        mLoadingDialog?.show(msg)
    }

    /**
     * 隐藏进度条
     */
    override fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }
    override fun onLoadMoreEnd() {

    }

    override fun onLoadMoreComplete() {

    }

    override fun onLoadMoreFail() {

    }

    /**
     * 显示提示
     */
    override fun showError(msg: String) {
        msg.toastError()
    }
}

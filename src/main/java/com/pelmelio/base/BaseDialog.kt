/*
 * A base class for dialogs that each drive a presenter. onCreate applies the cancel settings,
 * installs the subclass's content view, builds the presenter with the hosting activity as its
 * context, and then calls initView. The presenter's callbacks are routed to an optional
 * SwipeRefreshLayout, a LoadingDialog that is built on first use, and error toasts. Detaching from
 * the window dismisses the loading dialog and unregisters the presenter.
 */
package com.pelmelio.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.R
import com.pelmelio.app.AppManager
import com.pelmelio.app.toastError
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.stopClashService
import com.pelmelio.view.LoadingDialog

/**
 * By default the dialog can be neither cancelled with Back nor dismissed by an outside touch,
 * because mCancelable drives both settings in onCreate.
 */
abstract class BaseDialog<P : BasePresenter<*>>(
    val mActivity: Activity,
    themeResId: Int = R.style.dialog_base,
    val mFullscreen: Boolean = true,
    val mCancelable: Boolean = false,
) : Dialog(mActivity, themeResId), BaseView {
    /**
     * This stays null until onCreate runs, and it also stays null when createPresenter returns
     * null, so every use goes through a safe call.
     */
    var mPresenter: P? = null

    var mRefreshLayout: SwipeRefreshLayout? = null
    private var mLoadingDialog: LoadingDialog? = null
    var mSavedInstanceState: Bundle? = null

    /**
     * The isShowing check makes repeated dismiss calls do nothing after the first one.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun dismissLoading() = mLoadingDialog?.dismiss() ?: Unit

    /**
     * A pull gesture calls the presenter's onRefresh. The spinner is stopped later through
     * refreshFinish.
     */
    fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.setColorSchemeResources(
            R.color.blue_054, R.color.blue_007, R.color.blue_677
        )
        refreshLayout.setOnRefreshListener { mPresenter?.onRefresh() }
        mRefreshLayout = refreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(mCancelable)
        setCanceledOnTouchOutside(mCancelable)
        mSavedInstanceState = savedInstanceState
        // The content view is set before the presenter is created, and initView runs last, so
        // initView can use both the views and mPresenter.
        setContentView(initLayoutId())
        mPresenter = createPresenter()?.apply {
            mContext = mActivity
        }
        initView()
    }

    /**
     * Loading is dismissed and the presenter is unregistered here, so nothing is left behind when
     * the dialog leaves the window.
     */
    override fun onDetachedFromWindow() {
        dismissLoading()
        mPresenter?.unregister()
        super.onDetachedFromWindow()
    }

    override fun onLoadMoreComplete() = Unit

    override fun onLoadMoreEnd() = Unit

    override fun onLoadMoreFail() = Unit

    override fun refreshFinish() {
        mRefreshLayout?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    /**
     * The isShowing guard stops a second show call from reaching Dialog.show while the dialog is
     * already visible.
     */
    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
    }

    override fun showError(msg: String) = msg.toastError()

    /**
     * One LoadingDialog is created on the first call and reused after that. Later calls only show
     * it again with the new message.
     */
    override fun showLoading(msg: String) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(mActivity)
        }
        mLoadingDialog?.show(msg)
    }

    /**
     * Logout always happens first. The redirect needs an activity on top of the stack; without
     * one, no toast is shown and LoginActivity is not started.
     */
    override fun toLogin(msg: String?) {
        UserHelper.instance.logout()
        AppManager.getStackTopActivity()?.let {
            it.stopClashService()
            if (msg != null) {
                showError(msg)
            }
            val bundle = bundleOf()
            val intent = Intent(it, LoginActivity::class.java).putExtras(bundle)
            // NEW_TASK together with CLEAR_TASK clears the existing task before LoginActivity
            // starts, so the user cannot go back to the logged-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(intent)
        }
    }

    abstract fun createPresenter(): P?

    abstract fun initLayoutId(): View

    abstract fun initView()
}

/*
 * A base class for fragments that each drive a presenter and run a main coroutine. onAttach
 * captures the activity and can register a result launcher. onCreateView builds the view and the
 * presenter and then passes the arguments to initData. onViewCreated launches main in the
 * fragment's MainScope, and the first onResume of each view calls fetchData. onDestroyView cancels
 * the coroutines, unregisters the presenter and resets the first-load flag, so the next view runs
 * main and fetchData again. Values given to request are queued in an unlimited channel that main
 * can read from.
 */
package com.pelmelio.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.app.AppManager
import com.pelmelio.app.toastError
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.utils.stopClashService
import com.pelmelio.view.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * R is the element type of the requests channel. It shadows the app's generated R class inside
 * this class.
 */
abstract class BaseFragment<P : BasePresenter<*>, R>(
) : Fragment(), BaseView, CoroutineScope by MainScope() {
    var mPresenter: P? = null

    var mRefreshLayout: SwipeRefreshLayout? = null
    private var mLoadingDialog: LoadingDialog? = null
    var mSavedInstanceState: Bundle? = null

    var mActivity: FragmentActivity? = null
    /**
     * This is set back to true in onDestroyView, so fetchData runs once for each created view and
     * not once for the fragment's whole life.
     */
    var mIsFirstLoad = true

    var mLauncher: ActivityResultLauncher<Intent>? = null

    override fun dismissLoading() = mLoadingDialog?.dismiss() ?: Unit

    fun initRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        // The type parameter R shadows the app's R class here, so it is written out in full.
        refreshLayout.setColorSchemeResources(
            com.pelmelio.R.color.blue_054, com.pelmelio.R.color.blue_007, com.pelmelio.R.color.blue_677
        )
        refreshLayout.setOnRefreshListener { mPresenter?.onRefresh() }
        mRefreshLayout = refreshLayout
    }

    /**
     * The launcher is registered in onAttach, which comes before the fragment reaches CREATED, and
     * registerForActivityResult requires that. With no callback, mLauncher stays null and
     * startActivityCallback does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = getActivity()
        initActivityResultCallback()?.let {
            mLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(), it
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mSavedInstanceState = savedInstanceState
        val view = initLayoutId(inflater, container)
        // The presenter's mContext is the activity captured in onAttach, so it is non-null here
        // for an attached fragment.
        mPresenter = createPresenter()?.apply {
            mContext = mActivity
        }
        initData(arguments)
        return view
    }

    override fun onDestroyView() {
        dismissLoading()
        mIsFirstLoad = true
        mPresenter?.unregister()
        // Only the children are cancelled, not the scope itself. The scope stays usable, so a
        // recreated view can launch main again.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mLauncher?.unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Example: the first onResume calls fetchData. Later resumes skip it until onDestroyView
        // resets the flag for a new view.
        if (mIsFirstLoad) {
            mIsFirstLoad = false
            fetchData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new main coroutine starts for each created view. It lives until onDestroyView cancels
        // the scope's children.
        launch {
            withContext(Dispatchers.Main) {
                main()
            }
        }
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
     * On an UNLIMITED channel, trySend only fails if the channel is closed. Requests sent before
     * main starts stay queued in the fragment-level channel.
     */
    fun request(request: R) {
        requests.trySend(request)
    }

    override fun showError(msg: String) = msg.toastError()

    override fun showLoading(msg: String) {
        if (mLoadingDialog == null) {
            // This must only be called while the fragment is attached, because mActivity is null
            // before onAttach and the !! would throw.
            mLoadingDialog = LoadingDialog(mActivity!!)
        }
        mLoadingDialog?.show(msg)
    }

    /**
     * This returns null and launches nothing when initActivityResultCallback returned null.
     */
    fun startActivityCallback(intent: Intent) = mLauncher?.launch(intent)

    /**
     * Logout always happens first. The toast and the task-clearing restart of LoginActivity need
     * an activity on top of the stack.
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
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            it.startActivity(intent)
        }
    }

    abstract fun createPresenter(): P?

    val requests = Channel<R>(Channel.UNLIMITED)

    abstract suspend fun main()

    open fun fetchData() = Unit

    open fun initActivityResultCallback(): ActivityResultCallback<ActivityResult>? = null

    open fun initData(arguments: Bundle?) = Unit

    abstract fun initLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View
}

/*
 * Base presenter that runs network requests as coroutines on the main thread, moving the request
 * itself to the IO dispatcher and routing results, empty data and failures to callbacks and the
 * attached view. Each request is launched with the presenter's own MainScope context, so its job
 * is a child of that scope and unregister cancels every pending request. mPageIndex and mLoadMore
 * hold paging state for subclasses, and both are reset by onRefresh.
 */
package com.pelmelio.base

import android.content.Context
import com.pelmelio.R
import com.pelmelio.app.MyApp
import com.pelmelio.app.getAsString
import com.pelmelio.app.isConnected
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.net.ApiServicePoint
import dagger.hilt.android.EntryPointAccessors
import java.net.ConnectException
import java.util.NoSuchElementException
import kotlin.jvm.internal.OooO0o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BasePresenter<V : BaseView>(var mView: V? = null) : CoroutineScope by MainScope() {

    var mContext: Context? = null
    var mPageIndex = 1
    var mLoadMore = false

    /**
     * Resolved lazily from the application, so the Hilt entry point is looked up only when a
     * service is first used.
     */
    private val apiServicePoint by lazy {
        EntryPointAccessors.fromApplication(
            MyApp.context,
            ApiServicePoint::class.java
        )
    }
    val apiService by lazy(apiServicePoint::apiService)
    val controlApiService by lazy(apiServicePoint::controlApiService)
    val controlSpareApiService by lazy(apiServicePoint::controlSpareApiService)
    val controlLastApiService by lazy(apiServicePoint::controlLastApiService)

    fun <T> executeRequest(
        showLoading: Boolean = false,
        showError: Boolean = false,
        hasRefresh: Boolean = true,
        loadingText: String = getAsString(R.string.please_wait),
        allowEmpty: Boolean = false,
        request: suspend () -> ApiResponse<T?>?,
        onStart: () -> Unit = {},
        onSuccess: (T) -> Unit = {},
        onEmpty: () -> Unit = {},
        onError: (ApiException.RespException) -> Unit = {}
    ) = CoroutineScope(Dispatchers.Main).launch(coroutineContext) {
        // Any exception, including the offline and empty-data cases thrown below, goes through the
        // catch path, which always hides the loading view before reporting.
        try {
            onStart()
            if (showLoading) mView?.showLoading(loadingText)
            // When offline, a ConnectException is thrown before the request runs, so no IO work
            // starts.
            isConnected() || throw ConnectException()
            val resp = withContext(Dispatchers.IO) { request() }
            if (hasRefresh) mView?.refreshFinish()
            if (showLoading) mView?.dismissLoading()
            // A null response or null data counts as empty: with allowEmpty it calls onEmpty,
            // otherwise it throws so the error path runs instead.
            resp?.data?.let(onSuccess) ?: run {
                if (!allowEmpty) throw NoSuchElementException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                onEmpty()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cancel()
            if (hasRefresh) mView?.refreshFinish()
            if (showLoading) mView?.dismissLoading()
            val ex = ApiException.handleException(e)
            // Any other mapped code shows an error only if showError is set.
            if (ex.code == 403) {// 403 sends the user back to login
                mView?.toLogin(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            } else {
                if (showError) mView?.showError(ex.message)
                // After unregister clears the context, onError is skipped, although the error may
                // already have been shown.
                mContext ?: return@launch
                onError(ex)
            }
        }
    }

    fun <T> executeAnyRequest(
        showLoading: Boolean = false,
        showError: Boolean = false,
        loadingText: String = getAsString(R.string.please_wait),
        request: suspend () -> T?,
        onStart: () -> Unit = {},
        onSuccess: (T) -> Unit = {},
        onError: (ApiException.RespException) -> Unit = {}
    ) = CoroutineScope(Dispatchers.Main).launch(coroutineContext) {
        try {
            onStart()
            if (showLoading) mView?.showLoading(loadingText)
            isConnected() || throw ConnectException()
            // A null result is treated as a failure, so onSuccess always gets a non-null value.
            val resp = withContext(Dispatchers.IO) { request() } ?: throw NoSuchElementException()
            // Unlike executeRequest, this always finishes the refresh and has no 403 or context
            // check before calling onError.
            mView?.refreshFinish()
            if (showLoading) mView?.dismissLoading()
            resp.let(onSuccess)
        } catch (e: Exception) {
            cancel()
            mView?.refreshFinish()
            if (showLoading) mView?.dismissLoading()
            val ex = ApiException.handleException(e)
            if (showError) mView?.showError(ex.message)
            onError(ex)
            e.printStackTrace()
        }
    }

    open fun onLoadMore() {
        // For example, two load-more calls after a refresh move the page from 1 to 3.
        mPageIndex++
        mLoadMore = true
    }

    open fun onRefresh() {
        mPageIndex = 1
        mLoadMore = false
    }

    open fun unregister() {
        // Clearing the view makes the null-safe view calls in pending callbacks do nothing.
        mView = null
        mContext = null
        // Cancels the MainScope, which stops every request launched by this presenter.
        cancel()
    }
}

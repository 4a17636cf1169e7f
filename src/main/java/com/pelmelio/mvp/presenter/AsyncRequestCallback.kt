/*
 * Handles the result of one request in a group of parallel subscription requests that share a
 * latch, a success flag and the list of calls. The first call with a successful, non-empty body
 * passes its url to presenter.sub and cancels the other calls. If the last call finishes and none
 * has succeeded, the base url is subscribed instead.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.apiSplicingSubUrl
import com.pelmelio.app.handleSubUrlFlag
import com.pelmelio.helper.ConfigHelper
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class AsyncRequestCallback(
    private val latch: CountDownLatch,
    private val isAnySuccess: Ref.BooleanRef,
    private val presenter: HomePresenter,
    private val requestList: List<Call>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        try {
            // The count is lowered before it is checked, so it reaches zero only in the callback
            // of the last call to finish, which is the only place the fallback may run.
            latch.countDown()
            if (latch.count == 0L && !isAnySuccess.element) {
                presenter.sub(ConfigHelper.instance.baseUrl.apiSplicingSubUrl().handleSubUrlFlag())
            }
        } catch (ignored: Exception) {
            // ignore exception
        }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            latch.countDown()
            response.use { _ ->
                if (response.isSuccessful) {
                    val res = response.body?.string().orEmpty()
                    if (res.isNotEmpty()) {
                        if (!isAnySuccess.element) {
                            isAnySuccess.element = true
                            presenter.sub(call.request().url.toString())
                            // Skips the winning call and any call already cancelled. A cancelled
                            // call is reported to onFailure, which sees the flag set and does
                            // nothing.
                            requestList.filterNot { call2 -> call2 == call || call2.isCanceled() }
                                .forEach { call3 -> call3.cancel() }
                        }
                    } else if (latch.count == 0L && !isAnySuccess.element) {
                        presenter.sub(ConfigHelper.instance.baseUrl.apiSplicingSubUrl().handleSubUrlFlag())
                    }
                } else if (latch.count == 0L && !isAnySuccess.element) {
                    presenter.sub(ConfigHelper.instance.baseUrl.apiSplicingSubUrl().handleSubUrlFlag())
                }
            }
        } catch (ignored: Exception) {
            // ignore exception
        }
    }
}

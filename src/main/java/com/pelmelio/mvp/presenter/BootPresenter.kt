/*
 * Bootstraps network configuration by fetching a list of API addresses from a control service,
 * falling back to a spare service and then a last one when a request fails. A successful list is
 * stored through ConfigHelper, and then every address is queried at once. The first address whose
 * body parses into a non-null ConfigBean is saved as the base URL, and control data is requested.
 * Every other dead end reports onApiError to the view. The lazily built client and requestPath are
 * shared: requestPath is appended to each candidate, then stripped again for logging and saving.
 */
package com.pelmelio.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.pelmelio.R
import com.pelmelio.app.getAsString
import com.pelmelio.app.usp
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.BootContract
import com.pelmelio.mvp.response.ApiBean
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.utils.base64DecodeToString
import logging.AppLogger
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BootPresenter(view: BootContract.View) : BootContract.Presenter(view) {
    /**
     * Suffix added to every candidate address in asyncRequest and removed again in the logging
     * interceptor and requestApiSuccess, so logs and the saved base URL hold only the address
     * part.
     */
    private val requestPath = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

    /**
     * Built once, on first use in asyncRequest, so all racing calls share one client and its
     * timing interceptor.
     */
    private val client by lazy {
        OkHttpClient.Builder().apply {
            addInterceptor(
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // The timestamps bracket chain.proceed, so the logged figure covers the
                        // whole exchange; dividing by 1,000,000 turns nanoseconds into
                        // milliseconds, e.g. 250,000,000 ns logs as 250.
                        val nanoTime = System.nanoTime()
                        val request = chain.request()
                        val response: Response = chain.proceed(request)
                        val nanoTime2 = System.nanoTime()
                        val formatBuilder = StringBuilder()
                            .append("")
                        val url = request.url.toString()
                        val path = requestPath
                        formatBuilder
                            .append(url.replace(path, ""))
                            .append("")
                            .append((nanoTime2 - nanoTime) / 1000000)
                            .append("")
                        AppLogger.log(formatBuilder.toString())
                        return response
                    }
                }
            )
        }.build()
    }

    /**
     * 请求控制器地址
     */
    override fun api() {
        // The request passes the string from OooO0o_2.OooOOO0, after usp(), to controlData; a
        // result goes to onApiSuccess and a RespException to onApiFailure.
        executeAnyRequest(false, false, getAsString(R.string.please_wait), {
            controlApiService.controlData(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).usp())
        }, {}, {
            onApiSuccess(it)
        }, {
            onApiFailure(it)
        })
    }

    /**
     * 请求控制器地址（备用）
     */
    override fun apiSpare() {
        // Same shape as api() but through controlSpareApiService, feeding the spare handlers.
        executeAnyRequest(false, false, getAsString(R.string.please_wait), {
            controlSpareApiService.controlData(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).usp())
        }, {}, {
            onApiSpareSuccess(it)
        }, {
            onApiSpareFailure(it)
        })
    }

    /**
     * 请求控制器地址（最后备用）
     */
    override fun apiLast() {
        // Third attempt, through controlLastApiService; its failure ends the fallback chain.
        executeAnyRequest(false, false, getAsString(R.string.please_wait), {
            controlLastApiService.controlData(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).usp())
        }, {}, {
            onApiLastSuccess(it)
        }, {
            onApiLastFailure(it)
        })
    }

    /**
     * An absent or empty api list throws NoSuchElementException instead of saving anything;
     * otherwise the control URL and the whole ApiBean are stored before the addresses are raced.
     * The spare and last success handlers share this body.
     */
    private fun onApiSuccess(t: ApiBean?) {
        val list = t?.api
        if (list == null || list.isEmpty()) {
            throw NoSuchElementException()
        }
        ConfigHelper.instance.saveControlUrl(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        // t cannot be null here, because list was read from it and passed the null check.
        ConfigHelper.instance.saveApiData(t!!)
        asyncRequest(list)
    }

    /**
     * Moves on to apiSpare only when the string from OooO0o_2.OooOOO0 is non-empty; otherwise the
     * error goes straight to the view.
     */
    private fun onApiFailure(e: ApiException.RespException) {
        if (kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).isNotEmpty()) {
            apiSpare()
        } else {
            mView?.onApiError(e)
        }
    }

    private fun onApiSpareSuccess(t: ApiBean?) {
        val list = t?.api
        if (list == null || list.isEmpty()) {
            throw NoSuchElementException()
        }
        ConfigHelper.instance.saveControlUrl(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        ConfigHelper.instance.saveApiData(t!!)
        asyncRequest(list)
    }

    /**
     * Same rule one step later: a non-empty string leads to apiLast, otherwise the view gets the
     * error.
     */
    private fun onApiSpareFailure(e: ApiException.RespException) {
        if (kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).isNotEmpty()) {
            apiLast()
        } else {
            mView?.onApiError(e)
        }
    }

    private fun onApiLastSuccess(t: ApiBean?) {
        val list = t?.api
        if (list == null || list.isEmpty()) {
            throw NoSuchElementException()
        }
        ConfigHelper.instance.saveControlUrl(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        ConfigHelper.instance.saveApiData(t!!)
        asyncRequest(list)
    }

    /**
     * No further fallback exists, so the error always reaches the view.
     */
    private fun onApiLastFailure(e: ApiException.RespException) {
        mView?.onApiError(e)
    }

    /**
     * 获取是否已登录
     */
    override fun checkLogin() {
        // Login is judged only by UserHelper's auth value being non-empty.
        val isLogin = UserHelper.instance.auth.isNotEmpty()
        mView?.onCheckLogin(isLogin)
    }

    /**
     * 请求控制器控制数据
     */
    override fun control() {
        // The three trailing callbacks route outcomes to onControl(it), onControl(null) and
        // onControlError respectively.
        executeRequest(false, false, false, getAsString(R.string.please_wait), false, {
            apiService.control()
        }, {}, {
            mView?.onControl(it)
        }, {
            mView?.onControl(null)
        }, {
            mView?.onControlError(it)
        })
    }

    /**
     * 异步请求，采用最先校验通过的地址
     */
    private fun asyncRequest(urls: List<String>) {
        // Runs on the main dispatcher within the presenter's coroutineContext; any exception
        // escaping the IO block ends in requestApiErrorTips.
        CoroutineScope(Dispatchers.Main).launch(coroutineContext) {
            try {
                // Blank entries are dropped; if none remain, the error is shown at once without
                // any network call.
                val validUrls = urls.filter { it.isNotEmpty() }
                if (validUrls.isEmpty()) {
                    requestApiErrorTips()
                    return@launch
                }
                withContext(Dispatchers.IO) {
                    // One count per enqueued call, and every callback counts down first, so a
                    // count of zero means all calls have answered. With three addresses, the third
                    // callback brings it to zero and reports the error if none has won.
                    val countDownLatch = CountDownLatch(validUrls.size)
                    var success = false
                    val calls = mutableListOf<Call>()
                    for (url in validUrls) {
                        var newUrl = url
                        // Entries not starting with the OooO0o_2.OooOOO0 prefix are taken as
                        // Base64, decoded and trimmed before requestPath is appended.
                        if (!newUrl.startsWith(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))) {
                            newUrl = newUrl.base64DecodeToString().trim()
                        }
                        newUrl += requestPath
                        // The header name is a hidden string; a blank name is not sent
                        val headerName = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        val request = Request.Builder()
                            .url(newUrl)
                            .apply { if (headerName.isNotEmpty()) header(headerName, "Pelmelio/${getAsString(R.string.release_name)}") }
                            .build()
                        val call = client.newCall(request)
                        // Keeps every call so the winner can cancel the others.
                        calls.add(call)
                        call.enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                e.printStackTrace()
                                try {
                                    countDownLatch.countDown()
                                    // Only the callback that brings the count to zero while
                                    // nothing has won reports the error. Calls cancelled by a
                                    // winner arrive here too, but success is already true then, so
                                    // they stay silent.
                                    if (countDownLatch.count == 0L && !success) {
                                        requestApiErrorTips()
                                    }
                                } catch (e: Exception) {}
                            }

                            override fun onResponse(call: Call, response: Response) {
                                try {
                                    countDownLatch.countDown()
                                    // use closes the response on every branch, including the
                                    // invalid and failed ones.
                                    response.use {
                                        if (response.isSuccessful) {
                                            val result = response.body!!.string()
                                            val isValid = validateResponse(result)
                                            if (isValid) {
                                                // The success flag lets only the first valid
                                                // response win; it saves that URL, triggers
                                                // control(), and cancels the remaining calls that
                                                // are not already cancelled.
                                                if (!success) {
                                                    success = true
                                                    requestApiSuccess(call.request().url.toString())
                                                    calls.filter {
                                                        it != call && !it.isCanceled()
                                                    }.forEach {
                                                        it.cancel()
                                                    }
                                                }
                                            } else {
                                                if (countDownLatch.count == 0L && !success) {
                                                    requestApiErrorTips()
                                                }
                                            }
                                        } else {
                                            if (countDownLatch.count == 0L && !success) {
                                                requestApiErrorTips()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any exception while reading or parsing is handled like an
                                    // invalid response: it reports the error only if this was the
                                    // last outstanding call and nothing has won.
                                    if (countDownLatch.count == 0L && !success) requestApiErrorTips()
                                }
                            }
                        })
                    }
                    // Waits up to 30 seconds or until every callback has counted down; results
                    // come from the callbacks, so the wait itself reports nothing when it times
                    // out.
                    countDownLatch.await(30, TimeUnit.SECONDS)
                }
            } catch (e: Exception) {
                requestApiErrorTips()
            }
        }
    }

    private fun requestApiErrorTips() {
        // Posts to the main dispatcher, so the view hears the error on the main thread whichever
        // network thread called this.
        CoroutineScope(Dispatchers.Main).launch(coroutineContext) {
            try {
                mView?.onApiError(ApiException.handleException(UnknownError()))
            } catch (e: Exception) {
                mView?.onApiError(ApiException.handleException(e))
            }
        }
    }

    private fun requestApiSuccess(url: String) {
        // The saved base URL is the winning address with requestPath removed; control data is
        // requested right after saving.
        ConfigHelper.instance.saveBaseUrl(url.replace(requestPath, ""))
        control()
    }

    /**
     * An address counts as valid when its body parses as ApiResponse<ConfigBean> with non-null
     * data; only the shape is checked, not the values.
     */
    private fun validateResponse(data: String): Boolean {
        val response: ApiResponse<ConfigBean> = GsonUtils.instance.gson.fromJson(
            data,
            object : TypeToken<ApiResponse<ConfigBean>>() {}.type
        )
        val config: ConfigBean? = response.data
        return config != null
    }
}

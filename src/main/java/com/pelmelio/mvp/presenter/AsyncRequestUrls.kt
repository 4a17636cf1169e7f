/*
 * Enqueues one request per url. All requests share a latch sized to the list, a success flag and
 * the call list, so AsyncRequestCallback can keep the first good response or fall back to the base
 * url. The function returns without waiting for any response.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.R
import com.pelmelio.app.apiSplicingSubUrl
import com.pelmelio.app.asString
import com.pelmelio.app.handleSubUrlFlag
import com.pelmelio.utils.base64DecodeToString
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Request

internal suspend fun HomePresenter.asyncRequestUrls(urlList: List<String>) {
    val latch = CountDownLatch(urlList.size)
    val isAnySuccess = Ref.BooleanRef()
    val requestList = mutableListOf<Call>()
    urlList.forEach { url: String ->
        val request = Request.Builder().url(
            (if (url.indexOf(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) != -1) {
                    url
                } else {
                    url.base64DecodeToString().trim()
                }).apiSplicingSubUrl().handleSubUrlFlag()
        ).header(
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
            "Pelmelio/${R.string.release_name.asString}"
        ).build()
        val call = client.newCall(request)
        requestList.add(call)
        call.enqueue(AsyncRequestCallback(
            latch,
            isAnySuccess,
            this,
            requestList
        ))
    }
}

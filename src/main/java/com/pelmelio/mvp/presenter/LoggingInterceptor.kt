/*
 * Logs each request's url together with how long the rest of the chain took to return a response.
 */
package com.pelmelio.mvp.presenter

import java.io.IOException
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val nanos = System.nanoTime()
        val response: Response = chain.proceed(chain.request())
        val nanos2 = System.nanoTime()
        // logs the request url together with the elapsed time in milliseconds
        AppLogger.log(
            "" + chain.request().url.toString() + "" + (nanos2 - nanos) / 1000000 + ""
        )
        return response
    }
}

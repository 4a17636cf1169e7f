/*
 * Turns any Throwable from a request into a RespException that carries a numeric code and a
 * message. HTTP failures keep their HTTP status as the code. Other failures are mapped by
 * exception type onto the Error values. A caller-supplied message replaces the default text in
 * every branch except the HTTP one.
 */
package com.pelmelio.net

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException

import javax.net.ssl.SSLHandshakeException

import kotlin.jvm.internal.OooO0o_2

import org.json.JSONException

import retrofit2.HttpException

/**
 * 统一API异常
 */
object ApiException {
    /**
     * handleException copies this code into the RespException, and also this message unless a
     * non-null msg is given.
     */
    class ServerException(var code: Int, override var message: String) : RuntimeException()

    /**
     * Returned by handleException; it keeps the original throwable as its cause, so the stack
     * trace survives the mapping.
     */
    class RespException(t: Throwable, var code: Int, override var message: String) : Exception(t)

    /**
     * App-level codes for failures that are not HTTP. They start at 1000, so they cannot collide
     * with three-digit HTTP statuses placed in the same code field.
     */
    object Error {
        /**
         * 未知错误
         */
        const val UNKNOWN = 1000

        /**
         * 解析错误
         */
        const val PARSE_ERROR = 1001

        /**
         * 网络错误
         */
        const val NETWORK_ERROR = 1002

        /**
         * 请求错误
         */
        const val HTTP_ERROR = 1003

        /**
         * 连接超时
         */
        const val TIME_ERROR = 1004

        /**
         * 证书出错
         */
        const val SSL_ERROR = 1005

        /**
         * 主机异常
         */
        const val HOST_ERROR = 1006

        /**
         * 连接重置
         */
        const val CONNECT_RESET = 1007

        /**
         * 没数据
         */
        const val NO_DATA = 1008
    }

    /**
     * These statuses only choose the fallback message when an HttpException has no error body.
     */
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504
    private const val NOT_ACCEPTABLE = 406

    /**
     * 处理异常
     */
    fun handleException(e: Throwable) = handleException(e, null)

    /**
     * 处理异常带消息
     */
    fun handleException(e: Throwable, msg: String?): RespException {
        // Branches are tested from top to bottom. ConnectException is a subclass of
        // SocketException, so its branch must stay above the SocketException branch, or it would
        // be reported as CONNECT_RESET instead of NETWORK_ERROR.
        return when (e) {
            is HttpException -> {
                val response = e.response()
                val code: Int = e.code()
                // The error body text wins when it is present. OkHttp's string() reads and closes
                // the body, so it can be consumed only once. For example, a 404 that has body text
                // yields that text, and a 404 without a body yields the NOT_FOUND fallback.
                val errMsg = response?.errorBody()?.string() ?: when (code) {
                    UNAUTHORIZED -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    NOT_ACCEPTABLE -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    REQUEST_TIMEOUT -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    INTERNAL_SERVER_ERROR -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    FORBIDDEN -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    NOT_FOUND -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    BAD_GATEWAY -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    SERVICE_UNAVAILABLE -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    GATEWAY_TIMEOUT -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    else -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
                 // The code here is the HTTP status itself, for example 503, rather than an Error
                 // value, and msg is not consulted.
                 RespException(e, code, errMsg)
            }
            is ServerException -> {
                // msg overrides the server's own message only when it is non-null.
                RespException(e, e.code, msg ?: e.message)
            }
            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> {
                // All four JSON and parse failures collapse into PARSE_ERROR.
                RespException(e, Error.PARSE_ERROR, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
            is ConnectException -> {
                RespException(e, Error.NETWORK_ERROR, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
            is SSLHandshakeException -> {
                RespException(e, Error.SSL_ERROR, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
            is UnknownHostException -> {
                RespException(e, Error.HOST_ERROR, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
            is SocketTimeoutException -> {
                RespException(e, Error.TIME_ERROR, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
            is SocketException -> {
                // Reached only by SocketException types that are not matched above, such as a
                // reset connection.
                RespException(e, Error.CONNECT_RESET, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
            is NoSuchElementException -> {
                RespException(e, Error.NO_DATA, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
            else -> {
                RespException(e, Error.UNKNOWN, msg ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}

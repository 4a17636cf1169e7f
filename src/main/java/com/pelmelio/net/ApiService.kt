/*
 * Declares the Retrofit endpoints the app calls, each as a suspend function that returns its body
 * wrapped in ApiResponse. Every path begins with a slash, so Retrofit resolves it against the host
 * of the base URL and drops any path segment the base URL has. Every method sends the header
 * interceptor_tag:dynamic_url, while ControlApiService sends no_auth instead. Because these are
 * suspend functions that return the body type, a non-2xx response throws HttpException, which
 * ApiException.handleException maps using the HTTP status.
 */
package com.pelmelio.net

import com.pelmelio.mvp.response.CheckLoginBean
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.mvp.response.CouponBean
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.PaymentBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.mvp.response.VersionBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 基础接口
 */
interface ApiService {

    @GET("/api/v1/guest/comm/config")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun config(): ApiResponse<ConfigBean>

    /**
     * Bodies are okhttp3.RequestBody, which Retrofit sends untouched, so each caller chooses the
     * content type and encoding for POST endpoints like this one.
     */
    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/auth/register")
    suspend fun register(@Body body: RequestBody): ApiResponse<LoginBean>

    /**
     * A GET on a save path that takes no parameters and reports the outcome as a Boolean.
     */
    @GET("/api/v1/user/invite/save")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun inviteAdd(): ApiResponse<Boolean>

    @GET("/api/v1/user/invite/details")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun inviteDetails(): ApiResponse<List<CommissionBean>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/transfer")
    suspend fun transfer(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/withdraw")
    suspend fun withdraw(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/update")
    suspend fun userUpdate(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * The token travels as a URL query parameter, for example ?token=abc, rather than in a body or
     * header.
     */
    @GET("/api/v1/client/app/getVersion")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun version(@Query("token") token: String): ApiResponse<VersionBean>

    /**
     * Shares its path with ticketList. Adding the id query returns one TicketMsgBean, while
     * ticketList sends no query and expects a list.
     */
    @GET("/api/v1/user/ticket/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun ticketMsg(@Query("id") id: Int): ApiResponse<TicketMsgBean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/close")
    suspend fun ticketClose(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/save")
    suspend fun ticketAdd(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/ticket/reply")
    suspend fun ticketReply(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * Same path as ticketMsg but without id, so the response is parsed as a list.
     */
    @GET("/api/v1/user/ticket/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun ticketList(): ApiResponse<List<TicketBean>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/changePassword")
    suspend fun changePwd(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/comm/sendEmailVerify")
    suspend fun sendEmailVerify(@Body body: RequestBody): ApiResponse<Boolean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/auth/forget")
    suspend fun resetPwd(@Body body: RequestBody): ApiResponse<Boolean>

    /**
     * The quick-login URL comes back as a plain string inside ApiResponse.
     */
    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/auth/getQuickLoginUrl")
    suspend fun quickLoginUrl(@Body body: RequestBody): ApiResponse<String>

    @GET("/api/v1/user/invite/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun invite(): ApiResponse<InviteBean>

    @GET("/api/v1/user/stat/getTrafficLog")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun trafficLog(): ApiResponse<List<TrafficLogBean>>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/passport/auth/login")
    suspend fun login(@Body body: RequestBody): ApiResponse<LoginBean>

    @GET("/api/v1/user/notice/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun notice(): ApiResponse<List<NoticeBean>>

    @GET("/api/v1/pelmelio/config")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun control(): ApiResponse<ControlBean>

    @GET("/api/v1/user/checkLogin")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun checkLogin(): ApiResponse<CheckLoginBean>

    @GET("/api/v1/user/info")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun info(): ApiResponse<InfoBean>

    /**
     * The statistics arrive as a bare list of integers, so callers read them by index.
     */
    @GET("/api/v1/user/getStat")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun stat(): ApiResponse<List<Int>>

    @GET("/api/v1/user/getSubscribe")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun sub(): ApiResponse<SubBean>

    @GET("/api/v1/user/plan/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun planList(): ApiResponse<List<PlanBean>>

    /**
     * Like ticketMsg, the id query turns the path shared with planList into a lookup for a single
     * PlanBean. The Int is sent as its decimal text, for example id=3.
     */
    @GET("/api/v1/user/plan/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun plan(@Query("id") id: Int): ApiResponse<PlanBean>

    @GET("/api/v1/user/order/getPaymentMethod")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun paymentList(): ApiResponse<List<PaymentBean>>

    /**
     * Typed as Any, so callers must check the runtime type of the payload before using it.
     */
    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/order/checkout")
    suspend fun orderCheckout(@Body body: RequestBody): ApiResponse<Any>

    /**
     * trade_no identifies the order. orderDetail uses the same key but returns the full OrderBean
     * instead of an Int.
     */
    @GET("/api/v1/user/order/check")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderCheck(@Query("trade_no") tradNo: String): ApiResponse<Int>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/order/cancel")
    suspend fun orderCancel(@Body body: RequestBody): ApiResponse<Boolean>

    @GET("/api/v1/user/order/fetch")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderList(): ApiResponse<List<OrderBean>>

    @GET("/api/v1/user/order/detail")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun orderDetail(@Query("trade_no") tradNo: String): ApiResponse<OrderBean>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/order/save")
    suspend fun orderSave(@Body body: RequestBody): ApiResponse<String>

    @Headers("interceptor_tag:dynamic_url")
    @POST("/api/v1/user/coupon/check")
    suspend fun checkCoupon(@Body body: RequestBody): ApiResponse<CouponBean>

    /**
     * Uses the user path of comm/config, while config above uses the guest path of the same name.
     */
    @GET("/api/v1/user/comm/config")
    @Headers("interceptor_tag:dynamic_url")
    suspend fun userConfig(): ApiResponse<UserConfigBean>
}

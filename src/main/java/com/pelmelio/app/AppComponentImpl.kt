/*
 * Builds the app's HTTP stack and hands out Retrofit service objects. A tag interceptor reads a
 * per-request header. For dynamic-url requests it moves the request onto the configured API host
 * and adds the login credential. The OkHttp client and the Retrofit instance are created lazily on
 * first service use, and all four services share that one Retrofit and client. The class also acts
 * as the app component, returning itself and the application context.
 */
package com.pelmelio.app

import app.shop.listener.ShopFlag
import app.shop.listener.ShopMarker
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.presenter.LoggingInterceptor
import com.pelmelio.net.ApiService
import com.pelmelio.net.ApiServicePoint
import com.pelmelio.net.ControlApiService
import com.pelmelio.net.ControlLastApiService
import com.pelmelio.net.ControlSpareApiService
import com.pelmelio.ui.HiltComponent
import com.pelmelio.ui.home.NoticeComponent
import com.pelmelio.ui.mine.MarkerInterfaceA
import com.pelmelio.ui.mine.MarkerInterfaceB
import com.pelmelio.ui.mine.MarkerInterfaceC
import com.pelmelio.ui.mine.MarkerInterfaceD
import com.pelmelio.ui.mine.MarkerInterfaceE
import com.pelmelio.ui.mine.MarkerInterfaceF
import com.pelmelio.ui.mine.MarkerInterfaceG
import com.pelmelio.ui.node.NodeComponent
import dagger.hilt.internal.GeneratedComponent
import entrypoint.LoadingAction
import injection.FragmentInjector
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 应用组件：网络客户端与接口
 */
class AppComponentImpl : GeneratedComponent, HiltComponent, ApiServicePoint, AppComponent, NodeComponent,
    NoticeComponent, ShopMarker, ShopFlag, FragmentInjector, LoadingAction,
    MarkerInterfaceA, MarkerInterfaceB, MarkerInterfaceC, MarkerInterfaceD, MarkerInterfaceE, MarkerInterfaceF, MarkerInterfaceG {

    /** 控制器地址，系统属性 pelmelio.control 可改写 */
    private val controlUrl: String = System.getProperty(CONTROL_URL_PROPERTY) ?: DEFAULT_CONTROL_URL

    /** interceptor_tag:dynamic_url 的请求转到当前接口地址并带上登录凭证，no_auth 的请求原样发出 */
    private val tagInterceptor = Interceptor { chain ->
        val request = chain.request()
        // Requests without the tag header pass through untouched. A request with any tag value has
        // the header stripped before sending, so the header is not sent to the server.
        val tag = request.header(TAG_HEADER) ?: return@Interceptor chain.proceed(request)
        val builder = request.newBuilder().removeHeader(TAG_HEADER)
        if (tag == TAG_DYNAMIC_URL) {
            // Only the scheme, host, port and path prefix come from the configured base URL, and
            // the query of the original URL is kept. toHttpUrl throws IllegalArgumentException if
            // baseUrl is not a valid http or https URL.
            val base = ConfigHelper.instance.baseUrl.toHttpUrl()
            // Path join example: a base path of /api/ trims to /api, and a request path of
            // /v1/user then gives /api/v1/user. A base path of just / trims to nothing, which
            // leaves the request path unchanged.
            val url = request.url.newBuilder()
                .scheme(base.scheme).host(base.host).port(base.port)
                .encodedPath(base.encodedPath.trimEnd('/') + request.url.encodedPath)
                .build()
            builder.url(url)
            // The Authorization header is set only when the stored credential is non-empty, and
            // header() replaces any value the caller had set.
            UserHelper.instance.auth.takeIf { it.isNotEmpty() }?.let { builder.header(AUTH_HEADER, it) }
        }
        chain.proceed(builder.build())
    }

    /**
     * Built on first use of retrofit. The tag interceptor is added first, so LoggingInterceptor
     * receives the already rewritten request.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(tagInterceptor)
            .addInterceptor(LoggingInterceptor())
            .build()
    }

    /**
     * Retrofit requires the base URL path to end with '/'. A pelmelio.control override without a
     * trailing slash therefore makes this throw IllegalArgumentException on first service access.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(controlUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    override val singletonComponent: AppComponent get() = this

    override val adapterDependency get() = MyApp.context

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one proxy
     * per service interface.
     */
    private val apiService by lazy { retrofit.create(ApiService::class.java) }
    private val controlApiService by lazy { retrofit.create(ControlApiService::class.java) }
    private val controlSpareApiService by lazy { retrofit.create(ControlSpareApiService::class.java) }
    private val controlLastApiService by lazy { retrofit.create(ControlLastApiService::class.java) }

    override fun apiService(): ApiService = apiService
    override fun controlApiService(): ControlApiService = controlApiService
    override fun controlSpareApiService(): ControlSpareApiService = controlSpareApiService
    override fun controlLastApiService(): ControlLastApiService = controlLastApiService

    companion object {
        const val CONTROL_URL_PROPERTY = "pelmelio.control"
        const val DEFAULT_CONTROL_URL = "http://127.0.0.1:8321/control/"
        private const val TAG_HEADER = "interceptor_tag"
        private const val TAG_DYNAMIC_URL = "dynamic_url"
        private const val AUTH_HEADER = "Authorization"
    }
}

/*
 * Drives the home screen by bridging view requests to the proxy core, the active profile and the
 * backend API. Core calls go through withClash and profile lookups through withProfile inside
 * coroutines started with launch, and their results are pushed back to the view through mView.
 * Subscription loading is a chain: getSub fetches account data, picks a subscription URL by the
 * configured source, and hands it to sub, or to asyncRequest for a list of candidate URLs.
 * checkSub and availability read the active profile to decide whether that chain must run again or
 * whether the profile is usable.
 */
package com.pelmelio.mvp.presenter

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.core.util.SSLSocketClient
import com.pelmelio.app.apiSplicingSubUrl
import com.pelmelio.app.asRequestBody
import com.pelmelio.app.handleSubUrlFlag
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.HomeContract
import com.pelmelio.mvp.request.QuickLoginRequest
import com.pelmelio.remote.Remote
import com.pelmelio.utils.ActivityResultLifecycle
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.withClash
import com.pelmelio.utils.withProfile
import com.pelmelio.view.TipsDialog
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.OooO0o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import logging.AppLogger

class HomePresenter(view: HomeContract.View) : HomeContract.Presenter(view) {
    /**
     * Source of unique registry keys for startActivityForResult, so overlapping launches never
     * register under the same key and steal each other's callbacks.
     */
    private val nextRequestKey = AtomicInteger(0)

    /**
     * 使用 SSLSocketClient 的 SSL 配置构建 OkHttpClient
     */
    internal val client: OkHttpClient by lazy {
        // Built lazily on first access and then reused; it trusts the first trust manager that
        // SSLSocketClient returns.
        OkHttpClient.Builder()
            .sslSocketFactory(SSLSocketClient.sslSocketFactory(), SSLSocketClient.trustManager()[0] as X509TrustManager)
            .hostnameVerifier(SSLSocketClient.hostnameVerifier())
            .build()
    }

    private fun asyncRequest(urls: List<String>) {
        // Runs the candidate URLs in a coroutine so the caller's success callback can return
        // without waiting for them.
        launch {
            asyncRequestUrls(urls)
        }
    }

    /**
     * Suspends until the launched activity returns, giving back the contract's output type.
     */
    internal suspend fun <I, O> startActivityForResult(contracts: ActivityResultContract<I, O>, input: I): O =
        withContext(Dispatchers.Main) {
            // getAndIncrement yields 0, 1, 2… across calls, so each registration gets a distinct
            // key.
            val requestKey = nextRequestKey.getAndIncrement().toString()
            // The registry is driven on the main dispatcher; the callback resumes the suspended
            // coroutine with the result, and start() runs after register and before launch.
            ActivityResultLifecycle().use { lifecycle, start ->
                suspendCoroutine { continuation ->
                    (mContext as ComponentActivity).activityResultRegistry.register(requestKey, lifecycle, contracts) {
                        continuation.resume(it)
                    }.apply { start() }.launch(input)
                }
            }
        }

    /**
     * Calls the task with a progress callback that ignores every FetchStatus; any Exception it
     * throws is printed and swallowed rather than passed to the caller.
     */
    internal suspend fun withProcessing(executeTask: suspend (suspend (FetchStatus) -> Unit) -> Unit) {
        try {
            executeTask { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun sub(url: String) {
        CoroutineScope(Dispatchers.Main).launch(coroutineContext) {
            try {
                // The subscription import runs on the IO dispatcher; the loading indicator is
                // dismissed on both the success and the failure path so it cannot stay on screen.
                withContext(Dispatchers.IO) {
                    subscribeUrl(url)
                }
                mView?.dismissLoading()
            } catch (e: Exception) {
                mView?.dismissLoading()
                e.printStackTrace()
            }
        }
    }

    override fun changeMode(mode: TunnelState.Mode) {
        launch {
            // After the mode is set, the view is told and the mode is read back from the core, so
            // the view shows the core's actual state.
            withClash {
                setMode(mode)
            }
            mView?.onChangeMode()
            clashMode()
            // Only Global mode refreshes the selected-node info, since clashInfo reports on the
            // first proxy provider's group.
            if (mode == TunnelState.Mode.Global) {
                clashInfo()
            }
        }
    }

    override fun clashMode() {
        launch {
            val state = withClash {
                queryTunnelState()
            }
            mView?.onClashMode(state.mode)
        }
    }

    override fun clashInfo() {
        launch {
            // Uses the name of the first Proxy provider as the group to inspect; with no such
            // provider nothing is reported.
            val groupName = withClash {
                queryProviders().filterIsInstance<Provider.Proxy>().firstOrNull()?.name
            } ?: return@launch
            val proxyGroup = withClash {
                queryProxyGroup(groupName, ProxySort.Default)
            }
            proxyGroup.proxies.forEach {
                val selectedName: String? = proxyGroup.now
                // Only the entry matching the group's current selection is reported, at most once
                // per call.
                if (it.name == selectedName) {
                    // When the selected entry is itself a group, its own selection is looked up,
                    // sorted by name, and the view receives that nested group.
                    if (it.type.group) {
                        var selectedProxyGroup: ProxyGroup? = null
                        withClash {
                            selectedProxyGroup = queryProxyGroup(
                                proxyGroup.now,
                                ProxySort.Name
                            )
                        }
                        selectedProxyGroup?.run {
                            // Builds a label such as "Auto(HK-01)" when the nested group has a
                            // selection, or just "Auto" when its now is empty.
                            val selectedNow = proxyGroup.now + if (now.isNotEmpty()) {
                                "($now)"
                            }
                            else {
                                ""
                            }
                            mView?.onClashInfo(
                                this,
                                selectedNow
                            )
                        }
                    }
                    else {
                        mView?.onClashInfo(
                            proxyGroup,
                            proxyGroup.now
                        )
                    }
                }
            }
        }
    }

    val clashRunning: Boolean
        get() = Remote.broadcasts.clashRunning

    override fun startClash() {
        launch {
            // Start-up is delegated to a separate invokable object that receives this presenter.
            HomePresenterStartClash(this@HomePresenter)()
        }
    }

    override fun getSub(showLoading: Boolean) {
        executeRequest(
            onStart = {
                if (showLoading) {
                    // The loading indicator is shown only when the caller asks for it.
                    mView?.showLoading(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                }
            },
            request = {
                apiService.sub()
            },
            onSuccess = { bean ->
                UserHelper.instance.saveSub(bean)
                when (ConfigHelper.instance.controlData?.subUrlSource) {
                    1 -> {
                        sub(bean.subscribe_url.handleSubUrlFlag())
                        AppLogger.log(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                    }
                    2 -> {
                        sub(ConfigHelper.instance.baseUrl.apiSplicingSubUrl().handleSubUrlFlag())
                        AppLogger.log(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                    }
                    3 -> {
                        AppLogger.log(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                        val urls = ConfigHelper.instance.apiData?.api
                        // With no API list configured, source 3 behaves like source 2.
                        if (urls.isNullOrEmpty()) {
                            sub(ConfigHelper.instance.baseUrl.apiSplicingSubUrl().handleSubUrlFlag())
                        }
                        else {
                            asyncRequest(urls)
                        }
                    }
                    else -> {
                        AppLogger.log(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                        sub(bean.subscribe_url.handleSubUrlFlag())
                    }
                }
            },
            onError = { e ->
                mView?.dismissLoading()
                TipsDialog(mContext as Activity).show {
                    content(e.message)
                    // The dialog's positive button retries the whole fetch.
                    positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
                        getSub()
                    }
                }
            }
        )
    }

    override fun quickLoginUrl(request: QuickLoginRequest) {

        executeRequest(
            true,
            request = {
                val body = request.asRequestBody
                apiService.quickLoginUrl(body)
            },
            onSuccess = { url ->
                mView?.onQuickLoginUrl(if (url.isEmpty()) ConfigHelper.instance.baseUrl else url)
            },
            onError = {
                mView?.onQuickLoginUrl(ConfigHelper.instance.baseUrl)
            }
        )
    }

    override fun config() {
        executeRequest(
            true,
            request = {
                apiService.config()
            },
            onSuccess = { bean ->
                mView?.onConfig(bean)
            },
            onError = {
                mView?.onConfigError(it)
            }
        )
    }

    override fun notice() {
        executeRequest(
            request = {
                apiService.notice()
            },
            onSuccess = { list ->
                mView?.onNotice(list)
            },
            onError = {
                mView?.onNoticeError(it)
            }
        )
    }

    override fun checkSub() {
        launch {
            val profile = withProfile {
                queryActive()
            }

            // Without a plan id the account has nothing to import, so the check stops.
            UserHelper.instance.sub?.plan_id
                ?: return@launch
            // expired_at is in seconds and is scaled to milliseconds before comparing; for example
            // 1,700,000,000 becomes 1,700,000,000,000 ms. A missing value counts as 0, so the
            // account is treated as expired.
            val overdue = (UserHelper.instance.sub?.expired_at ?: 0L) * 1000 < DateUtils.currentTimeMillis()
            if (overdue) {
                return@launch
            }
            // The subscription is fetched again, with loading shown, only when there is no active
            // profile or it has not been imported.
            if (profile == null || !profile.imported) {
                getSub(true)
            }
        }
    }

    override fun availability() {
        launch {
            val profile = withProfile {
                queryActive()
            }
            // Reports true only when an active profile exists, is imported and has a non-empty
            // source.
            mView?.availability(profile?.imported == true && profile.source.isNotEmpty())
        }
    }
}

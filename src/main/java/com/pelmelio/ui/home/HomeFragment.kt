/*
 * Drives the home screen: connection state and timer, tunnel mode, node name, notice banner and
 * notice dialogs. main() sets up the binding and a receiver for Clash and profile broadcasts, then
 * hands each Request from the requests channel to handleRequest(). Every broadcast and every
 * onResume() run onClashState(), which updates the connected state and asks the presenter for
 * availability. availability() queries mode and node only when Clash is running, and the answers
 * return through the HomeContract.View callbacks. The receiver registered in main() is
 * unregistered in onDestroyView().
 */
package com.pelmelio.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.kr328.clash.common.compat.registerReceiverCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.TunnelState
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.setParams
import com.pelmelio.base.BaseFragment
import com.pelmelio.databinding.FragmentHomeBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.HomeContract
import com.pelmelio.mvp.model.HomeBannerModel
import com.pelmelio.mvp.presenter.HomePresenter
import com.pelmelio.mvp.request.QuickLoginRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.net.ApiException
import com.pelmelio.utils.DialogQueueUtils
import com.pelmelio.view.PickerBottomSheet
import kotlinx.coroutines.isActive

class HomeFragment : BaseFragment<HomePresenter, HomeFragment.Request>(), HomeContract.View {

    enum class Request {
        OpenNavWebList,
        OpenNodeList,
        ToggleMode,
        ToggleStatus,
        OpenNavWebsite,
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between initLayoutId() and onDestroyView(); reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    var mHomeNavBean: ControlBean.HomeNavBean? = null

    /**
     * This is the picker order for selectMode(), so a picked index maps straight back to a mode
     * here.
     */
    private val mModes = listOf(TunnelState.Mode.Rule, TunnelState.Mode.Global, TunnelState.Mode.Direct)
    /**
     * This is the last mode reported by onClashMode(). It stays null until then, and selectMode()
     * turns null into index 0.
     */
    private var mMode: TunnelState.Mode? = null

    private val mBannerList = mutableListOf<HomeBannerModel>()
    /**
     * The adapter wraps mBannerList itself, the same list that onNotice() refills.
     */
    private val mBannerAdapter by lazy { HomeBannerAdapter(mBannerList) }

    override fun createPresenter() = HomePresenter(this)

    override fun initLayoutId(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.setHomeFragment(this)
        return binding.root
    }

    override suspend fun main() {
        binding.statusBarBinding.statusBar.setParams(h = statusBarHeight)
        mHomeNavBean = ConfigHelper.instance.controlData?.homeNav
        binding.setShowNavButtons(mHomeNavBean?.show == true)
        binding.setShowStatusBar(true)
        binding.banner.setAdapter(mBannerAdapter)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { _, _ -> startActivity(Intent(mActivity, NoticeActivity::class.java)) }

        // Only senders holding RECEIVE_SELF_BROADCASTS reach the receiver; onDestroyView() undoes
        // this registration.
        mActivity?.registerReceiverCompat(receiver, IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
            addAction(Intents.ACTION_PROFILE_CHANGED)
            addAction(Intents.ACTION_PROFILE_UPDATE_COMPLETED)
        }, Permissions.RECEIVE_SELF_BROADCASTS, null)

        // Requests are served one at a time in arrival order; the loop stops once the coroutine is
        // no longer active.
        while (isActive) {
            handleRequest(requests.receive())
        }
    }

    override fun fetchData() {
        // Starts the subscription check and the notice load before queueing the dialogs.
        mPresenter?.checkSub()
        mPresenter?.notice()
        val queue = DialogQueueUtils()
        // Each control notice whose show is true is added to one queue; a null list or a null show
        // adds nothing.
        ConfigHelper.instance.controlData?.noticeList?.filter { it.show == true }?.forEach {
            queue.add(HomeNoticeDialog(mActivity!!, it))
        }
        queue.show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the connection state each time the fragment resumes, whether or not a
        // broadcast came in.
        onClashState()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED,
                Intents.ACTION_CLASH_STOPPED,
                Intents.ACTION_PROFILE_CHANGED,
                Intents.ACTION_PROFILE_UPDATE_COMPLETED -> onClashState()
            }
        }
    }

    private fun onClashState() {
        // A missing presenter counts as not running.
        val running = mPresenter?.clashRunning == true
        // The chronometer restarts or stops only when the state changes, so a repeated started
        // broadcast keeps the elapsed time running.
        if (running != binding.connected) {
            if (running) {
                // The base is set to now, so the timer counts from zero at connection.
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.start()
            } else {
                binding.chronometer.stop()
            }
        }
        binding.setConnected(running)
        // Each state update also re-checks availability, which leads on to availability() below.
        mPresenter?.availability()
    }

    fun selectMode() {
        PickerBottomSheet(mActivity!!, binding.bottomSheet).show {
            // Preselects the current mode; a null mMode gives indexOf -1, which is raised to 0
            // (Rule).
            data(mModes.map { it.name }, mModes.indexOf(mMode).coerceAtLeast(0))
            // The index is valid for mModes because the names were mapped from it in the same
            // order.
            done { index -> mPresenter?.changeMode(mModes[index]) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mActivity?.unregisterReceiver(receiver)
        // Drops the binding so the destroyed view tree is not kept; binding access after this
        // throws.
        _binding = null
    }

    override fun availability(available: Boolean) {
        // Both availability and a running service are needed; otherwise the mode and node labels
        // keep their old values.
        if (available && mPresenter?.clashRunning == true) {
            mPresenter?.clashMode()
            mPresenter?.clashInfo()
        }
    }

    override fun onConfig(configBean: ConfigBean) {
        ConfigHelper.instance.saveAppUrl(configBean.app_url)
        // Saves app_url before requesting the quick-login URL, which onQuickLoginUrl() then opens
        // in a browser.
        mPresenter?.quickLoginUrl(QuickLoginRequest())
    }

    override fun onConfigError(e: ApiException.RespException) {
        showError(e.message)
    }

    override fun onClashInfo(group: ProxyGroup, now: String) {
        binding.setNodeName(now)
    }

    override fun onClashMode(mode: TunnelState.Mode) {
        // Kept so that selectMode() can preselect this mode.
        mMode = mode
        binding.setModeLabel(mode.name)
    }

    override fun onChangeMode() {
        // After a mode change, the node label is refreshed through onClashInfo().
        mPresenter?.clashInfo()
    }

    override fun onQuickLoginUrl(url: String) {
        mActivity?.openBrowserUrl(url)
    }

    override fun onNotice(notice: List<NoticeBean>) {
        // Clears and refills mBannerList in place, because the adapter was built with this same
        // list, then hands the banner a copy; for example, three notices give three banners.
        mBannerList.clear()
        notice.mapTo(mBannerList) { HomeBannerModel(it.img_url, it.title) }
        binding.banner.setDatas(mBannerList.toList())
    }

    override fun onNoticeError(e: ApiException.RespException) {
        // A failed load empties the banner instead of keeping the old items.
        binding.banner.setDatas(emptyList<HomeBannerModel>())
    }
}

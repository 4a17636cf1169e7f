/*
 * Shows the account page: subscription, traffic, balances and badges, with a pull-to-refresh that
 * fetchData() starts. main() binds the view and sets rows from ConfigHelper's control data. It
 * then passes each Request from the requests channel to a MineRequestHandler. The presenter
 * answers through onSub(), onInfo() and onStat(), which keep the beans in public fields and fill
 * the views.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.dateFormat
import com.pelmelio.app.flowAutoShow
import com.pelmelio.app.toPriceShow
import com.pelmelio.base.BaseFragment
import com.pelmelio.databinding.FragmentMineBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.MineContract
import com.pelmelio.mvp.presenter.MinePresenter
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.ui.shop.OrderDetailActivity
import kotlin.jvm.internal.OooO0o_2

class MineFragment : BaseFragment<MinePresenter, MineFragment.Request>(), MineContract.View {

    enum class Request {
        OpenShop,
        OpenPlanConfig,
        OpenResetTraffic,
        OpenOrderList,
        OpenWallet,
        OpenInvite,
        OpenTicket,
        OpenTrafficLog,
        OpenSetting,
        OpenChat,
        ShowLogoutDialog
    }

    private var _binding: FragmentMineBinding? = null
    private val binding get() = _binding!!

    var toShop: (() -> Unit)? = null

    /**
     * Each of these stays null until its presenter callback arrives.
     */
    var mSubBean: SubBean? = null
    var mInfoBean: InfoBean? = null
    var mUserConfigBean: UserConfigBean? = null

    override fun createPresenter(): MinePresenter = MinePresenter(this)

    override fun initLayoutId(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override suspend fun main() {
        ImmersionBar.setStatusBarView(this, binding.statusBarBinding.statusBar)
        val controlData = ConfigHelper.instance.controlData
        binding.setFragment(this)
        // The row shows unless control data says false, so missing control data still shows it.
        binding.setTrafficLogShown(controlData?.trafficLogShow != false)
        // The chat row needs a non-empty crispId; null control data hides it.
        binding.setChatRowShown(!controlData?.crispId.isNullOrEmpty())
        initRefreshLayout(binding.refreshLayout)
        val handler = MineRequestHandler(this)
        // The loop suspends between requests and ends when the channel closes or the coroutine is
        // cancelled.
        for (request in requests) {
            handler.handle(request)
        }
    }

    override fun fetchData() {
        binding.refreshLayout.isRefreshing = true
        mPresenter?.onRefresh()
    }

    override fun onSub(subscribeBean: SubBean) {
        mSubBean = subscribeBean
        binding.setBean(subscribeBean)
        // The plan config row needs a plan_id, and the reset traffic row needs the plan's
        // reset_price.
        binding.setPlanConfigShown(subscribeBean.plan_id != null)
        binding.setResetTrafficShown(subscribeBean.plan?.reset_price != null)
        // expired_at is scaled by 1000 before dateFormat(), so 100 becomes 100000; a null value
        // falls back to the fixed text.
        binding.tvPlanExpire.text = subscribeBean.expired_at?.let { (it * 1000).dateFormat() }
            ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        // Used traffic is u plus d, with null counted as 0; for example, u 300 and d 700 give
        // 1000.
        val used = (subscribeBean.u ?: 0) + (subscribeBean.d ?: 0)
        val total = subscribeBean.transfer_enable ?: 0
        binding.tvFlow.text = "${used.toDouble().flowAutoShow()} / ${total.toDouble().flowAutoShow()}"
        // The percentage uses Long integer division before narrowing, so 1000 of 4000 gives 25; a
        // total of 0 or less shows 0 and avoids dividing by zero.
        binding.progressIndicator.progress = if (total > 0) (used * 100 / total).toInt() else 0
    }

    override fun onInfo(info: InfoBean, config: UserConfigBean) {
        mInfoBean = info
        mUserConfigBean = config
        binding.tvPurse.text = info.balance.toPriceShow()
        binding.tvInvite.text = info.commission_balance.toPriceShow()
    }

    override fun onStat(list: List<Int>) {
        // Counts are read by position, with 0 for orders and 1 for tickets; a short list hides the
        // missing badge.
        binding.viewOrderBadge.isVisible = (list.getOrNull(0) ?: 0) > 0
        binding.viewTicketBadge.isVisible = (list.getOrNull(1) ?: 0) > 0
    }

    override fun onOrderSave(tradeNo: String?) {
        // Does nothing once the fragment has no activity; otherwise the trade number goes under a
        // key from OooO0o_2.OooOOO0.
        mActivity?.let {
            it.startActivity(
                Intent(it, OrderDetailActivity::class.java).putExtras(
                    bundleOf(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to tradeNo)
                )
            )
        }
    }
}

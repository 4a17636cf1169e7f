package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.base.BaseFragment
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.ui.mine.MineFragment
import com.pelmelio.view.BezierLayout
import com.pelmelio.view.MyTextView
import callback.ClickDispatcher
import callback.ClickListener

open class FragmentMineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : com.pelmelio.databinding.FragmentMineBinding(bindingComponent, root,
        bindings[1] as BezierLayout?, bindings[18] as LinearProgressIndicator?,
        bindings[0] as SwipeRefreshLayout?, bindings[16] as ViewStatusBarTransBinding?,
        bindings[19] as MyTextView?, bindings[22] as MyTextView?, bindings[17] as MyTextView?,
        bindings[21] as MyTextView?, bindings[20] as View?, bindings[23] as View?), ClickDispatcher {

    // The views are mapped once here and the shared ones are handed to the base binding.
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds))

    @JvmField
    var _dirtyFlags: Long = -1L

    @JvmField
    val settingRowOnClickListener: ClickListener?

    @JvmField
    val shopRowOnClickListener: ClickListener?

    @JvmField
    val trafficLogRowOnClickListener: ClickListener?

    @JvmField
    val chatRowOnClickListener: ClickListener?

    @JvmField
    val walletRowOnClickListener: ClickListener?

    @JvmField
    val logoutRowOnClickListener: ClickListener?

    @JvmField
    val ticketRowOnClickListener: ClickListener?

    @JvmField
    val orderListRowOnClickListener: ClickListener?

    @JvmField
    val inviteRowOnClickListener: ClickListener?

    @JvmField
    val resetTrafficRowOnClickListener: ClickListener?

    @JvmField
    val planConfigRowOnClickListener: ClickListener?

    public final override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x80L
        }
        statusBarBinding.invalidateAll()
        requestRebind()
    }

    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (statusBarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return when (variableId) {
            17 -> {
                setPlanRowShown(variable as Boolean)
                return true
            }
            11 -> {
                setChatRowShown(variable as Boolean)
                return true
            }
            18 -> {
                setBean(variable as SubBean?)
                return true
            }
            14 -> {
                setPlanConfigShown(variable as Boolean)
                return true
            }
            7 -> {
                setFragment(variable as MineFragment?)
                return true
            }
            15 -> {
                setResetTrafficShown(variable as Boolean)
                return true
            }
            else -> false
        }
    }

    final override fun setPlanRowShown(PlanRowShown: Boolean) : Unit {
        this.planRowShown = PlanRowShown
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }
    final override fun setChatRowShown(ChatRowShown: Boolean) : Unit {
        this.chatRowShown = ChatRowShown
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }
    final override fun setBean(Bean: SubBean?) : Unit {
        this.bean = Bean
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }
    final override fun setPlanConfigShown(PlanConfigShown: Boolean) : Unit {
        this.planConfigShown = PlanConfigShown
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x10L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }
    final override fun setFragment(Fragment: MineFragment?) : Unit {
        this.fragment = Fragment
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x20L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }
    final override fun setResetTrafficShown(ResetTrafficShown: Boolean) : Unit {
        this.resetTrafficShown = ResetTrafficShown
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x40L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return externalSet0(`object` as ViewStatusBarTransBinding?, fieldId)
            }
        }
        return false
    }
    private fun externalSet0(statusBarBinding: ViewStatusBarTransBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        this._dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) : Unit {
        super.setLifecycleOwner(lifecycleOwner)
        statusBarBinding.setLifecycleOwner(lifecycleOwner)
    }

    public final override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val androidxDatabindingExpValue0 = this.planRowShown
        var boolean1: Int = 0;
        val maxValue1: Long = dirtyFlags and 0x82L
        if (maxValue1 != 0L) {
            if (maxValue1 != 0L) {
                if (androidxDatabindingExpValue0) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }
            boolean1 = if (androidxDatabindingExpValue0) View.VISIBLE else View.GONE
        }
        val androidxDatabindingExpValue1 = this.chatRowShown
        var chatRowVisibility: Int = 0;
        val maxValue3: Long = dirtyFlags and 0x84L
        if (maxValue3 != 0L) {
            if (maxValue3 != 0L) {
                if (androidxDatabindingExpValue1) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            chatRowVisibility = if (androidxDatabindingExpValue1) View.VISIBLE else View.GONE
        }
        var int2: Int = 0;
        var boolean3: Int = 0;
        val bean10: SubBean? = this.bean
        var email: String? = null
        var planName: String? = null
        val maxValue2: Long = dirtyFlags and 0x88L
        if (maxValue2 != 0L) {
            var planId: Int? = null
            var plan: PlanBean? = null
            if (bean10 != null) {
                planId = bean10.plan_id
                email = bean10.email
                plan = bean10.plan
            }
            val hasPlanId = planId != null
            val noPlanId = planId == null
            if (maxValue2 != 0L) {
                if (hasPlanId) {
                    dirtyFlags = dirtyFlags or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
            if (((dirtyFlags and 0x88L) != 0L)) {
                if (noPlanId) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            planName = plan?.name
            int2 = if (hasPlanId) View.VISIBLE else View.GONE
            boolean3 = if (noPlanId) View.VISIBLE else View.GONE
        }
        val androidxDatabindingExpValue4 = this.planConfigShown
        var boolean5: Int = 0;
        val maxValue6: Long = dirtyFlags and 0x90L
        if (maxValue6 != 0L) {
            if (maxValue6 != 0L) {
                if (androidxDatabindingExpValue4) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            boolean5 = if (androidxDatabindingExpValue4) View.VISIBLE else View.GONE
        }
        val androidxDatabindingExpValue8 = this.resetTrafficShown
        var boolean9: Int = 0;
        val maxValue10: Long = dirtyFlags and 0xC0L
        if (maxValue10 != 0L) {
            if (maxValue10 != 0L) {
                if (androidxDatabindingExpValue8) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            boolean9 = if (androidxDatabindingExpValue8) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x80L) != 0L) {
             this.inviteRow.setOnClickListener(inviteRowOnClickListener)
             this.chatRow.setOnClickListener(chatRowOnClickListener)
             this.ticketRow.setOnClickListener(ticketRowOnClickListener)
             this.trafficLogRow.setOnClickListener(trafficLogRowOnClickListener)
             this.settingRow.setOnClickListener(settingRowOnClickListener)
             this.logoutRow.setOnClickListener(logoutRowOnClickListener)
             this.planConfigRow.setOnClickListener(planConfigRowOnClickListener)
             this.resetTrafficRow.setOnClickListener(resetTrafficRowOnClickListener)
             this.shopRow.setOnClickListener(shopRowOnClickListener)
             this.orderListRow.setOnClickListener(orderListRowOnClickListener)
             this.walletRow.setOnClickListener(walletRowOnClickListener)
        }
        if ((dirtyFlags and 0x84L) != 0L) {
            this.chatRow.setVisibility(chatRowVisibility)
        }
        if ((dirtyFlags and 0x82L) != 0L) {
            this.trafficLogRow.setVisibility(boolean1)
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            TextViewBindingAdapter.setText(this.emailText,
                    email)
            this.emailContainer.setVisibility(int2)
            TextViewBindingAdapter.setText(this.planNameText,
                    planName)
            this.shopRow.setVisibility(boolean3)
        }
        if ((dirtyFlags and 0x90L) != 0L) {
            this.planConfigRow.setVisibility(boolean5)
        }
        if ((dirtyFlags and 0xC0L) != 0L) {
            this.resetTrafficRow.setVisibility(boolean9)
        }

        executeBindingsOn(statusBarBinding)
    }

    companion object {
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts =
                {
                    val includes = ViewDataBinding.IncludedLayouts(24)
                    includes.setIncludes(
                            1,
                            arrayOf("view_status_bar_trans"),
                            intArrayOf(16),
                            intArrayOf( R.layout.view_status_bar_trans )
                    )
                    includes
                }()
        @JvmField
        val sViewsWithIds: SparseIntArray =
                {
                    val viewIds = SparseIntArray()
                    viewIds.put(R.id.tv_plan_expire, 17)
                    viewIds.put(R.id.progress, 18)
                    viewIds.put(R.id.tv_flow, 19)
                    viewIds.put(R.id.view_order_badge, 20)
                    viewIds.put(R.id.tv_purse, 21)
                    viewIds.put(R.id.tv_invite, 22)
                    viewIds.put(R.id.view_ticket_badge, 23)
                    viewIds
                }()
    }
    final override fun dispatchClick(flag: Int): Unit {
        when (flag) {
            1 -> {
                val fragmentGetRequest: BaseFragment? = this.fragment
                val androidxDatabindingExpValue6 = fragmentGetRequest
                androidxDatabindingExpValue6?.request(MineFragment.Request.OpenPlanConfig)
            }
            2 -> {
                val fragmentGetRequest3: BaseFragment? = this.fragment
                val androidxDatabindingExpValue7 = fragmentGetRequest3
                androidxDatabindingExpValue7?.request(MineFragment.Request.OpenResetTraffic)
            }
            3 -> {
                val fragmentGetRequest6: BaseFragment? = this.fragment
                val androidxDatabindingExpValue8 = fragmentGetRequest6
                androidxDatabindingExpValue8?.request(MineFragment.Request.OpenShop)
            }
            4 -> {
                val fragmentGetRequest11: BaseFragment? = this.fragment
                val androidxDatabindingExpValue9 = fragmentGetRequest11
                androidxDatabindingExpValue9?.request(MineFragment.Request.OpenOrderList)
            }
            5 -> {
                val fragmentGetRequest15: BaseFragment? = this.fragment
                val androidxDatabindingExpValue10 = fragmentGetRequest15
                androidxDatabindingExpValue10?.request(MineFragment.Request.OpenWallet)
            }
            6 -> {
                val fragmentGetRequest18: BaseFragment? = this.fragment
                val androidxDatabindingExpValue11 = fragmentGetRequest18
                androidxDatabindingExpValue11?.request(MineFragment.Request.OpenInvite)
            }
            7 -> {
                val fragmentGetRequest21: BaseFragment? = this.fragment
                val androidxDatabindingExpValue12 = fragmentGetRequest21
                androidxDatabindingExpValue12?.request(MineFragment.Request.OpenChat)
            }
            8 -> {
                val fragmentGetRequest24: BaseFragment? = this.fragment
                val androidxDatabindingExpValue13 = fragmentGetRequest24
                androidxDatabindingExpValue13?.request(MineFragment.Request.OpenTicket)
            }
            9 -> {
                val fragmentGetRequest27: BaseFragment? = this.fragment
                val androidxDatabindingExpValue14 = fragmentGetRequest27
                androidxDatabindingExpValue14?.request(MineFragment.Request.OpenTrafficLog)
            }
            10 -> {
                val fragmentGetRequest30: BaseFragment? = this.fragment
                val androidxDatabindingExpValue15 = fragmentGetRequest30
                androidxDatabindingExpValue15?.request(MineFragment.Request.OpenSetting)
            }
            11 -> {
                val fragmentGetRequest33: BaseFragment? = this.fragment
                val androidxDatabindingExpValue16 = fragmentGetRequest33
                androidxDatabindingExpValue16?.request(MineFragment.Request.ShowLogoutDialog)
            }
            else -> {
            }
        }
    }
    @JvmField
    val chatRow: LinearLayoutCompat
    @JvmField
    val emailText: MyTextView
    @JvmField
    val shopRow: ShadowLayout
    @JvmField
    val emailContainer: ShadowLayout
    @JvmField
    val resetTrafficRow: ShadowLayout
    @JvmField
    val logoutRow: ShadowLayout
    @JvmField
    val planConfigRow: ShadowLayout
    @JvmField
    val orderListRow: LinearLayoutCompat
    @JvmField
    val walletRow: LinearLayoutCompat
    @JvmField
    val inviteRow: LinearLayoutCompat
    @JvmField
    val trafficLogRow: LinearLayoutCompat
    @JvmField
    val planNameText: MyTextView
    @JvmField
    val settingRow: LinearLayoutCompat
    @JvmField
    val ticketRow: LinearLayoutCompat
    init {
        this.bezierLayout.setTag(null)
        this.inviteRow = bindings[10] as LinearLayoutCompat
        this.inviteRow.setTag(null)
        this.chatRow = bindings[11] as LinearLayoutCompat
        this.chatRow.setTag(null)
        this.ticketRow = bindings[12] as LinearLayoutCompat
        this.ticketRow.setTag(null)
        this.trafficLogRow = bindings[13] as LinearLayoutCompat
        this.trafficLogRow.setTag(null)
        this.settingRow = bindings[14] as LinearLayoutCompat
        this.settingRow.setTag(null)
        this.logoutRow = bindings[15] as ShadowLayout
        this.logoutRow.setTag(null)
        this.emailText = bindings[2] as MyTextView
        this.emailText.setTag(null)
        this.emailContainer = bindings[3] as ShadowLayout
        this.emailContainer.setTag(null)
        this.planNameText = bindings[4] as MyTextView
        this.planNameText.setTag(null)
        this.planConfigRow = bindings[5] as ShadowLayout
        this.planConfigRow.setTag(null)
        this.resetTrafficRow = bindings[6] as ShadowLayout
        this.resetTrafficRow.setTag(null)
        this.shopRow = bindings[7] as ShadowLayout
        this.shopRow.setTag(null)
        this.orderListRow = bindings[8] as LinearLayoutCompat
        this.orderListRow.setTag(null)
        this.walletRow = bindings[9] as LinearLayoutCompat
        this.walletRow.setTag(null)
        this.refreshLayout.setTag(null)
        setContainedBinding(this.statusBarBinding)
        setRootTag(root)
        this.settingRowOnClickListener = ClickListener(this, 10)
        this.shopRowOnClickListener = ClickListener(this, 3)
        this.trafficLogRowOnClickListener = ClickListener(this, 9)
        this.chatRowOnClickListener = ClickListener(this, 7)
        this.walletRowOnClickListener = ClickListener(this, 5)
        this.logoutRowOnClickListener = ClickListener(this, 11)
        this.ticketRowOnClickListener = ClickListener(this, 8)
        this.orderListRowOnClickListener = ClickListener(this, 4)
        this.inviteRowOnClickListener = ClickListener(this, 6)
        this.resetTrafficRowOnClickListener = ClickListener(this, 2)
        this.planConfigRowOnClickListener = ClickListener(this, 1)
        invalidateAll()
    }
}

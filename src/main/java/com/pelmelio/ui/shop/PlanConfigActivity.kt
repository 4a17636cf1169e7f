/*
 * Shows one plan for sale, lets the user pick a billing cycle and apply a coupon, then places an
 * order. main checks the plan id from the intent, wires the clicks and both lists, and asks the
 * presenter for the plan. The presenter answers through onPlan, onPlanError, onCheckCoupon and
 * onOrderSave. Plan, user config and coupon are kept in fields, and handleBalance rebuilds the
 * price rows from them and the selected cycle whenever one of them changes. A successful order
 * opens OrderDetailActivity and leaves this screen.
 */
package com.pelmelio.ui.shop

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.dp
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.spaceView
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastError
import com.pelmelio.app.toastWarning
import com.pelmelio.databinding.ActivityPlanConfigBinding
import com.pelmelio.databinding.ViewPlanDetailBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.PlanConfigContract
import com.pelmelio.mvp.model.PayCycleModel
import com.pelmelio.mvp.model.ShopDetailItemModel
import com.pelmelio.mvp.presenter.PlanConfigPresenter
import com.pelmelio.mvp.request.CheckCouponRequest
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.CouponBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import io.openinstall.api.OpenInstall
import kotlin.jvm.internal.OooO0o_2

/**
 * Implements the contract's View callbacks and one click listener shared by the back button,
 * textPeriod and both cards.
 */
class PlanConfigActivity : Hilt_PlanConfigActivity<PlanConfigPresenter, Any>(),
        PlanConfigContract.View, View.OnClickListener {

    private lateinit var binding: ActivityPlanConfigBinding

    /**
     * Read from the launching intent on first use; 0 means the extra was absent, and main then
     * shows a dialog and stops.
     */
    private val mId by lazy { readPlanIdExtra() }
    private var mPlanBean: PlanBean? = null
    private var mUserConfigBean: UserConfigBean? = null
    private var mCouponBean: CouponBean? = null
    /**
     * Currency symbol put in front of every price text; onPlan and handleBalance replace it from
     * the user config, and showDetail reads it.
     */
    private var symbol = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

    /**
     * Must be assigned before main runs, because initRecyclerView reads it and an unset lateinit
     * throws on access.
     */
    lateinit var rvAdapter: PayCycleAdapter

    /**
     * Built lazily and never added to the activity layout; showDetail passes its root to
     * bottomSheet.
     */
    private val mPlanDetailBinding by lazy { inflatePlanDetailBinding() }

    /**
     * Like rvAdapter, this must be set before main, because initDetailLayout attaches it and adds
     * spacers to it.
     */
    lateinit var mShopDetailAdapter: ShopDetailAdapter

    /**
     * Stores the binding before returning its root, because initStatusBar and main read binding
     * and need this to have run first.
     */
    override fun initLayoutId() = ActivityPlanConfigBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun initStatusBar() = with(ImmersionBar.with(this)) {
        transparentStatusBar()
        statusBarColor(R.color.white)
        statusBarDarkFont(true)
        // The !! throws if the toolbar's status bar binding is null.
        statusBarView(binding.toolbar.statusBarBinding!!.statusBar)
        keyboardEnable(true)
        init()
    }

    override fun createPresenter() = PlanConfigPresenter(this)

    /**
     * An id of 0 ends setup here, so no listener or list is wired and no plan request is sent.
     */
    override suspend fun main() {
        if (mId == 0) {
            showFinishDialog(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            return
        }
        binding.toolbar.titleText.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbar.rightButton.isVisible = false
        binding.toolbar.backButton.setOnClickListener(this)
        binding.textPeriod.setOnClickListener(this)
        binding.cardSecond.setOnClickListener(this)
        binding.cardFirst.setOnClickListener(this)
        initRecyclerView()
        initDetailLayout()
        // The reply arrives through onPlan on success or onPlanError on failure.
        mPresenter?.plan(mId)
    }

    /**
     * Prepares the sheet content once; the 12 dp header and 28 dp footer spacers pad the top and
     * bottom of the detail list.
     */
    private fun initDetailLayout() = with(mPlanDetailBinding) {
        closeButton.setOnClickListener {
            binding.bottomSheet.hide(null)
        }
        val layoutManager = LinearLayoutManager(this@PlanConfigActivity)
        recyclerView.run {
            setLayoutManager(layoutManager)
            adapter = mShopDetailAdapter
        }
        mShopDetailAdapter.addHeaderView(spaceView(0, 12.dp))
        mShopDetailAdapter.addFooterView(spaceView(0, 28.dp))
        detailLayout.isVisible = false
        line.isVisible = false
    }

    private fun initRecyclerView() = with(binding) {
        planList.run {
            // Cycles are laid out three to a row.
            layoutManager = GridLayoutManager(this@PlanConfigActivity, 3)
            adapter = rvAdapter
        }
        rvAdapter.addChildClickViewIds(R.id.sl_item)
        // Keeps one cycle checked: every checked row is cleared and redrawn, the tapped row is
        // checked and refreshed, and handleBalance reprices for it.
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val item = rvAdapter.getItem(position)
            if (view.id == R.id.sl_item) {
                rvAdapter.data.indices.forEach { i ->
                    val before = rvAdapter.data[i]
                    if (before.checked) {
                        before.checked = false
                        rvAdapter.notifyItemChanged(i)
                    }
                }
                item.checked = true
                rvAdapter.setData(position, item)
                handleBalance()
            }
        }
    }

    /**
     * Rebuilds the title and price rows from rvAdapter.currentItem(), the user config and any
     * coupon. With no current item the price counts as 0. The coupon row is shown only while a
     * coupon is held. Example: a type 1 coupon of 200 on a price of 1000 gives a total of 800.
     */
    private fun handleBalance() = with(binding) {
        val item = rvAdapter.currentItem()
        symbol = mUserConfigBean?.currency_symbol ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        val currency = mUserConfigBean?.currency ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        var discount = 0
        val price = item?.price ?: 0
        textSubmit.text = "${mPlanBean?.name}${item?.cycle}"
        textCancel.text = "$symbol${price.toPriceShow()}"
        rowPlan.isVisible = false
        if (mCouponBean != null) {
            rowPlan.isVisible = true
            textDesc.text = mCouponBean?.name
            val type = mCouponBean?.type
            // Type 1 is a fixed amount, type 2 a percentage of the price
            if (type == 1) {
                discount = mCouponBean?.value ?: 0
            } else if (type == 2) {
                // toInt truncates the fraction. For example, a price of 999 with a value of 15
                // gives 149.85, which becomes 149, so the total is 850.
                discount = (price * ((mCouponBean?.value ?: 0) / 100.0)).toInt()
            }
            textUnit.text = "- $symbol${discount.toPriceShow()}"
        }
        textPrice.text = "$symbol ${(price - discount).toPriceShow()} $currency"
    }

    /**
     * Stores the plan and config for later pricing and for the detail sheet. It then adds one pay
     * cycle for each non-null price, in a fixed order from month to one-time, converting each
     * price with toInt.
     */
    override fun onPlan(bean: PlanBean, config: UserConfigBean): Unit = with(binding) {
        this@PlanConfigActivity.mPlanBean = bean
        this@PlanConfigActivity.mUserConfigBean = config
        textPlanName.text = bean.name.toString()
        textHint.text = bean.transfer_enable.matchTrafficUnlimited()
        symbol = config.currency_symbol ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        rvAdapter.currencySymbol = config.currency_symbol ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        val bottomList = arrayListOf<PayCycleModel>()
        bean.month_price?.let {
            bottomList.add(PayCycleModel(it.toInt(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        }
        bean.quarter_price?.let {
            bottomList.add(PayCycleModel(it.toInt(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        }
        bean.half_year_price?.let {
            bottomList.add(PayCycleModel(it.toInt(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        }
        bean.year_price?.let {
            bottomList.add(PayCycleModel(it.toInt(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        }
        bean.two_year_price?.let {
            bottomList.add(PayCycleModel(it.toInt(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        }
        bean.three_year_price?.let {
            bottomList.add(PayCycleModel(it.toInt(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        }
        bean.onetime_price?.let {
            bottomList.add(PayCycleModel(it.toInt(), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        }
        // A plan with no price cannot be bought, so a dialog is shown whose button leaves the
        // screen.
        if (bottomList.isEmpty()) {
            showFinishDialog(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            return
        }
        // Checks only index 0, the first available cycle in that order, before handing the list to
        // the adapter.
        bottomList.indices.filter { it == 0 }.forEach { bottomList[it].checked = true }
        rvAdapter.setList(bottomList)
        handleBalance()
    }

    /**
     * Parses the error message as an ApiResponse JSON. It prefers the last email error, then the
     * last password error, then the response message. If parsing fails or gives nothing, the raw
     * exception message is shown.
     */
    override fun onPlanError(e: ApiException.RespException) {
        val errorObj = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        val msg = errorObj?.run {
            errors?.email?.last() ?: errors?.password.let { if (it != null) it.last() else message }
        } ?: e.message
        showFinishDialog(msg)
    }

    /**
     * A dialog with one button that leaves the screen through backPressed.
     */
    private fun showFinishDialog(msg: String?) = TipsDialog(this).show {
        content(msg)
        hideNegative()
        positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), callback = {
            backPressed()
        })
    }

    /**
     * Result of checkCoupon: the new coupon replaces any earlier one, and the totals are
     * recomputed with its discount.
     */
    override fun onCheckCoupon(bean: CouponBean) = with(binding) {
        mCouponBean = bean
        handleBalance()
    }

    /**
     * Passes the trade number to OrderDetailActivity as an extra, then leaves this screen through
     * backPressed.
     */
    override fun onOrderSave(tradeNo: String) {
        startActivity(Intent(this, OrderDetailActivity::class.java).putExtras(bundleOf(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to tradeNo)))
        backPressed()
    }

    /**
     * The when compares the clicked view against the bound views; a click on any other view does
     * nothing.
     */
    override fun onClick(v: View?): Unit = with(binding) {
        when (v) {
            toolbar.backButton -> {
                // Back first closes an open detail sheet and leaves the screen only when no sheet
                // is showing.
                if (bottomSheet.isShow) {
                    bottomSheet.hide(null)
                } else {
                    backPressed()
                }
            }
            textPeriod -> {
                // Shop description content from the control data, matched by plan id, comes first;
                // the plan's own content is the fallback.
                var tipsContent = ConfigHelper.instance.controlData?.shop?.description?.find {
                    it.id == mPlanBean?.id
                }?.content
                if (tipsContent.isNullOrEmpty()) {
                    tipsContent = mPlanBean?.content
                }
                if (tipsContent.isNullOrEmpty()) {
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastWarning()
                    return
                }
                var list: MutableList<ShopDetailItemModel>? = null
                // A parse failure is swallowed and leaves list null, so the check below shows the
                // same warning as missing content.
                try {
                    list = Gson().fromJson(tipsContent, object : TypeToken<MutableList<ShopDetailItemModel>>() {}.type)
                } catch (e: Exception) {
                }
                if (list.isNullOrEmpty()) {
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastWarning()
                    return
                }
                showDetail(list)
            }
            cardSecond -> {
                // An empty code shows an error toast and sends no request; otherwise the result
                // comes back through onCheckCoupon.
                val code = editPlanName.editableText.toString()
                if (code.isEmpty()) {
                    return OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
                }
                val request = CheckCouponRequest().apply {
                    this.code = code
                    plan_id = mId
                }
                mPresenter?.checkCoupon(request)
            }
            cardFirst -> {
                val showBuyTip = ConfigHelper.instance.controlData?.buyTip
                // The tip dialog appears only when show is true and both title and content are
                // non-empty. Its positive button goes on to confirmBuy, and its negative button
                // leaves the screen.
                if (showBuyTip?.show == true && showBuyTip.title?.isNotEmpty() == true && showBuyTip.content?.isNotEmpty() == true) {
                    TipsDialog(this@PlanConfigActivity).show {
                        title(showBuyTip.title)
                        content(showBuyTip.content)
                        negative(callback = {
                            backPressed()
                        })
                        positive(callback = {
                            confirmBuy()
                        })
                    }
                } else {
                    confirmBuy()
                }
            }
        }
    }

    /**
     * A null plan_id, or one equal to mId, skips the confirmation dialog and orders at once.
     */
    private fun confirmBuy() {
        val planId = UserHelper.instance.info?.plan_id
        // The user already holds another plan: ask before placing the order
        if (planId != null && planId != mId) {
            TipsDialog(this).show {
                content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), callback = {
                    this@PlanConfigActivity.mPresenter?.orderSave(OrderSaveRequest().apply {
                        // The period comes from the adapter's current item and may be null. A
                        // coupon code is sent only after a coupon has been checked.
                        this.period = rvAdapter.currentItem()?.cycleKey
                        this.plan_id = mId
                        mCouponBean?.let { coupon_code = it.code }
                    })
                })
            }
            return
        }
        // Recorded with a value of 1 only on this direct path, just before the order request.
        OpenInstall.getInstance().saveEvent(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 1)
        mPresenter?.orderSave(OrderSaveRequest().apply {
            this.period = rvAdapter.currentItem()?.cycleKey
            this.plan_id = mId
            mCouponBean?.let { coupon_code = it.code }
        })
    }

    /**
     * The header price and period come from the first non-null price, in the same order onPlan
     * uses, not from the selected cycle. When there is no price, both texts are left empty.
     */
    private fun showDetail(list: MutableList<ShopDetailItemModel>) = with(binding) {
        val item = mPlanBean
        val (price, period) = when {
            item?.month_price != null -> item.month_price.toPriceShow() to OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            item?.quarter_price != null -> item.quarter_price.toPriceShow() to OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            item?.half_year_price != null -> item.half_year_price.toPriceShow() to OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            item?.year_price != null -> item.year_price.toPriceShow() to OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            item?.two_year_price != null -> item.two_year_price.toPriceShow() to OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            item?.three_year_price != null -> item.three_year_price.toPriceShow() to OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            item?.onetime_price != null -> item.onetime_price.toPriceShow() to OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            else -> "" to ""
        }
        mPlanDetailBinding.nameText.text = item?.name
        mPlanDetailBinding.balanceText.text = "$symbol $price"
        mPlanDetailBinding.typeText.text = period
        mPlanDetailBinding.trafficText.text = item?.transfer_enable.matchTrafficUnlimited()
        mShopDetailAdapter.setList(list)
        bottomSheet.show(mPlanDetailBinding.root)
    }

    private fun inflatePlanDetailBinding(): ViewPlanDetailBinding = ViewPlanDetailBinding.inflate(LayoutInflater.from(this), null, false)

    /**
     * Returns 0 when the intent lacks the extra, which main treats as no plan.
     */
    private fun readPlanIdExtra() = intent.getIntExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
}

/*
 * Shows a list of plans and, for a tapped plan, a bottom-sheet detail panel. fetchData asks
 * mPresenter for config and info, and the presenter answers through onPlanList or onPlanListError,
 * which fill rvAdapter with plans or an error view. A tap on sl_root or sl_detail resolves the
 * plan's detail JSON. It then either opens PlanConfigActivity straight away or calls showDetail,
 * which fills the lazily inflated detail binding and shows it in bottomSheet. handleBuyClick and
 * the price line read state set by earlier calls: mPlanBean comes from showDetail and
 * currencySymbol from onPlanList.
 */
package com.pelmelio.ui.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.shop.listener.ShopClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelmelio.R
import com.pelmelio.app.dp
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.setErrorView
import com.pelmelio.app.setParams
import com.pelmelio.app.spaceView
import com.pelmelio.app.toPriceShow
import com.pelmelio.databinding.FragmentShopBinding
import com.pelmelio.databinding.ViewPlanDetailBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.ShopContract
import com.pelmelio.mvp.model.ShopDetailItemModel
import com.pelmelio.mvp.presenter.ShopPresenter
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import kotlin.jvm.internal.OooO0o_2

/**
 * Implements ShopContract.View so that ShopPresenter, built in createPresenter with this fragment,
 * can deliver plan results back here.
 */
class ShopFragment : Hilt_ShopFragment<ShopPresenter,Any>() ,ShopContract.View {

    private var _binding: FragmentShopBinding? = null
    /**
     * _binding is set in initLayoutId and cleared in onDestroyView, so any read of binding outside
     * that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Inflated on first access, which happens in initDetailLayout, without a parent; it is
     * attached only when showDetail passes its root to bottomSheet.show.
     */
    private val mPlanDetailBinding by lazy {
        createPlanDetailBinding(this)
    }

    /**
     * Prefixed to the price in showDetail and replaced in onPlanList, so a detail opened before
     * the first list arrives uses this initial value.
     */
    private var currencySymbol = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

    /**
     * lateinit: must be assigned before main runs, because initRecyclerView reads it and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var rvAdapter: ShopAdapter

    /**
     * The plan last shown in the detail panel; handleBuyClick does nothing while it is null.
     */
    private var mPlanBean: PlanBean? = null

    /**
     * Same lateinit rule as rvAdapter; initDetailLayout reads it.
     */
    lateinit var mShopDetailAdapter: ShopDetailAdapter

    override fun initLayoutId(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        _binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override suspend fun main() {
        binding.statusBarBinding.statusBar.setParams(h = statusBarHeight)
        initDetailLayout()
        initRefreshLayout(binding.swipeRefresh)
        initRecyclerView()
    }

    override fun fetchData() {
        // Turns the refresh spinner on before both requests; the ?. calls skip both silently when
        // mPresenter is null.
        binding.swipeRefresh.isRefreshing = true
        mPresenter?.config()
        mPresenter?.info()
    }

    companion object {
        private fun createPlanDetailBinding(fragment: ShopFragment) =
            inflatePlanDetailBinding(fragment)

        @SuppressLint("SetTextI18n")
        private fun inflatePlanDetailBinding(fragment: ShopFragment): ViewPlanDetailBinding {
            return ViewPlanDetailBinding.inflate(LayoutInflater.from(fragment.mActivity))
        }

        @SuppressLint("SetTextI18n")
        private fun handleItemChildClick(
            fragment: ShopFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = fragment.rvAdapter.getItem(position)
            when (view.id) {
                R.id.sl_root, R.id.sl_detail -> {
                    // Detail content comes first from ConfigHelper's shop descriptions with a
                    // matching id; the plan's own content field is used only when that is null or
                    // empty.
                    var content =
                        ConfigHelper.instance.controlData?.shop?.description?.find { it.id == item.id }?.content
                    if (content.isNullOrEmpty()) {
                        content = item.content
                    }
                    // With no content at all, the panel is skipped and PlanConfigActivity opens
                    // with item.id in its extras.
                    if (content.isNullOrEmpty()) {
                        fragment.mActivity?.startActivity(
                            Intent(fragment.mActivity, PlanConfigActivity::class.java).putExtras(
                                bundleOf(
                                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to item.id
                                )
                            )
                        )
                        return
                    }
                    // Malformed JSON, or a JSON null that trips the !!, is caught and becomes an
                    // empty list. For example, "{}" fails to parse as a list and "[]" parses
                    // empty; both then open PlanConfigActivity below.
                    val shopList: List<ShopDetailItemModel> =
                        try {
                            Gson().fromJson<List<ShopDetailItemModel>>(
                                content,
                                object : TypeToken<List<ShopDetailItemModel>>() {}.type
                            )!!
                        } catch (e: Exception) {
                            arrayListOf()
                        }

                    if (shopList.isEmpty()) {
                        fragment.mActivity?.startActivity(
                            Intent(fragment.mActivity, PlanConfigActivity::class.java).putExtras(
                                bundleOf(
                                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to item.id
                                )
                            )
                        )
                        return
                    }
                    fragment.showDetail(item, shopList)
                }
            }
        }

        @JvmStatic
        fun handleBuyClick(fragment: ShopFragment, view: View) {
            // Uses mPlanBean rather than a list position, so it targets whichever plan showDetail
            // displayed last.
            fragment.mPlanBean?.let {
                fragment.mActivity?.startActivity(
                    Intent(
                        fragment.mActivity,
                        PlanConfigActivity::class.java
                    ).putExtras(bundleOf(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to it.id)))
            }
        }

        @JvmStatic
        fun handleCloseDetailClick(fragment: ShopFragment, view: View) {
            fragment.binding.bottomSheet.dismiss(null)
        }
    }


    private fun initDetailLayout() {
        mPlanDetailBinding.apply {
            detailLayout.setOnClickListener(ShopClickListener(this@ShopFragment, 1))
            closeButton.setOnClickListener(ShopClickListener(this@ShopFragment, 0))
            // Attaches the detail adapter to the panel's list, with 12dp of space above the rows
            // and 28dp below.
            mShopDetailAdapter
                .apply {
                    mPlanDetailBinding.recyclerView.setLayoutManager(LinearLayoutManager(mActivity))
                    mPlanDetailBinding.recyclerView.setAdapter(mShopDetailAdapter)
                    addHeaderView(spaceView(0, 12.dp))
                    addFooterView(spaceView(0, 28.dp))
                }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView
            .apply {
                layoutManager = LinearLayoutManager(mActivity)
                adapter = rvAdapter
                // 12dp spacer above the plan rows.
                rvAdapter.addHeaderView(
                    spaceView(
                        0,
                        12.dp
                    )
                )
            }
        rvAdapter.apply {
            loadMoreModule.setOnLoadMoreListener {

            }
            // Only these two child ids raise item-child clicks, and they are the ids that
            // handleItemChildClick switches on.
            addChildClickViewIds(R.id.sl_root, R.id.sl_detail)
            setOnItemChildClickListener { adapter, view, position ->
                handleItemChildClick(this@ShopFragment, adapter, view, position)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDetail(item: PlanBean, list: List<ShopDetailItemModel>) {
        mPlanBean = item
        var priceShow = ""
        var priceTips = ""
        // The first non-null price wins, in the order month, quarter, half-year, year, two-year,
        // three-year, one-time. For example, a plan with a null month_price that has both
        // year_price and onetime_price shows the year price. If every price is null, both strings
        // stay empty.
        when {
            item.month_price != null -> {
                priceShow = item.month_price.toPriceShow()
                priceTips = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }

            item.quarter_price != null -> {
                priceShow = item.quarter_price.toPriceShow()
                priceTips = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }

            item.half_year_price != null -> {
                priceShow = item.half_year_price.toPriceShow()
                priceTips = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }

            item.year_price != null -> {
                priceShow = item.year_price.toPriceShow()
                priceTips = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }

            item.two_year_price != null -> {
                priceShow = item.two_year_price.toPriceShow()
                priceTips = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }

            item.three_year_price != null -> {
                priceShow = item.three_year_price.toPriceShow()
                priceTips = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }

            item.onetime_price != null -> {
                priceShow = item.onetime_price.toPriceShow()
                priceTips = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }
        }
        mPlanDetailBinding.apply {
            nameText.text = item.name
            // Rendered as the symbol, a space, then the string from toPriceShow.
            balanceText.text = "${currencySymbol} $priceShow"
            typeText.text = priceTips
            trafficText.text = item.transfer_enable.matchTrafficUnlimited()
            mShopDetailAdapter.setList(list)
        }

        binding.bottomSheet.show(mPlanDetailBinding.root)
    }

    /**
     * Returns false when the back press was consumed by closing an open sheet, and true when no
     * sheet was showing.
     */
    fun shouldOnBackPressed(): Boolean {
        if (binding.bottomSheet.isShowing()) {
            //关闭面板
            binding.bottomSheet.dismiss(null)
            return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Closing the sheet here means the fragment never resumes with the panel still open.
        binding.bottomSheet.dismiss(null)
    }

    override fun onPlanList(planList: List<PlanBean>, config: UserConfigBean) {
        // The fragment and the adapter get the same symbol, so list rows and the detail price
        // match.
        currencySymbol = config.currency_symbol
            ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        rvAdapter.currencySymbol =
            config.currency_symbol
                ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        rvAdapter.setList(planList)
        // Marks loading as finished, since all plans arrive in this one call.
        rvAdapter.loadMoreModule.loadMoreEnd()
        // An empty result still replaces the list, then shows an error view in place of rows.
        if (planList.isEmpty()) {
            rvAdapter.setErrorView(
                OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
        }
    }

    override fun onPlanListError(e: ApiException.RespException) {
        // e.message is parsed as a JSON ApiResponse; a parse failure is logged and treated as
        // null.
        val parsedApiResponse = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java) as ApiResponse<*>?
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // Precedence: last email error, then last password error, then the response message, then
        // the raw e.message. For example, email errors [a, b] yield b.
        val errorMsg = if (parsedApiResponse != null) {
            parsedApiResponse.errors?.email?.last()
                ?: parsedApiResponse.errors?.password.let { password ->
                    if (password != null) password.last() else parsedApiResponse.message
                }
                ?: e.message
        } else {
            e.message
        }
        // Clears the old rows so the error view is the only content.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(errorMsg)
    }

    override fun createPresenter(): ShopPresenter {
        return ShopPresenter(this)
    }
}

/*
 * Shows one order, looked up by the trade number passed in the intent, and lets the user pick a
 * payment method, pay or cancel. main() checks the trade number, wires the click listeners and
 * hands the number to the presenter, whose result arrives in onOrderDetail. For a status 0 order,
 * that callback builds the payment list once. Payment methods then arrive through onPaymentList or
 * onPaymentListError. The checked item in that list supplies the method for checkout, and
 * onOrderCheckout opens the returned string in a browser. Both error callbacks parse the exception
 * message as a JSON ApiResponse to pick a field error before falling back to the raw message.
 */
package com.pelmelio.ui.shop

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.dateFormat
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.setErrorText
import com.pelmelio.app.toPriceShow
import com.pelmelio.app.toastError
import com.pelmelio.databinding.ActivityOrderDetailBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.OrderDetailContract
import com.pelmelio.mvp.model.PaymentModel
import com.pelmelio.mvp.presenter.OrderDetailPresenter
import com.pelmelio.mvp.request.OrderCheckoutRequest
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.PaymentBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import io.openinstall.api.OpenInstall
import javax.inject.Inject
import kotlin.jvm.internal.OooO0o_2

@AndroidEntryPoint
class OrderDetailActivity : Hilt_OrderDetailActivity<OrderDetailPresenter, Any>(),
    OrderDetailContract.View, View.OnClickListener {

    /**
     * Assigned in initLayoutId; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityOrderDetailBinding

    @Inject
    lateinit var rvAdapter: PaymentAdapter

    /**
     * Read once on first access; a missing extra becomes an empty string, which main() rejects by
     * finishing the screen.
     */
    private val mTradeNo by lazy { intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: "" }
    /**
     * Label for the negative button of the order error dialog, with a fixed fallback when the
     * extra is absent.
     */
    private val mBackTag by lazy {
        intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }
    /**
     * Keeps initRecyclerView to a single run even when onOrderDetail is called again after a
     * retry.
     */
    private var mRvInitialized = false

    override fun initLayoutId(): View {
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Offsets the toolbar by the status bar height so its content sits below the status bar.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setTitleBar(
            this, ImmersionBar.getStatusBarHeight(this),
            binding.toolbar.toolbarLayout
        )
    }

    /**
     * With no trade number, it toasts and finishes, returning before any presenter call; otherwise
     * it wires the views and only then starts the load.
     */
    override suspend fun main() {
        if (mTradeNo.isEmpty()) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastError()
            finish()
            return
        }
        binding.toolbar.titleText.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbar.rightButton.isVisible = false
        binding.toolbar.backButton.setOnClickListener(this)
        binding.cardBottom.setOnClickListener(this)
        binding.cardTop.setOnClickListener(this)
        // Both presenter calls are skipped silently if mPresenter is null, leaving the screen
        // empty.
        mPresenter?.tradeNo = mTradeNo
        mPresenter?.orderDetail()
    }

    private fun initRecyclerView() {
        binding.goodsList.layoutManager = LinearLayoutManager(this)
        binding.goodsList.adapter = rvAdapter
        rvAdapter.addChildClickViewIds(R.id.sl_item)
        // Tapping sl_item clears every checked row, notifying each one, then checks the tapped
        // row. For example, with A checked and C tapped, row 0 is cleared and row 2 becomes
        // checked. Tapping the already checked row clears it and sets it again, so it stays
        // selected.
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val payment = rvAdapter.getItem(position)
            if (view.id == R.id.sl_item) {
                // keep a single payment method selected
                for (i in rvAdapter.data.indices) {
                    if (rvAdapter.data[i].checked) {
                        rvAdapter.data[i].checked = false
                        rvAdapter.notifyItemChanged(i)
                    }
                }
                payment.checked = true
                rvAdapter.setData(position, payment)
            }
        }
        mRvInitialized = true
    }

    override fun onClick(v: View?) {
        if (v == binding.toolbar.backButton) {
            finish()
        } else if (v == binding.cardBottom) {
            // Cancelling happens only from the dialog's positive action, never directly from the
            // tap.
            TipsDialog(this).show {
                content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                positive {
                    this@OrderDetailActivity.mPresenter?.orderCancel()
                }
            }
        } else if (v == binding.cardTop) {
            // The method is the id of rvAdapter.currentItem(), so it is null when that returns
            // null.
            mPresenter?.orderCheckout(OrderCheckoutRequest().apply {
                trade_no = mTradeNo
                method = rvAdapter.currentItem()?.id
            })
        }
    }

    /**
     * The four optional rows are hidden first so a repeated call does not keep rows from an
     * earlier status. A status outside 0 to 4 leaves them hidden, but the shared fields below
     * still fill in.
     */
    override fun onOrderDetail(b: OrderBean, config: UserConfigBean) {
        binding.rowFive.isVisible = false
        binding.cardBottom.isVisible = false
        binding.rowThree.isVisible = false
        binding.rowSeven.isVisible = false
        when (b.status) {
            0 -> {
                binding.cardBottom.isVisible = true
                binding.rowThree.isVisible = true
                binding.rowSeven.isVisible = true
                // The flag guard stops a second load from adding the same child click id and
                // listener again.
                if (!mRvInitialized) initRecyclerView()
                mPresenter?.orderCheck()
                // Maps the period to a label and the plan price for that period. An unknown period
                // gives an empty label and a null price, and so does a null plan.
                val total = when (b.period) {
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.month_price)
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.quarter_price)
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.half_year_price)
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.year_price)
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.two_year_price)
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.three_year_price)
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.onetime_price)
                    OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> Pair(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), b.plan?.reset_price)
                    else -> Pair("", null)
                }
                // Kotlin's nullable string plus turns a null plan name into the text "null" here.
                binding.textCoupon.text = b.plan?.name + "" + total.first
                binding.textReceipt.text =
                    config.currency_symbol + total.second.toPriceShow()
                // When there is a discount, the bottom bar shows it with a "- " prefix; when there
                // is none, the bar is hidden.
                b.discount_amount?.let { discount ->
                    binding.bottomBar.isVisible = true
                    binding.textDiscount.text =
                        "- " + config.currency_symbol + discount.toPriceShow()
                } ?: run { binding.bottomBar.isVisible = false }
                // Built as symbol, space, formatted total, space, currency code.
                binding.textTotal.text =
                    config.currency_symbol + " " + b.total_amount.toPriceShow() + " " + config.currency
                // The tip dialog appears only when show is true and both title and content are
                // non-empty, and again on every status 0 load.
                ConfigHelper.instance.controlData?.payTip?.let { payTip ->
                    if (payTip.show == true && !payTip.title.isNullOrEmpty() && !payTip.content.isNullOrEmpty()) {
                        TipsDialog(this).show {
                            title(payTip.title)
                            content(payTip.content)
                            positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                            hideNegative()
                        }
                    }
                }
            }

            // Status 1 also calls orderCheck, but unlike status 0 it neither shows the payment
            // rows nor builds the list.
            1 -> {
                binding.rowFive.isVisible = true
                binding.orderImage.setImageResource(R.drawable.ic_order_exclamation)
                binding.textRemark.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.textPrice.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                mPresenter?.orderCheck()
            }

            2 -> {
                binding.rowFive.isVisible = true
                binding.orderImage.setImageResource(R.drawable.ic_order_warning)
                binding.textRemark.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.textPrice.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }

            3, 4 -> {
                binding.rowFive.isVisible = true
                binding.orderImage.setImageResource(R.drawable.ic_order_success)
                binding.textRemark.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                binding.textPrice.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            }
        }
        // Everything from here runs for every status.
        val name = b.plan?.name
        binding.textName.text = name
        val cycle = when (b.period) {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            else -> ""
        }
        binding.textAmount.text = cycle
        val traffic = b.plan?.transfer_enable.matchTrafficUnlimited()
        binding.textPhone.text = traffic
        binding.textTradeNo.text = b.trade_no
        // Each optional amount shows its row when present and hides it when null. The pairs are:
        // discount to rowTwo/textTime, surplus to rowSix/textFreight, balance to
        // rowOne/textOrderNo, and refund to rowFour/textAddress.
        b.discount_amount?.let {
            binding.rowTwo.isVisible = true
            binding.textTime.text = it.toPriceShow()
        } ?: run { binding.rowTwo.isVisible = false }
        b.surplus_amount?.let {
            binding.rowSix.isVisible = true
            binding.textFreight.text = it.toPriceShow()
        } ?: run { binding.rowSix.isVisible = false }
        b.balance_amount?.let {
            binding.rowOne.isVisible = true
            binding.textOrderNo.text = it.toPriceShow()
        } ?: run { binding.rowOne.isVisible = false }
        b.refund_amount?.let {
            binding.rowFour.isVisible = true
            binding.textAddress.text = it.toPriceShow()
        } ?: run { binding.rowFour.isVisible = false }
        // created_at is in seconds and is scaled to milliseconds, so 1700000000 becomes
        // 1700000000000. A null value formats as 0.
        binding.textStatus.text = ((b.created_at ?: 0L) * 1000).dateFormat()
    }

    override fun onOrderDetailError(e: ApiException.RespException) {
        // If parsing fails, the stack trace is printed and r is null, which falls through to the
        // raw message.
        val r = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        // Message precedence is the last email error, then the last password error, then
        // r.message, then e.message.
        val message = if (r != null) {
            r.errors?.email?.last() ?: r.errors.let { errors ->
                val password = errors?.password
                if (password != null) password.last() else r.message
            } ?: e.message
        } else {
            e.message
        }
        TipsDialog(this).show {
            title(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            content(message)
            // Negative leaves the screen. Positive retries orderDetail, which on success runs
            // onOrderDetail again.
            negative(mBackTag) { backPressed() }
            positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) { this@OrderDetailActivity.mPresenter?.orderDetail() }
        }
    }

    override fun onPaymentList(b: List<PaymentBean>) {
        val temp = arrayListOf<PaymentModel>()
        for (i in b.indices) {
            // The first method is pre-checked so checkout has a default. Later taps move the flag
            // through the click listener.
            val model = PaymentModel().apply {
                id = b[i].id
                name = b[i].name
                payment = b[i].payment
                icon = b[i].icon
                checked = i == 0
            }
            temp.add(model)
        }
        rvAdapter.setList(temp)
        if (temp.isEmpty())
            // An empty result shows an error text inside the list, and mPaymentEmpty records the
            // emptiness for the presenter.
            rvAdapter.setErrorText(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mPresenter?.mPaymentEmpty = temp.isEmpty()
    }

    override fun onPaymentListError(e: ApiException.RespException) {
        // Set before parsing, so a failed load counts as having no payment methods whatever the
        // message turns out to be.
        mPresenter?.mPaymentEmpty = true
        val r = try {
            GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
        } catch (e1: Exception) {
            e1.printStackTrace()
            null
        }
        val message = if (r != null) {
            r.errors?.email?.last() ?: r.errors.let { errors ->
                val password = errors?.password
                if (password != null) password.last() else r.message
            } ?: e.message
        } else {
            e.message
        }
        // The error is shown inside the list area rather than in a dialog.
        rvAdapter.setErrorText(message)
    }

    override fun onOrderCheckout(data: ApiResponse<Any>) {
        // The event is saved with value 1 before the type is checked, so it is recorded for every
        // checkout response.
        OpenInstall.getInstance()
            .saveEvent(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 1L)
        // Types 0 and 1 both open the data in a browser, but only when it is a String. Any other
        // type or data shape does nothing further.
        when (data.type) {
            0 -> {
                if (data.data is String) {
                    openBrowserUrl(data.data)
                }
            }

            1 -> {
                if (data.data is String) {
                    openBrowserUrl(data.data)
                }
            }
        }
    }

    /**
     * The presenter receives this activity as its view, which is how onOrderDetail and the other
     * callbacks reach it.
     */
    override fun createPresenter() = OrderDetailPresenter(this)

}

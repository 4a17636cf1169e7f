/*
 * Exercises the order screens against the panel: a pending order's detail, checkout through the
 * browser or the balance, cancelling, the panel's refusals, the order list reached from the Mine
 * tab, and the traffic-reset order. Orders are made directly in the panel's store with placeOrder,
 * givePlan and markPaid. Screens are then built with Robolectric and polled with waitUntil until
 * the panel's replies arrive. Each outcome is checked twice: on screen through the detail's data
 * binding, and in the store, which status reads under its lock.
 */
package com.pelmelio

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelmelio.databinding.ActivityOrderDetailBinding
import com.pelmelio.databinding.FragmentMineBindingImpl
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.mine.OrderListActivity
import com.pelmelio.ui.shop.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel get() = panelRule.panel
    /**
     * Shadow of the application; its queue of started activities is where intents are read when
     * they are not taken from one activity's shadow.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val email = "order@example.com"
    /**
     * Unix time in seconds one day ahead (now plus 86400), computed again on every read; used as a
     * plan's expiry.
     */
    private val inADay get() = System.currentTimeMillis() / 1000 + 86400

    @Before
    fun seed() {
        panel.addUser(email, "password123")
        panelRule.signIn(email)
    }

    /**
     * Reads an order's status code under the store's lock. The tests expect 0 while it is unpaid,
     * 3 once the balance pays it and 2 once it is cancelled.
     */
    private fun status(tradeNo: String) = synchronized(panel.store()) { panel.store().order(tradeNo).status }

    /** The order detail as the order list opens it: the trade number under the (blank) extra key. */
    private fun openDetail(tradeNo: String?): Pair<OrderDetailActivity, ActivityOrderDetailBinding> {
        // An explicit intent built on the application context, because no activity exists yet.
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
        // A null tradeNo leaves the extra out; that is the case in which the detail finishes at
        // once.
        if (tradeNo != null) intent.putExtra("", tradeNo)
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // contentBinding is generic, and the declared return type fixes it to
        // ActivityOrderDetailBinding.
        return activity to activity.contentBinding()
    }

    private fun openMine(): FragmentMineBindingImpl {
        // Stores the control config before MainActivity is built, so the activity starts with it.
        seedControl(panel)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // item_mine switches to the Mine tab. The fragment is then awaited until it is resumed and
        // its subscription data has come back from the panel.
        main.findViewById<View>(R.id.item_mine)!!.performClick()
        val mine = main.mMineFragment
        waitUntil { mine.isResumed && mine.mSubBean != null }
        return DataBindingUtil.getBinding(mine.requireView())!!
    }

    @Test
    fun pendingOrderShowsItsDetailPaysInTheBrowserAndTurnsPaidWhenTheGatewayReportsIt() {
        // Places a month of plan 1; placeOrder returns the new trade number.
        val tradeNo = panel.placeOrder(email, 1, "month_price", null)
        // Turns on the pay tip, so the detail opens with a Payment dialog that is confirmed first.
        seedControl(panel) { getAsJsonObject("payTip").addProperty("show", true) }
        val (detail, binding) = openDetail(tradeNo)
        val tip = latestTips()
        assertEquals("Payment", tip.binding.tvTitle.text.toString())
        tip.press(positive = true)
        // The panel returns two payment methods.
        waitUntil { detail.rvAdapter.data.size == 2 }
        assertEquals(listOf("Basic", "100", tradeNo, "¥ 10.00 CNY"),
            listOf(binding.textName, binding.textPhone, binding.textTradeNo, binding.textTotal).map { it.text.toString() })
        // For a pending order the checkout and cancel cards show, and rowFive stays hidden until
        // the order is paid.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(binding.cardTop, binding.cardBottom, binding.rowFive).map { it.visibility })
        val methods = listRows(binding.goodsList, R.id.sl_item)
        assertEquals(listOf("Alipay", "Card"), methods.map { it.textOf(R.id.tv_name) })
        // Choosing the second method makes it the only checked entry in the adapter.
        methods[1].performClick()
        assertEquals(listOf(false, true), detail.rvAdapter.data.map { it.checked })

        // Checkout answers the gateway's page, which opens in the browser; the order stays unpaid
        binding.cardTop.performClick()
        // The checkout request runs off the main thread, so the browser intent turns up only while
        // polling.
        waitUntil { app.peekNextStartedActivity() != null }
        val browser = app.nextStartedActivity
        // The pay link carries the trade number and the chosen method as a query parameter.
        assertEquals(panel.url() + "/pay/" + tradeNo + "?method=2", browser.dataString)
        assertEquals("", browser.action)
        assertEquals(0, status(tradeNo))
        assertEquals(View.GONE, binding.rowFive.visibility)

        // The status poll shows the order paid once the gateway reports it
        panel.markPaid(tradeNo)
        // The detail polls the order status on its own schedule, so up to 15 seconds are allowed
        // for rowFive to appear.
        waitUntil(15) { binding.rowFive.visibility == View.VISIBLE }
        // Once the order is paid, the cancel card and rowSeven are hidden.
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.cardBottom, binding.rowSeven).map { it.visibility })
    }

    @Test
    fun orderCoveredByTheBalanceIsPaidAtCheckoutAndAPendingOrderCanBeCancelled() {
        // Gives the user a balance large enough that the order's shown total drops to 0.00.
        synchronized(panel.store()) { panel.store().user(email).balance = 1500 }
        seedControl(panel)
        val covered = panel.placeOrder(email, 1, "month_price", null)
        val (_, paid) = openDetail(covered)
        waitUntil { paid.textTotal.text.toString() == "¥ 0.00 CNY" }
        // textOrderNo shows the plan's 10.00 price, while the total shows what is left to pay.
        assertEquals("10.00", paid.textOrderNo.text.toString())
        // Checkout with nothing left to pay settles the order at once: rowFive appears and the
        // store reads status 3.
        paid.cardTop.performClick()
        waitUntil { paid.rowFive.visibility == View.VISIBLE }
        assertEquals(3, status(covered))

        // A month of plan 2 at 20.00 stays pending, and it is cancelled through cardBottom and its
        // confirmation dialog.
        val pending = panel.placeOrder(email, 2, "month_price", null)
        val (_, binding) = openDetail(pending)
        waitUntil { binding.textTotal.text.toString() == "¥ 20.00 CNY" }
        binding.cardBottom.performClick()
        latestTips().press(positive = true)
        waitUntil { binding.rowFive.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.cardBottom.visibility)
        assertEquals(2, status(pending))
    }

    @Test
    fun orderDetailLeavesWithoutATradeNumberAndShowsThePanelsRefusals() {
        seedControl(panel)
        // Without a trade number the detail finishes during setup.
        assertTrue(openDetail(null).first.isFinishing)

        // An order the panel does not know: its reason, and a way back labelled with the (blank-keyed) extra
        val (unknown, _) = openDetail("20260101000000000000")
        val refused = latestTips()
        assertEquals("Order does not exist or has been paid", refused.binding.tvContent.text.toString())
        assertEquals("20260101000000000000", refused.binding.tvNegative.text.toString())
        // Dismissing the refusal finishes the detail.
        refused.press(positive = false)
        assertTrue(unknown.isFinishing)

        // No payment method enabled: the list says so and checkout shows the panel's refusal
        synchronized(panel.store()) { panel.store().payments.forEach { it.enable = false } }
        val tradeNo = panel.placeOrder(email, 1, "month_price", null)
        val (detail, binding) = openDetail(tradeNo)
        waitUntil { detail.rvAdapter.hasEmptyView() && detail.rvAdapter.emptyLayout!!.childCount > 0 }
        binding.cardTop.performClick()
        // Checkout still goes out with no method. The panel's message comes back as a toast, and
        // no browser is started.
        waitUntil { latestToast() == "Payment method is not available" }
        assertNull(app.peekNextStartedActivity())
    }

    @Test
    fun ordersRowOpensTheUsersOrdersAndAnOrderOpensItsDetail() {
        // A paid month of plan 1, then a pending year of plan 2. The list shows the later order
        // first.
        val paid = panel.placeOrder(email, 1, "month_price", null)
        panel.markPaid(paid)
        val pending = panel.placeOrder(email, 2, "year_price", null)
        val binding = openMine()
        binding.orderListRow.performClick()
        waitUntil { app.peekNextStartedActivity() != null }
        val toList = app.nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, toList.component?.className)

        val list = Robolectric.buildActivity(OrderListActivity::class.java, toList).setup().get()
        waitUntil { list.rvAdapter.data.size == 2 }
        val orders = listRows(list.findViewById(R.id.recycler_view)!!, R.id.ll_item)
        assertEquals(listOf("Pro", "Basic"), orders.map { it.textOf(R.id.tv_name) })
        // Prices show two decimals: 240.00 for the year of Pro and 10.00 for the month of Basic.
        assertEquals(listOf("240.00", "10.00"), orders.map { it.textOf(R.id.tv_price) })
        // The date pattern is blank
        assertEquals(listOf("", ""), orders.map { it.textOf(R.id.tv_date) })
        // The first row is the pending Pro order, and its intent carries that trade number under
        // the blank key.
        orders[0].performClick()
        val toDetail = shadowOf(list).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, toDetail.component?.className)
        assertEquals(pending, toDetail.getStringExtra(""))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, toDetail).setup().get()
        val detailBinding = detail.contentBinding<ActivityOrderDetailBinding>()
        // The detail opened from the list loads the same order.
        waitUntil { detailBinding.textTradeNo.text.toString() == pending }
    }

    @Test
    fun orderListShowsTheErrorViewWhenThereAreNoOrdersOrThePanelIsDown() {
        seedControl(panel)
        // With no orders placed, the list shows its error view.
        val empty = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        waitUntil { empty.rvAdapter.hasEmptyView() && empty.rvAdapter.emptyLayout!!.childCount > 0 }
        assertTrue(empty.rvAdapter.data.isEmpty())
        // Once the panel is stopped, the request fails, and the list must still end on the error
        // view with no rows.
        panel.stop()
        val down = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        waitUntil { down.rvAdapter.hasEmptyView() && down.rvAdapter.emptyLayout!!.childCount > 0 }
        assertTrue(down.rvAdapter.data.isEmpty())
    }

    @Test
    fun resetTrafficDialogSendsAnOrderForTheCurrentPlanUpToTheBlankPeriod() {
        // Puts the user on plan 1 until inADay, which makes the Mine tab show the reset row.
        panel.givePlan(email, 1, inADay, 1L shl 30, 0)
        val binding = openMine()
        waitUntil { binding.resetTrafficRow.visibility == View.VISIBLE }
        binding.resetTrafficRow.performClick()
        latestTips().press(positive = true)
        // The reset period key is blank, so the panel refuses the order
        waitUntil { latestToast() == "Plan period cannot be empty" }
        // lastParams returns the form of the latest request to that path. The order was sent with
        // an empty period and plan_id 1.
        val sent = panel.lastParams("/api/v1/user/order/save")!!
        assertEquals(listOf("", "1"), listOf("period", "plan_id").map { sent[it].asString })
        // The refused order never reaches the store.
        assertTrue(synchronized(panel.store()) { panel.store().orders.isEmpty() })
    }
}

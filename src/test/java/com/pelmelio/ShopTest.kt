/*
 * Holds list, text and dialog helpers shared by the UI tests, and ShopTest, which covers the shop
 * tab and the plan screen against the panel PanelRule runs. Each test signs in one user and then
 * seeds the control data in its own way, for example excluding a plan or turning the buy tip on.
 * openPlan starts PlanConfigActivity with a plan id under a blank extra key, the key the shop's
 * intents are also read back with. Plan prices are kept in hundredths and shown with two decimals,
 * and the coupon tests check the arithmetic on the screen. The order test checks what the panel
 * received through lastParams and its store.
 */
package com.pelmelio

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.pelmelio.databinding.ActivityPlanConfigBinding
import com.pelmelio.databinding.FragmentShopBinding
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.view.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowDialog

/** Children of a list laid out at phone size, less header and footer spaces. */
internal fun listRows(list: RecyclerView, id: Int): List<View> {
    // RecyclerView only adds children during layout, so the list is measured 480 wide with up to
    // 4000 of height and laid out before its children are read.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 480, list.measuredHeight)
    // Keeps only the children that have the id or contain it, which drops spacer rows that have
    // neither.
    return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.id == id || it.findViewById<View>(id) != null }
}

/**
 * The !! makes a missing view fail with a NullPointerException at the lookup.
 */
internal fun View.textOf(id: Int) = findViewById<TextView>(id)!!.text.toString()

/** The tips dialog on screen. */
internal fun latestTips(): TipsDialog {
    // Waits until the latest dialog is a TipsDialog that is showing, so a dialog that has already
    // been dismissed is not returned.
    waitUntil { (ShadowDialog.getLatestDialog() as? TipsDialog)?.isShowing == true }
    return ShadowDialog.getLatestDialog() as TipsDialog
}

/** Clicks the dialog's positive or negative button. */
internal fun TipsDialog.press(positive: Boolean) {
    (if (positive) binding.tvPositive else binding.tvNegative).performClick()
    // Runs the work the click posted to the main looper before returning, so the caller sees its
    // result.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel get() = panelRule.panel
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun seed() {
        panel.addUser("shop@example.com", "password123")
        panelRule.signIn("shop@example.com")
    }

    private fun openPlan(id: Int): Pair<PlanConfigActivity, ActivityPlanConfigBinding> {
        // The plan id goes under a blank key, the same key the shop test reads back with
        // getIntExtra("", 0).
        val intent = Intent(RuntimeEnvironment.getApplication(), PlanConfigActivity::class.java).putExtra("", id)
        val activity = Robolectric.buildActivity(PlanConfigActivity::class.java, intent).setup().get()
        return activity to activity.contentBinding()
    }

    @Test
    fun shopListsThePlansLessTheExcludedAndOpensTheirDetailOrThePlanScreen() {
        // Hides plan 2 from the shop, so only plans 1 (Basic) and 3 (Lifetime) should be listed.
        seedControl(panel) { getAsJsonObject("shop").add("shopExcludeIds", JsonArray().apply { add(2) }) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.item_shop)!!.performClick()
        val shop = main.mShopFragment
        // The user's info is saved for the plan screen's check against the current plan
        waitUntil { shop.isResumed && shop.rvAdapter.data.isNotEmpty() && UserHelper.instance.info != null }
        assertEquals("shop@example.com", UserHelper.instance.info?.email)
        val binding = DataBindingUtil.getBinding<FragmentShopBinding>(shop.requireView())!!
        // Each plan card is a row whose root is sl_root.
        val plans = listRows(binding.recyclerView, R.id.sl_root)
        assertEquals(listOf("Basic", "Lifetime"), plans.map { it.textOf(R.id.tv_name) })
        assertEquals(listOf("¥ 10.00", "¥ 199.00"), plans.map { it.textOf(R.id.tv_balance) })
        assertEquals(listOf("100", "1000"), plans.map { it.textOf(R.id.tv_traffic) })
        // The Details word stands on the button's own colour, not on the white card
        val details = plans[0].findViewById<ViewGroup>(R.id.sl_detail)!!
        // Reads the colour of the state drawable the button's background is currently showing, and
        // expects a GradientDrawable with a colour set.
        val fill = (details.background.current as GradientDrawable).color!!.defaultColor
        // An alpha of 255 means the fill is opaque, so it alone decides the colour behind the
        // text.
        assertEquals(255, Color.alpha(fill))
        assertNotEquals((details.getChildAt(0) as TextView).currentTextColor, fill)

        // Basic's content is a feature list: its detail slides up, and its buy button opens the plan
        plans[0].findViewById<View>(R.id.sl_detail)!!.performClick()
        assertTrue(binding.bottomSheet.isShowing())
        // The bottom sheet layout adds its dim view first and the sheet after it, so the last
        // child is the sheet.
        val sheet = binding.bottomSheet.getChildAt(binding.bottomSheet.childCount - 1)
        assertEquals(listOf("Basic", "¥ 10.00", "100"), listOf(sheet.textOf(R.id.tv_name), sheet.textOf(R.id.tv_balance), sheet.textOf(R.id.tv_traffic)))
        val features = listRows(sheet.findViewById(R.id.recycler_view)!!, R.id.tv_content)
        assertEquals(listOf("100 GB traffic per month", "All nodes", "Streaming unlock"), features.map { it.textOf(R.id.tv_content) })
        sheet.findViewById<View>(R.id.sl_detail)!!.performClick()
        // nextStartedActivity removes the intent from the queue, so the later check on Lifetime
        // sees only its own intent.
        val toPlan = app.nextStartedActivity
        assertEquals(PlanConfigActivity::class.java.name, toPlan.component?.className)
        // The intent carries Basic's plan id 1 under the blank key.
        assertEquals(1, toPlan.getIntExtra("", 0))
        sheet.findViewById<View>(R.id.ib_close)!!.performClick()
        assertFalse(binding.bottomSheet.isShowing())

        // Lifetime's content is empty: the plan screen opens at once
        plans[1].findViewById<View>(R.id.sl_root)!!.performClick()
        assertFalse(binding.bottomSheet.isShowing())
        // The intent carries Lifetime's id 3, and no sheet was shown first.
        assertEquals(3, app.nextStartedActivity.getIntExtra("", 0))
    }

    @Test
    fun shopShowsTheErrorViewWhenThePanelIsDown() {
        seedControl(panel)
        // The panel is stopped before MainActivity is built, so the shop's first request fails.
        panel.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.item_shop)!!.performClick()
        val shop = main.mShopFragment
        // The empty view is set and has content, so the error layout was added, not just an empty
        // container.
        waitUntil { shop.isResumed && shop.rvAdapter.hasEmptyView() && shop.rvAdapter.emptyLayout!!.childCount > 0 }
        assertTrue(shop.rvAdapter.data.isEmpty())
    }

    @Test
    fun planScreenShowsPeriodsAppliesCouponsAndSendsTheOrderUpToTheBlankPeriod() {
        seedControl(panel) { getAsJsonObject("buyTip").addProperty("show", true) }
        panel.givePlan("shop@example.com", 1, null, 0, 0)
        // Stores plan 1 as the current plan locally, so opening plan 2 counts as a change of plan
        // and asks for confirmation.
        UserHelper.instance.saveInfo(InfoBean(plan_id = 1))
        val (plan, binding) = openPlan(2)
        waitUntil { plan.rvAdapter.data.isNotEmpty() }
        assertEquals("Pro", binding.textPlanName.text.toString())
        assertEquals("300", binding.textHint.text.toString())
        // Every period with a price, the first one checked; the reset period is not sold here
        assertEquals(listOf(2500, 13500, 24000, 45000, 60000), plan.rvAdapter.data.map { it.price })
        assertEquals(listOf(true, false, false, false, false), plan.rvAdapter.data.map { it.checked })
        assertEquals("¥ 25.00 CNY", binding.textPrice.text.toString())
        // The plan's detail slides up, without a buy button of its own
        binding.textPeriod.performClick()
        val sheet = binding.bottomSheet.getChildAt(binding.bottomSheet.childCount - 1)
        assertEquals(listOf("Pro", "¥ 25.00"), listOf(sheet.textOf(R.id.tv_name), sheet.textOf(R.id.tv_balance)))
        assertEquals(3, listRows(sheet.findViewById(R.id.recycler_view)!!, R.id.tv_content).size)
        // The sheet's buy button is hidden on this screen.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.sl_detail)!!.visibility)
        sheet.findViewById<View>(R.id.ib_close)!!.performClick()
        assertFalse(binding.bottomSheet.isShow)

        // An amount coupon, then a percent coupon on the second period
        binding.editPlanName.setText("MINUS5")
        // cardSecond sends the code typed into editPlanName for the checked period.
        binding.cardSecond.performClick()
        waitUntil { binding.rowPlan.visibility == View.VISIBLE }
        // On the first period, 25.00 minus 5.00 gives 20.00.
        assertEquals(listOf("5.00 off", "- ¥5.00", "¥ 20.00 CNY"), listOf(binding.textDesc, binding.textUnit, binding.textPrice).map { it.text.toString() })
        binding.editPlanName.setText("SAVE10")
        binding.cardSecond.performClick()
        waitUntil { binding.textDesc.text.toString() == "10% off" }
        // Checking the second period, 13500 or ¥135.00, makes 10 percent ¥13.50 off and leaves
        // ¥121.50.
        listRows(binding.planList, R.id.sl_item)[1].performClick()
        assertEquals(listOf(false, true, false, false, false), plan.rvAdapter.data.map { it.checked })
        assertEquals(listOf("- ¥13.50", "¥ 121.50 CNY"), listOf(binding.textUnit, binding.textPrice).map { it.text.toString() })
        // A refused code shows the panel's reason and keeps the applied coupon
        binding.editPlanName.setText("EXPIRED")
        binding.cardSecond.performClick()
        waitUntil { latestToast() == "This coupon has expired" }
        // The coupon that was already applied still shows after the refusal.
        assertEquals("10% off", binding.textDesc.text.toString())

        // The buy tip, then the confirmation for a plan other than the current one, then order/save
        binding.cardFirst.performClick()
        val tip = latestTips()
        assertEquals("Before you buy", tip.binding.tvTitle.text.toString())
        tip.press(positive = true)
        val confirm = latestTips()
        // The confirmation is a separate dialog from the tip, not the same one reused.
        assertNotEquals(tip, confirm)
        confirm.press(positive = true)
        // The period keys are blank, so the panel refuses the order and no order detail opens
        waitUntil { latestToast() == "Plan period cannot be empty" }
        // The parameters the panel received with the last order/save request.
        val sent = panel.lastParams("/api/v1/user/order/save")!!
        // The period is sent blank, and the plan id and coupon code are the ones chosen on screen.
        assertEquals(listOf("", "2", "SAVE10"), listOf("period", "plan_id", "coupon_code").map { sent[it].asString })
        assertNull(app.peekNextStartedActivity()?.takeIf { it.component?.className == OrderDetailActivity::class.java.name })
        // Read under the store's lock, to confirm the panel kept no order.
        assertTrue(synchronized(panel.store()) { panel.store().orders.isEmpty() })
        // The plan screen stays open after the refusal.
        assertFalse(plan.isFinishing)
    }

    @Test
    fun planScreenWithoutAPlanToSellShowsWhyAndLeaves() {
        seedControl(panel)
        // No plan id: nothing is asked
        val none = Robolectric.buildActivity(PlanConfigActivity::class.java).setup().get()
        latestTips().press(positive = true)
        assertTrue(none.isFinishing)
        // No fetch request reached the panel for the screen without an id.
        assertNull(panel.lastParams("/api/v1/user/plan/fetch"))
        // A plan the panel does not have
        val (missing, _) = openPlan(99)
        waitUntil { (ShadowDialog.getLatestDialog() as? TipsDialog)?.binding?.tvContent?.text.toString() == "Subscription plan does not exist" }
        latestTips().press(positive = true)
        assertTrue(missing.isFinishing)
        // A plan without a period for sale
        synchronized(panel.store()) { panel.store().plans[3]!!.prices.clear() }
        val (unsold, _) = openPlan(3)
        // The id check ties the dialog to this fetch and not to the plan 99 screen opened just
        // before.
        waitUntil { panel.lastParams("/api/v1/user/plan/fetch")?.get("id")?.asString == "3" && (ShadowDialog.getLatestDialog() as? TipsDialog)?.isShowing == true }
        latestTips().press(positive = true)
        assertTrue(unsold.isFinishing)
        // No periods were added to the adapter.
        assertTrue(unsold.rvAdapter.data.isEmpty())
    }
}

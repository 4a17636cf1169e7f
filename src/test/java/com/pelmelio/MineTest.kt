/*
 * Tests the Mine tab: the account page's details, the buy row, the wallet and traffic log screens,
 * and log-out. openMine stores the panel's control config, optionally edited, then switches
 * MainActivity to page 2. It waits until the fragment holds both its user config and subscription.
 * startedController and startedScreen build whatever screen a click last started. seed adds the
 * user with a balance and commission and signs in before each test, and the click extensions fail
 * through !! when an id is not found.
 */
package com.pelmelio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.github.kr328.clash.service.TunService
import com.pelmelio.databinding.FragmentMineBindingImpl
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.mine.TrafficLogActivity
import com.pelmelio.ui.mine.WalletActivity
import com.pelmelio.utils.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import panel.PanelServer
import panel.Store

/** Opens Main on its Mine tab with the panel's control config, changed by [edit], and waits for the account to load. */
internal fun openMine(panel: PanelServer, edit: (ControlBean) -> ControlBean = { it }): Pair<MainActivity, FragmentMineBindingImpl> {
    val control = GsonUtils.instance.fromJson(panel.controlConfig().toString(), ControlBean::class.java)
    ConfigHelper.instance.saveControlData(edit(control!!))
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
    // Both beans arrive from panel requests; waiting for both means the page has data in every
    // field the tests read.
    waitUntil { main.mMineFragment.mUserConfigBean != null && main.mMineFragment.mSubBean != null }
    // The fragment's root view carries its data binding, typed here as the generated Impl class.
    return main to DataBindingUtil.getBinding(main.mMineFragment.requireView())!!
}

/** Builds the screen that was started last, as the system would. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Activity> startedController(): ActivityController<T> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Robolectric only records the start, so the looper runs until a start is recorded.
    waitUntil { app.peekNextStartedActivity() != null }
    val intent = app.nextStartedActivity
    // The class is loaded from the intent's component name, so the cast is unchecked; a wrong T
    // shows up only when the caller uses the result.
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
}

internal fun <T : Activity> startedScreen(): T = startedController<T>().get()

internal fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

internal fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel get() = panelRule.panel
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var user: Store.User

    @Before
    fun seed() {
        // Balance 1500 and commission 2000 are held in hundredths: the page must show them as
        // 15.00 and 20.00.
        user = panel.addUser(EMAIL, "password123").apply {
            balance = 1500
            commissionBalance = 2000
        }
        panelRule.signIn(EMAIL)
    }

    @Test
    fun accountPageShowsPlanTrafficBalanceAndTheCountsOfOpenOrdersAndTickets() {
        // 10 GiB of upload and 15 GiB of download add up to 25 GiB used.
        panel.givePlan(EMAIL, 1, System.currentTimeMillis() / 1000 + 86400, 10L shl 30, 15L shl 30)
        // The store is changed under its monitor.
        synchronized(panel.store()) {
            panel.store().orders.add(Store.Order().apply { userId = user.id; planId = 1; tradeNo = "1"; period = "month_price" })
            panel.store().tickets.add(Store.Ticket().apply { id = 1; userId = user.id; subject = "Help" })
        }
        val (_, mine) = openMine(panel)
        // The ticket badge is the last thing waited for; the order badge is asserted below.
        waitUntil { mine.viewTicketBadge.visibility == View.VISIBLE }
        assertEquals(EMAIL, mine.emailText.text.toString())
        assertEquals(View.VISIBLE, mine.emailContainer.visibility)
        assertEquals("Basic", mine.planNameText.text.toString())
        // The date pattern and the traffic units are blank
        assertEquals("", mine.tvPlanExpire.text.toString())
        // 25 used of 100 shows as "25 / 100" and sets the progress to 25.
        assertEquals("25 / 100", mine.tvFlow.text.toString())
        assertEquals(25, mine.progressIndicator.progress)
        assertEquals(View.VISIBLE, mine.planConfigRow.visibility)
        assertEquals(View.VISIBLE, mine.resetTrafficRow.visibility)
        // With a plan in place, the buy row is hidden.
        assertEquals(View.GONE, mine.shopRow.visibility)
        assertEquals("15.00", mine.tvPurse.text.toString())
        assertEquals("20.00", mine.tvInvite.text.toString())
        assertEquals(View.VISIBLE, mine.viewOrderBadge.visibility)
        assertFalse(mine.refreshLayout.isRefreshing)
    }

    @Test
    fun withoutAPlanOnlyTheBuyButtonShowsAndItsWordStaysReadable() {
        val (main, mine) = openMine(panel)
        assertEquals(EMAIL, mine.emailText.text.toString())
        // Without a plan, the email container hides, though the email text is still set.
        assertEquals(View.GONE, mine.emailContainer.visibility)
        assertEquals(View.VISIBLE, mine.shopRow.visibility)
        assertEquals(View.GONE, mine.viewOrderBadge.visibility)
        assertEquals(View.GONE, mine.viewTicketBadge.visibility)
        main.window.decorView.apply {
            // A full 480 by 800 measure and layout resolves the row's background and text colour
            // before they are compared.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }
        val word = mine.shopRow.getChildAt(0) as TextView
        assertEquals(app.getString(R.string.buy_plan), word.text.toString())
        // current picks the drawable for the row's present state, and its fill colour must differ
        // from the text colour.
        val fill = (mine.shopRow.background.current as GradientDrawable).color!!.defaultColor
        assertNotEquals(word.currentTextColor, fill)
        assertEquals(app.getColor(R.color.blue_677), fill)
    }

    @Test
    fun walletShowsWhatMineHandsOn() {
        val (_, mine) = openMine(panel)
        mine.walletRow.performClick()
        val wallet = startedScreen<WalletActivity>()
        // Balance and currency go under one blank key: the currency, put last, is what the wallet reads for both
        assertEquals(setOf(""), wallet.intent.extras!!.keySet())
        assertEquals("CNY", wallet.intent.getStringExtra(""))
        // The balance view and the unit view both show the currency.
        assertEquals(listOf("CNY", "CNY"), listOf(R.id.tv_balance, R.id.tv_unit).map { wallet.window.decorView.textOf(it) })
    }

    @Test
    fun trafficLogListsTheUsersRecordsAndTheControlConfigCanHideIt() {
        panel.addTraffic(EMAIL, 1L shl 30, 2L shl 30)
        // 512 MiB up and 1 GiB down: its row shows 512, 1 and a total of 1.5.
        panel.addTraffic(EMAIL, 512L shl 20, 1L shl 30)
        panel.addUser("other@example.com", "password123")
        // The other user's record must not appear in this user's log.
        panel.addTraffic("other@example.com", 5L shl 30, 5L shl 30)
        val (_, mine) = openMine(panel)
        assertEquals(View.VISIBLE, mine.trafficLogRow.visibility)
        mine.trafficLogRow.performClick()
        val log = startedScreen<TrafficLogActivity>()
        // Waits for exactly two rows, one for each of this user's records.
        waitUntil { log.rvAdapter.data.size == 2 }
        val shown = listRows(log.findViewById(R.id.recycler_view)!!, R.id.tv_total).map { row ->
            listOf(R.id.tv_u, R.id.tv_d, R.id.tv_total).map { row.textOf(it) }
        }
        // The record added second is listed first.
        assertEquals(listOf(listOf("512", "1", "1.5"), listOf("1", "2", "3")), shown)

        // Opened again with trafficLogShow set to false, to check that the row hides.
        val (_, hidden) = openMine(panel) { it.copy(trafficLogShow = false) }
        assertEquals(View.GONE, hidden.trafficLogRow.visibility)
    }

    @Test
    fun logOutClearsTheStoreStopsTheTunnelAndOpensLogin() {
        val (_, mine) = openMine(panel)
        mine.logoutRow.performClick()
        val dialog = latestTips()
        assertEquals(app.getString(R.string.ok), dialog.binding.tvPositive.text.toString())
        // press(false) declines: the dialog closes and the base URL is left as it was.
        dialog.press(false)
        assertFalse(dialog.isShowing)
        assertEquals(panel.url(), ConfigHelper.instance.baseUrl)

        mine.logoutRow.performClick()
        latestTips().press(true)
        // Confirming stops TunService, starts Login with the task cleared, and empties both the
        // base URL and the auth token.
        assertEquals(TunService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertEquals("", ConfigHelper.instance.baseUrl)
        assertEquals("", UserHelper.instance.auth)
    }

    private companion object {
        /**
         * Shared by seed and by the tests that give the user a plan or traffic.
         */
        const val EMAIL = "mine@example.com"
    }
}

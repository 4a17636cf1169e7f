/*
 * Tests the node picker reached from Home's node row while the VPN tunnel is up. Before each test
 * the panel gets a user on plan 1 that expires a day from now, and the app stores a matching
 * SubBean. connectedHome imports the subscription URL built from the user's token and lets VPN
 * preparation pass. It then taps connect and builds TunService from the intent of the service that
 * was started, keeping that controller so the After method can destroy it. openNodes builds
 * NodeActivity from the intent Home started, and list lays out its RecyclerView so rows can be
 * found by their text. The tests check that a tapped proxy becomes the group's selection in Clash
 * and on Home, and that speed tests show numbers or signal bars as the control config says.
 */
package com.pelmelio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.util.sendBroadcastSelf
import com.pelmelio.databinding.FragmentHomeBindingImpl
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.node.NodeActivity
import com.pelmelio.ui.node.NodeListFragment
import com.pelmelio.utils.withClash
import com.pelmelio.utils.withProfile
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class NodeTest {
    @get:Rule
    val panelRule = PanelRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val panel get() = panelRule.panel
    /**
     * Stays null in any test that never connects, and the After method then skips the destroy.
     */
    private var tunnel: ServiceController<TunService>? = null
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var home: FragmentHomeBindingImpl

    @Before
    fun seed() {
        panel.addUser("node@example.com", "password123")
        // Epoch seconds plus 86400, which is one day ahead.
        val inADay = System.currentTimeMillis() / 1000 + 86400
        panel.givePlan("node@example.com", 1, inADay, 0, 0)
        seedControl(panel)
        ConfigHelper.instance.saveLastLoggedEmail("node@example.com")
        // transfer_enable is 1L shl 30 = 1073741824 bytes, and u and d are 0, so no traffic has
        // been used.
        UserHelper.instance.saveSub(SubBean(plan_id = 1, expired_at = inADay, u = 0, d = 0, transfer_enable = 1L shl 30))
    }

    @After
    fun stopTunnel() {
        tunnel?.destroy()
    }

    /** Home with the user's subscription imported and the VPN connected, as picking a node starts from. */
    private fun connectedHome() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragment = main.get().mHomeFragment
        waitUntil { fragment.view != null }
        home = DataBindingUtil.getBinding(fragment.requireView())!!
        val token = synchronized(panel.store()) { panel.store().user("node@example.com").token }
        // The URL is the panel's /api/v1/client/subscribe endpoint with the user's token as the
        // query.
        fragment.mPresenter!!.sub(panel.url() + "/api/v1/client/subscribe?token=" + token)
        waitUntil { runBlocking { withProfile { queryActive() } }?.imported == true }
        // A null prepare result makes VpnService.prepare return null, which means no permission
        // screen is needed before connecting.
        ShadowVpnService.setPrepareResult(null)
        home.mboundView5.performClick()
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        tunnel = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Both the connected flag and the text in mboundView11 must be set. The first test reads
        // that text as the current node.
        waitUntil { home.connected && home.mboundView11.text.isNotEmpty() }
    }

    /** Taps Home's node row and runs the screen it starts. */
    private fun openNodes(): ActivityController<NodeActivity> {
        home.mboundView10.performClick()
        var started: Intent? = null
        // Each check takes the next started activity and stores it in started, so the loop ends on
        // the first intent that appears.
        waitUntil { started = shadowOf(main.get()).nextStartedActivity; started != null }
        assertEquals(NodeActivity::class.java.name, started!!.component?.className)
        // Building from the captured intent hands its extras to NodeActivity.
        return Robolectric.buildActivity(NodeActivity::class.java, started).setup()
    }

    private fun list(activity: NodeActivity): RecyclerView {
        var fragment: NodeListFragment? = null
        waitUntil {
            // The fragment is looked up again on every check, because it may not be attached yet.
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<NodeListFragment>().firstOrNull()
            fragment?.rvAdapter?.data?.isNotEmpty() == true
        }
        val list = fragment!!.requireView() as RecyclerView
        // Measuring at 480 wide and at most 4000 high, then laying out, makes the RecyclerView
        // create its child rows. Rows below 4000 pixels would stay missing from childCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, list.measuredHeight)
        return list
    }

    /**
     * first throws if no laid-out row contains the name.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }

    @Test
    fun tappingAProxyOfTheGroupSelectsItClosesTheScreenAndHomeShowsIt() {
        connectedHome()
        assertTrue(home.mboundView11.text.toString(), home.mboundView11.text.startsWith("Auto("))
        val screen = openNodes()
        val nodes = screen.get()
        val list = list(nodes)
        val tabs = nodes.findViewById<TabLayout>(R.id.tab_layout)!!
        // The group shows as a single tab named Pelmelio.
        assertEquals(listOf("Pelmelio"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first text of each row is its name. The Auto row shows its current pick in
        // parentheses.
        assertEquals(listOf("Auto(Hong Kong 01)", "Hong Kong 01", "Japan 01", "Singapore 01", "United States 01"),
            (0 until list.childCount).mapNotNull { texts(list.getChildAt(it)).firstOrNull() })
        row(list, "Japan 01").findViewById<View>(R.id.sl_item)!!.performClick()
        // Tapping a row of the group finishes NodeActivity.
        waitUntil { nodes.isFinishing }
        // The list's delayed scroll to the selected node finds its view gone and does nothing
        screen.destroy()
        // 300 ms of main-looper time runs tasks posted after the destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Clash itself now reports Japan 01 as the group's selection.
        assertEquals("Japan 01", runBlocking { withClash { queryProxyGroup("Pelmelio", ProxySort.Default) } }.now)
        // Pausing and resuming Home lets it show the new node.
        main.pause().resume()
        waitUntil { home.mboundView11.text.toString() == "Japan 01" }
    }

    @Test
    fun speedTestShowsDelaysOrSignalAsTheControlConfigSaysAndTheClosedNodeShowsNone() {
        connectedHome()
        val nodes = openNodes().get()
        var list = list(nodes)
        val delay = { name: String -> row(list, name).findViewById<AppCompatRadioButton>(R.id.rb)!!.text.toString() }
        // Before a speed test every delay text is blank.
        assertEquals("", delay("Japan 01"))
        nodes.findViewById<View>(R.id.ib_right)!!.performClick()
        // list is rebuilt on each check, since the rows are rebound as results arrive.
        waitUntil { list = list(nodes); delay("Japan 01").isNotEmpty() }
        // The three open nodes report delays from 0 to 4999, while United States 01 stays blank.
        for (open in listOf("Hong Kong 01", "Japan 01", "Singapore 01")) assertTrue(open, delay(open).toInt() in 0..4999)
        assertEquals("", delay("United States 01"))

        // Signal bars instead of numbers; the list redraws on Clash's broadcast
        seedControl(panel) { getAsJsonObject("nodeDelayShow").addProperty("type", 1) }
        app.sendBroadcastSelf(Intent(Intents.ACTION_PROFILE_CHANGED))
        val bars = { name: String -> row(list, name).findViewById<View>(R.id.iv_signal)!!.visibility }
        waitUntil { list = list(nodes); bars("Japan 01") == View.VISIBLE }
        assertEquals("", delay("Japan 01"))
        // The row with no delay keeps its bars INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, bars("United States 01"))
    }

    /**
     * Collects the text of every TextView depth-first, in child order. Radio buttons are
     * TextViews, so a row's delay text is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

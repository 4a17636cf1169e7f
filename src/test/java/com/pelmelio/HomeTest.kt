/*
 * Tests the home screen's connect flow, profile import and mode picker against the panel and the
 * Clash service. seed gives a user plan 1 for a day, keeps its token, and stores the control
 * config and last e-mail as log-in would. Each test saves a SubBean with UserHelper before
 * launchHome builds MainActivity. import hands the subscription URL to the presenter and waits for
 * the active profile to be imported. connect and runStartedTunnel build TunService by hand,
 * because Robolectric only records started services; stopTunnel destroys any service still held.
 */
package com.pelmelio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.TunService
import com.pelmelio.databinding.FragmentHomeBindingImpl
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.remote.Remote
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.utils.withClash
import com.pelmelio.utils.withProfile
import com.pelmelio.view.LoadingDialog
import com.pelmelio.view.TipsDialog
import java.time.Duration
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val panelRule = PanelRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val panel get() = panelRule.panel
    /**
     * Holds the service built by runStartedTunnel; it is null when none is running.
     */
    private var tunnel: ServiceController<TunService>? = null
    private lateinit var token: String

    /**
     * Unix seconds one day from now, since 86400 is the number of seconds in a day.
     */
    private val inADay get() = System.currentTimeMillis() / 1000 + 86400
    /**
     * A plan that passes the connect checks: plan 1, expiring tomorrow, with no traffic used out
     * of a 1 GiB allowance (1 shl 30 bytes).
     */
    private val validSub get() = SubBean(plan_id = 1, expired_at = inADay, u = 0, d = 0, transfer_enable = 1L shl 30)

    @Before
    fun seed() {
        panel.addUser("home@example.com", "password123")
        panel.givePlan("home@example.com", 1, inADay, 0, 0)
        // The token is read under the store's monitor; subUrl builds the subscription address from
        // it.
        token = synchronized(panel.store()) { panel.store().user("home@example.com").token }
        // What boot and log-in leave behind
        seedControl(panel)
        ConfigHelper.instance.saveLastLoggedEmail("home@example.com")
    }

    @After
    fun stopTunnel() {
        tunnel?.destroy()
    }

    /**
     * Tests also pass a wrong token here, which gives an address the panel refuses.
     */
    private fun subUrl(token: String) = panel.url() + "/api/v1/client/subscribe?token=" + token

    /**
     * Blocks the test thread on the profile query; the result is null when no profile is active.
     */
    private fun activeProfile() = runBlocking { withProfile { queryActive() } }

    private fun launchHome(): Pair<HomeFragment, FragmentHomeBindingImpl> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.mHomeFragment
        waitUntil { home.view != null }
        return home to DataBindingUtil.getBinding<FragmentHomeBindingImpl>(home.requireView())!!
    }

    /** Runs the main looper until the presenter's own requests and imports have finished. */
    private fun idle(home: HomeFragment) = waitUntil { home.mPresenter!!.coroutineContext.job.children.none { it.isActive } }

    private fun import(home: HomeFragment) {
        home.mPresenter!!.sub(subUrl(token))
        // The wait ends only once the active profile exists and is marked imported, not merely
        // when it is created.
        waitUntil { activeProfile()?.imported == true }
    }

    /** The tunnel service that connect asked for, run as the system would run it. */
    private fun runStartedTunnel() {
        // Takes the recorded start request; the name check makes the test fail here if any other
        // service was started.
        val intent = shadowOf(app).nextStartedService
        assertEquals(TunService::class.java.name, intent.component?.className)
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        tunnel = Robolectric.buildService(TunService::class.java, intent).create().startCommand(0, 1)
    }

    private fun connect(binding: FragmentHomeBindingImpl) {
        // With a null prepare result, the shadow reports VPN consent as already given, so the
        // click goes straight to starting the service.
        ShadowVpnService.setPrepareResult(null)
        binding.mboundView5.performClick()
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        runStartedTunnel()
        // Waiting on the binding's connected flag confirms that the UI saw the running tunnel.
        waitUntil { binding.connected }
    }

    @Test
    fun connectAsksVpnConsentRunsTheTunnelAndDisconnectStopsIt() {
        UserHelper.instance.saveSub(validSub)
        val (home, binding) = launchHome()
        import(home)
        // Before connecting, the status text shows the not-connected string.
        assertEquals(app.getString(R.string.not_connected), binding.mboundView9.text.toString())

        // The prepare result has not been cleared yet, so this click must open the consent screen
        // and start no service.
        binding.mboundView5.performClick()
        val activity = home.requireActivity()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertNull(shadowOf(app).peekNextStartedService())
        ShadowVpnService.setPrepareResult(null)
        // The prepare result is cleared first, so any later prepare call reports consent as given;
        // feeding RESULT_OK back for the consent intent then lets the connect go on.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        runStartedTunnel()
        waitUntil { binding.connected }
        assertTrue(Remote.broadcasts.clashRunning)
        assertEquals(app.getString(R.string.connected), binding.mboundView9.text.toString())

        // A second click disconnects, which shows up as a request to stop TunService.
        binding.mboundView5.performClick()
        var stopped: android.content.Intent? = null
        waitUntil { stopped = shadowOf(app).nextStoppedService; stopped != null }
        assertEquals(TunService::class.java.name, stopped!!.component?.className)
        // A stop is only recorded, so the service is destroyed by hand and the field is cleared so
        // that stopTunnel does not destroy it a second time.
        tunnel!!.destroy()
        tunnel = null
        waitUntil { !binding.connected }
        assertFalse(Remote.broadcasts.clashRunning)
        assertEquals(app.getString(R.string.not_connected), binding.mboundView9.text.toString())
    }

    @Test
    fun connectIsRefusedWithoutAUsablePlanOrAnImportedProfile() {
        ShadowVpnService.setPrepareResult(null)
        // Launched with an expired plan, so home starts no fetch; idle and reset then clear any
        // dialogs left from launch.
        UserHelper.instance.saveSub(SubBean(plan_id = 1, expired_at = inADay - 2 * 86400))
        val (home, binding) = launchHome()
        idle(home)
        ShadowDialog.reset()
        // Each case must end in a TipsDialog. The cases are: no plan id; a plan that expired
        // yesterday; traffic used equal to the allowance (2^29 + 2^29 = 2^30); and a valid plan
        // while no profile is imported.
        val refused = listOf(
            SubBean(expired_at = inADay, transfer_enable = 1L shl 30),
            SubBean(plan_id = 1, expired_at = inADay - 2 * 86400, u = 0, d = 0, transfer_enable = 1L shl 30),
            SubBean(plan_id = 1, expired_at = inADay, u = 1L shl 29, d = 1L shl 29, transfer_enable = 1L shl 30),
            validSub,
        )
        for (sub in refused) {
            UserHelper.instance.saveSub(sub)
            binding.mboundView5.performClick()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The SubBean's toString names the failing case in the assertion message.
            assertTrue("$sub", ShadowDialog.getLatestDialog() is TipsDialog)
            ShadowDialog.getLatestDialog().dismiss()
            // Reset so that the next case's wait sees only its own dialog.
            ShadowDialog.reset()
        }
        // No case started the tunnel or asked for VPN consent.
        assertNull(shadowOf(app).peekNextStartedService())
        assertNull(shadowOf(home.requireActivity()).peekNextStartedActivityForResult())
        assertFalse(binding.connected)
    }

    @Test
    fun subscriptionUrlFromThePanelBecomesTheActiveProfile() {
        UserHelper.instance.saveSub(validSub)
        val (home, _) = launchHome()
        import(home)
        val profile = activeProfile()!!
        assertEquals(subUrl(token), profile.source)
        // The imported URL is also kept as ConfigHelper's subUrl.
        assertEquals(subUrl(token), ConfigHelper.instance.subUrl)
        val groups = runBlocking { withClash { queryProxyGroupNames(false) } }
        // The panel's profile must yield a proxy group named Pelmelio.
        assertTrue(groups.toString(), "Pelmelio" in groups)

        // Importing the same URL again must not add a profile: the list still holds the one uuid.
        home.mPresenter!!.sub(subUrl(token))
        idle(home)
        assertEquals(listOf(profile.uuid), runBlocking { withProfile { queryAll() } }.map { it.uuid })
    }

    @Test
    fun wrongTokenIsRefusedAndNoProfileBecomesActive() {
        UserHelper.instance.saveSub(validSub)
        val (home, _) = launchHome()
        import(home)
        // The wrong token makes the panel refuse the subscription.
        home.mPresenter!!.sub(subUrl("0123456789abcdef"))
        idle(home)
        assertNull(activeProfile())
        val profiles = runBlocking { withProfile { queryAll() } }
        // Only the refused profile remains, marked not imported, and the earlier imported profile
        // is no longer listed.
        assertEquals(listOf(subUrl("0123456789abcdef") to false), profiles.map { it.source to it.imported })
    }

    @Test
    fun homeFetchesTheSubscriptionOnlyForACurrentPlanWithoutProfile() {
        // A LoadingDialog is the sign that home started a fetch. It is expected only for a current
        // plan with an id; a missing plan id or an expiry of yesterday expects none.
        val fetches = mapOf(
            SubBean(expired_at = inADay) to false,
            SubBean(plan_id = 1, expired_at = inADay - 2 * 86400) to false,
            validSub to true,
        )
        // Each case resets the dialogs and launches a fresh MainActivity.
        for ((sub, fetch) in fetches) {
            UserHelper.instance.saveSub(sub)
            ShadowDialog.reset()
            val (home, _) = launchHome()
            idle(home)
            assertEquals("$sub", fetch, ShadowDialog.getShownDialogs().any { it is LoadingDialog })
        }
    }

    @Test
    fun modeAndNodeAreShownAndTheModePickerChangesTheMode() {
        UserHelper.instance.saveSub(validSub)
        val (home, binding) = launchHome()
        import(home)
        // The mode and node labels are read only after connecting.
        connect(binding)
        waitUntil { binding.mboundView3.text.isNotEmpty() && binding.mboundView11.text.isNotEmpty() }
        assertEquals("Rule", binding.mboundView3.text.toString())
        assertEquals(View.VISIBLE, binding.mboundView3.visibility)
        // The node label must start with "Auto(", and the assertion message shows its actual text.
        assertTrue(binding.mboundView11.text.toString(), binding.mboundView11.text.startsWith("Auto("))

        binding.mboundView3.performClick()
        // Clicking the mode label opens the bottom sheet with the mode list.
        waitUntil { binding.bottomSheet.isShowing }
        val list = binding.bottomSheet.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measured and laid out by hand, so the RecyclerView creates its rows before they are
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, list.measuredHeight)
        // The Global row is found by its text rather than by a fixed position.
        val global = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> texts(row).contains("Global") }
        global.performClick()
        // Gives 250 ms of virtual time for the click's delayed work before the label check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        waitUntil { binding.mboundView3.text.toString() == "Global" }
        assertFalse(binding.bottomSheet.isShowing)
        // The mode is checked in the Clash core as well, not only in the label.
        assertEquals(TunnelState.Mode.Global, runBlocking { withClash { queryTunnelState() } }.mode)
    }

    /**
     * Collects the text of every TextView under a view, depth first; other kinds of views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

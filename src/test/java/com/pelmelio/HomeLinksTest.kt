/*
 * Checks the two home-screen link entries against the panel: the nav dialog built from the control
 * config's links, and the website button that asks the panel for a quick-login URL. seed adds and
 * signs in a user before each test. launchHome stores the control config, optionally changed, then
 * builds MainActivity and returns the home fragment with its binding. nextBrowser polls the
 * activity for its next started intent and checks the blank action that marks a browser launch.
 */
package com.pelmelio

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelmelio.databinding.FragmentHomeBindingImpl
import com.pelmelio.mvp.request.QuickLoginRequest
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.ui.home.HomeNavDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeLinksTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel get() = panelRule.panel
    private lateinit var main: MainActivity

    @Before
    fun seed() {
        panel.addUser("links@example.com", "password123")
        panelRule.signIn("links@example.com")
    }

    private fun launchHome(change: JsonObject.() -> Unit = {}): Pair<HomeFragment, FragmentHomeBindingImpl> {
        // The change runs on the control JSON before it is stored, so a test can alter single
        // fields such as homeNav.show.
        seedControl(panel, change)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.mHomeFragment
        waitUntil { home.view != null }
        return home to DataBindingUtil.getBinding(home.requireView())!!
    }

    private fun nextBrowser(): android.content.Intent {
        var intent: android.content.Intent? = null
        // The intent may come from a request still in flight, so the main looper runs until one is
        // recorded; taking it also removes it, which leaves the queue empty for the next call.
        waitUntil { intent = shadowOf(main).nextStartedActivity; intent != null }
        // The browser's intent action is a hidden string: the link goes out under a blank action
        assertEquals("", intent!!.action)
        return intent!!
    }

    @Test
    fun navDialogListsTheControlConfigsLinksAndOpensTheTappedOne() {
        val (_, binding) = launchHome()
        assertEquals(View.VISIBLE, binding.mboundView1.visibility)
        binding.mboundView1.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is HomeNavDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Links", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measured and laid out by hand at 480 px wide, so the RecyclerView creates its row views
        // before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, list.measuredHeight)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Help", "Status"), rows.map { it.findViewById<TextView>(R.id.tv)!!.text.toString() })

        // rows[1] is Status, whose link is the panel's address followed by its page path.
        rows[1].performClick()
        assertEquals(panel.url() + "/page/status", nextBrowser().dataString)
    }

    @Test
    fun websiteOpensTheQuickLoginUrlAndFallsBackToTheBaseAddress() {
        // homeNav.show is turned off here, yet the website button must still be visible.
        val (home, binding) = launchHome { getAsJsonObject("homeNav").addProperty("show", false) }
        assertEquals(View.VISIBLE, binding.mboundView2.visibility)
        binding.mboundView2.performClick()
        val url = nextBrowser().dataString!!
        // The URL must carry the panel's token-login path with a verify query; the assertion
        // message prints the whole URL on failure.
        assertTrue(url, url.startsWith(panel.url() + "/api/v1/passport/auth/token2Login?verify="))

        // The quick-login request fails: the base address opens instead
        panel.stop()
        // Called on the presenter directly, so only the quick-login step runs and fails.
        home.mPresenter!!.quickLoginUrl(QuickLoginRequest())
        assertEquals(panel.url(), nextBrowser().dataString)

        // The guest config fails before it: nothing opens
        binding.mboundView2.performClick()
        // Waits until none of the presenter's child jobs is active; a null check made earlier
        // could pass before the request had even failed.
        waitUntil { home.mPresenter!!.coroutineContext[kotlinx.coroutines.Job]!!.children.none { it.isActive } }
        assertNull(shadowOf(main).nextStartedActivity)
    }
}

package com.pelmelio

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.ui.WelcomeActivity
import com.pelmelio.ui.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    @get:Rule
    val panelRule = PanelRule()

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun welcomeShowsThreePagesButTheLastOneHasNoStartButton() {
        // As Boot opens it after the agreement
        val intent = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        // The pager is the activity's root view.
        val pager = welcome.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        waitUntil { pager.adapter?.itemCount == 3 }
        // false jumps straight to the last page without a scroll animation.
        pager.setCurrentItem(2, false)
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position
        // by default.
        waitUntil { welcome.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        val last = welcome.supportFragmentManager.findFragmentByTag("f2") as WelcomeFragment
        val start = last.requireView().requireViewById<View>(R.id.sl_done)
        // WelcomeFragment puts index, picture, size, title and text under one blank key, so it reads back
        // size 0 and index 0: no page counts as the last and the start button stays hidden
        assertEquals(View.INVISIBLE, start.visibility)
        start.performClick()
        // Idle the looper so anything the click posted has run before checking that nothing
        // started.
        shadowOf(welcome.mainLooper).idle()
        assertNull(app.peekNextStartedActivity())
        // firstStart stays true because the welcome flow never completed.
        assertTrue(ConfigHelper.instance.firstStart)
        assertFalse(welcome.isFinishing)
    }
}

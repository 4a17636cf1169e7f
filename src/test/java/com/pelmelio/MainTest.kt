/*
 * Runs MainActivity with a seeded control config, a subscription with expired_at 0 and a
 * last-logged email. One test checks that the ViewPager2 and the BottomNavigationView drive each
 * other in both directions, and that Mine's shop row jumps to the shop tab. It then destroys the
 * screen and expects the activity's job and every child job of the Home and Mine tabs to be
 * inactive. The other test presses back twice. The first press starts nothing. After TunService is
 * started so that Remote.broadcasts reports Clash running, the second press starts an activity in
 * a new task, the screen does not finish and the tunnel keeps running.
 */
package com.pelmelio

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.github.kr328.clash.service.TunService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelmelio.databinding.FragmentMineBindingImpl
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.remote.Remote
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.ui.mine.MineFragment
import com.pelmelio.ui.shop.ShopFragment
import kotlinx.coroutines.job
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

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @get:Rule
    val panelRule = PanelRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun seed() {
        // What boot and log-in leave behind
        seedControl(panelRule.panel)
        UserHelper.instance.saveSub(SubBean(expired_at = 0))
        ConfigHelper.instance.saveLastLoggedEmail("main@example.com")
    }

    @Test
    fun tabsHoldHomeShopMineAndTheBottomNavigationSwitchesThem() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        // The condition is already true, so this call only serves whatever waitUntil runs before
        // it checks.
        waitUntil { true }
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)!!
        // Captured right after setup, so the Home check below looks at the fragments present
        // before any tab switch.
        val fragments = activity.supportFragmentManager.fragments
        assertEquals(listOf(HomeFragment::class.java, ShopFragment::class.java, MineFragment::class.java),
            listOf(activity.mHomeFragment, activity.mShopFragment, activity.mMineFragment).map { it.javaClass })
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        assertTrue(activity.mHomeFragment in fragments)

        navigation.findViewById<View>(R.id.item_shop)!!.performClick()
        waitUntil { pager.currentItem == 1 }
        navigation.findViewById<View>(R.id.item_mine)!!.performClick()
        waitUntil { pager.currentItem == 2 && activity.mMineFragment.view != null }
        assertEquals(R.id.item_mine, navigation.selectedItemId)

        // Passing false switches pages without a smooth scroll. This checks that the navigation
        // follows the pager, not only the other way round.
        pager.setCurrentItem(0, false)
        waitUntil { navigation.selectedItemId == R.id.item_home }

        pager.setCurrentItem(2, false)
        waitUntil { activity.mMineFragment.isResumed }
        // Mine's shop row must move the pager to page 1 and select the shop item.
        DataBindingUtil.getBinding<FragmentMineBindingImpl>(activity.mMineFragment.requireView())!!.shopRow.performClick()
        waitUntil { pager.currentItem == 1 && navigation.selectedItemId == R.id.item_shop }

        // Leaving the screen stops what it and its tabs still run
        screen.destroy()
        assertFalse(activity.coroutineContext.job.isActive)
        assertTrue(listOf(activity.mHomeFragment, activity.mMineFragment).all { tab -> tab.coroutineContext.job.children.none { it.isActive } })
    }

    @Test
    fun backOnceStaysAndTwiceWhileConnectedLeavesTheTunnelRunning() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { true }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        // One back press neither finishes the screen nor starts anything.
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Starting the service with flags 0 and start id 1 brings the tunnel up, so the second
        // press meets a running connection.
        val tunnel = Robolectric.buildService(TunService::class.java, Intent(app, TunService::class.java)).create().startCommand(0, 1)
        waitUntil { Remote.broadcasts.clashRunning }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        val intent = shadowOf(app).nextStartedActivity
        // The second press starts an activity carrying FLAG_ACTIVITY_NEW_TASK instead of finishing
        // MainActivity.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertFalse(activity.isFinishing)
        assertTrue(Remote.broadcasts.clashRunning)
        // The test tears down the service it built so the tunnel does not outlive it.
        tunnel.destroy()
    }
}

/*
 * Drives the in-app chat entry on the Mine tab against the panel that PanelRule runs. The mine
 * helper parses the panel's control config into a ControlBean and lets a test edit it. It stores
 * the result with ConfigHelper before MainActivity is built, and returns the Mine fragment's
 * binding once that fragment has resumed. One test follows the row's click into ChatActivity and
 * closes the chat by hiding its bottom sheet. The other clears crispId and checks that the row
 * hides and a chat screen finishes at once.
 */
package com.pelmelio

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelmelio.databinding.FragmentMineBindingImpl
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.ui.MainActivity
import com.pelmelio.utils.GsonUtils
import im.crisp.client.external.ChatActivity
import im.crisp.client.internal.ui.ChatContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @get:Rule
    val panelRule = PanelRule()

    /** Opens the Mine tab with the control config the panel serves, changed by [edit]. */
    private fun mine(edit: (ControlBean) -> ControlBean = { it }): FragmentMineBindingImpl {
        // The panel's JSON is round-tripped through Gson so edits work on a typed copy; the
        // non-null assertion on the next line fails the test if parsing returns null.
        val control = GsonUtils.instance.fromJson(panelRule.panel.controlConfig().toString(), ControlBean::class.java)
        // This must happen before buildActivity, so the new screen starts from the edited config.
        ConfigHelper.instance.saveControlData(edit(control!!))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The switch is made without smooth scrolling so the page change does not wait on an
        // animation; the wait below then relies on page 2 holding the Mine fragment.
        activity.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
        waitUntil { activity.mMineFragment.isResumed }
        return DataBindingUtil.getBinding(activity.mMineFragment.requireView())!!
    }

    /**
     * Advances the main looper by two seconds of virtual time, so delayed posts such as the
     * sheet's state changes get to run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun chatRowOpensTheChatSheetAndHidingTheSheetClosesIt() {
        val binding = mine()
        waitUntil { binding.chatRow.visibility == View.VISIBLE }
        binding.chatRow.performClick()
        // Robolectric records started activities rather than launching them, so the intent is
        // peeked for first and then taken.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)

        // Built from the captured intent, so the chat screen gets whatever extras the row put in
        // it.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        settle()
        assertFalse(chat.isFinishing)
        val sheet = BottomSheetBehavior.from(chat.findViewById<FrameLayout>(im.crisp.client.R.id.crisp_sdk_bottomsheet)!!)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertTrue(chat.supportFragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_content_placeholder) is ChatContainerFragment)

        // Hiding the sheet is the close gesture; after settling, the activity must be finishing.
        sheet.state = BottomSheetBehavior.STATE_HIDDEN
        settle()
        assertTrue(chat.isFinishing)
    }

    @Test
    fun withoutACrispIdTheRowIsHiddenAndTheChatClosesAtOnce() {
        val binding = mine { it.copy(crispId = null) }
        waitUntil { binding.chatRow.visibility == View.GONE }
        // Built with no intent at all; with crispId null, the screen must already be finishing
        // after setup.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        assertTrue(chat.isFinishing)
    }
}

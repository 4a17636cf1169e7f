/*
 * Drives the notice screens under Robolectric against the panel that PanelRule starts, with a user
 * signed in before each test. Each test seeds the control config, builds an activity, pumps the
 * main looper with waitUntil while panel replies arrive, then checks the shown text and the
 * intents that were started. The flow runs from the home screen's notice dialog and banner,
 * through the notice list, to a notice's detail. The last test covers the list's empty case and
 * the case where the panel is stopped.
 */
package com.pelmelio

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelmelio.databinding.FragmentHomeBindingImpl
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.home.HomeNoticeDialog
import com.pelmelio.ui.home.NoticeActivity
import com.pelmelio.ui.home.NoticeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class NoticeTest {
    @get:Rule
    val panelRule = PanelRule()

    /**
     * A getter rather than a stored value, because the rule assigns its panel only in before(),
     * after this class is constructed.
     */
    private val panel get() = panelRule.panel

    @Before
    fun seed() {
        // The account has to exist on the panel before signIn opens a session for it.
        panel.addUser("notice@example.com", "password123")
        panelRule.signIn("notice@example.com")
    }

    /**
     * Measures and lays out a view 480 pixels wide and up to height tall, so that a RecyclerView
     * or banner creates its child views; without this pass getChildAt finds nothing. It returns
     * the same view for chaining.
     */
    private fun laidOut(view: View, height: Int = 4000) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        layout(0, 0, 480, measuredHeight)
    }

    @Test
    fun homeShowsTheControlConfigsNoticeAndItsButtonOpensItsLink() {
        // Turns on the first entry of the control config's noticeList, so the home screen has a
        // notice to pop up.
        seedControl(panel) { getAsJsonArray("noticeList")[0].asJsonObject.addProperty("show", true) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog appears only after the control data is read, so the looper is pumped until a
        // HomeNoticeDialog is the latest dialog.
        waitUntil { ShadowDialog.getLatestDialog() is HomeNoticeDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = { id: Int -> dialog.findViewById<TextView>(id)!!.text.toString() }
        assertEquals("Notice", text(R.id.tv_title))
        assertEquals("Node list updated; refresh the subscription to get the new nodes.", text(R.id.tv_content))
        assertEquals("Close", text(R.id.tv_negative))
        assertEquals("Details", text(R.id.tv_positive))

        // Details closes the dialog and starts an intent for the notice's link, which the panel
        // serves under /page/notice.
        dialog.findViewById<View>(R.id.tv_positive)!!.performClick()
        assertFalse(dialog.isShowing)
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(panel.url() + "/page/notice", browser.dataString)
        assertEquals("", browser.action)
    }

    @Test
    fun bannerOpensTheUsersNoticesAndANoticeOpensItsDetail() {
        seedControl(panel)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home fragment's view is created asynchronously, so it is awaited before the data
        // binding is taken from it.
        val home = main.mHomeFragment
        waitUntil { home.view != null }
        val binding = DataBindingUtil.getBinding<FragmentHomeBindingImpl>(home.requireView())!!
        // The banner's pages come from the panel's seeded notices, two in all.
        waitUntil { binding.banner.adapter.realCount == 2 }
        // ViewPager2 holds its pages in an inner RecyclerView, which is its first child; the
        // banner must be laid out before that RecyclerView has page views.
        val pages = binding.banner.viewPager2.getChildAt(0) as RecyclerView
        laidOut(binding.banner, 300)
        // A banner page opens the notice list, not a single notice.
        pages.getChildAt(0).performClick()
        val toList = shadowOf(main).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, toList.component?.className)

        val notices = Robolectric.buildActivity(NoticeActivity::class.java, toList).setup().get()
        waitUntil { notices.rvAdapter.data.isNotEmpty() }
        val list = laidOut(notices.findViewById<RecyclerView>(R.id.recycler_view)!!) as RecyclerView
        // Only children that contain sl_item count as notice rows, and they are kept in order.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.sl_item) != null }
        assertEquals(listOf("Maintenance", "Welcome"), rows.map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        assertEquals("Japan 01 restarts at 03:00 UTC for about ten minutes.", rows[0].findViewById<TextView>(R.id.tv_content)!!.text.toString())

        rows[0].findViewById<View>(R.id.sl_item)!!.performClick()
        val toDetail = shadowOf(notices).nextStartedActivity
        assertEquals(NoticeDetailActivity::class.java.name, toDetail.component?.className)
        // Title, content and time are put under one blank key: the time, put last, is what the detail gets
        assertEquals(setOf(""), toDetail.extras!!.keySet())
        // The detail intent's only extra is the first notice's created_at, read back as a Long.
        assertEquals(notices.rvAdapter.data[0].created_at, toDetail.getLongExtra("", 0))

        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, toDetail).setup().get()
        // Lets the detail finish binding before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = { id: Int -> detail.findViewById<TextView>(id)!!.text.toString() }
        // For this intent the detail's name, content and time views all stay empty.
        assertEquals(listOf("", "", ""), listOf(shown(R.id.tv_name), shown(R.id.tv_content), shown(R.id.tv_time)))
    }

    @Test
    fun noticeListShowsTheErrorViewWhenThereAreNoNoticesOrThePanelIsDown() {
        seedControl(panel)
        // The store is changed only while its monitor is held, as with every store access in these
        // tests.
        synchronized(panel.store()) { panel.store().notices.forEach { it.show = false } }
        val empty = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        // The error view goes into the adapter's empty layout after the request ends, so the wait
        // checks both that an empty view is set and that it has content.
        waitUntil { empty.rvAdapter.hasEmptyView() && empty.rvAdapter.emptyLayout!!.childCount > 0 }
        assertTrue(empty.rvAdapter.data.isEmpty())
        // The refresh spinner has to stop even when the list comes back empty.
        assertFalse(empty.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.isRefreshing)

        // With the panel stopped, a new list gets a failed request and must end on the same empty
        // view, with no rows and no spinner.
        panel.stop()
        val down = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        waitUntil { down.rvAdapter.hasEmptyView() && down.rvAdapter.emptyLayout!!.childCount > 0 }
        assertTrue(down.rvAdapter.data.isEmpty())
        assertFalse(down.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.isRefreshing)
    }
}

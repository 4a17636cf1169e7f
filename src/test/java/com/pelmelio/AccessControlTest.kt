/*
 * Robolectric tests of the access-control screen reached from SettingActivity. They cover listing,
 * saving picked apps to ServiceStore, menu filtering and sorting stored in UiStore, and search.
 * Each test opens SettingActivity, clicks its access-control row and starts AccessControlActivity
 * from the intent that click fired. The helpers rows(), labels() and menu() read and drive the
 * list.
 */
package com.pelmelio

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.service.store.ServiceStore
import com.pelmelio.databinding.ActivitySettingBindingImpl
import com.pelmelio.mvp.model.AppInfoSort
import com.pelmelio.store.UiStore
import com.pelmelio.ui.mine.AccessControlActivity
import com.pelmelio.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccessControlTest {
    @get:Rule
    val panelRule = PanelRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun install() {
        // Control data is seeded from the rule's panel before anything opens, because
        // SettingActivity reads it in main().
        seedControl(panelRule.panel)
        // The list keeps apps that request a permission named by a hidden string (blank), so these request that
        // name; an app that requests the internet permission is left out
        install("org.example.browser", "Browser", 2)
        install("org.example.mail", "Mail", 1)
        install("org.example.systemui", "System UI", 3, system = true)
        install("org.example.net", "Net", 4, Manifest.permission.INTERNET)
    }

    /**
     * time sets both the install and update time that the install-time sort is checked against;
     * Mail at 1 comes before Browser at 2.
     */
    private fun install(name: String, label: String, time: Long, permission: String = "", system: Boolean = false) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            // Each package requests exactly one permission, the one passed in.
            requestedPermissions = arrayOf(permission)
            firstInstallTime = time
            lastUpdateTime = time
            applicationInfo = ApplicationInfo().apply {
                packageName = name
                nonLocalizedLabel = label
                // FLAG_SYSTEM marks the package as a system app for the system-app option.
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    private fun open(): AccessControlActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitUntil { true }
        // The click on mboundView3 must start AccessControlActivity, as the assertion below
        // checks.
        settings.contentBinding<ActivitySettingBindingImpl>().mboundView3.performClick()
        waitUntil { true }
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(AccessControlActivity::class.java.name, intent.component?.className)
        // Builds the activity from the captured intent, because Robolectric records started
        // activities without launching them.
        return Robolectric.buildActivity(AccessControlActivity::class.java, intent).setup().get()
    }

    /**
     * Returns labels in adapter order, whether or not their rows are laid out.
     */
    private fun AccessControlActivity.labels() = rvAdapter.data.map { it.label }

    /** The rows as shown: each app's label and whether its box is ticked. */
    private fun AccessControlActivity.rows(): List<Pair<String, Boolean>> {
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        // Lays the list out at 480 wide and up to 4000 tall so every row gets a view holder;
        // otherwise findViewHolderForAdapterPosition() returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, list.measuredHeight)
        return rvAdapter.data.indices.map {
            rvAdapter.getItem(it).label to list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cb)!!.isChecked
        }
    }

    /** Picks a menu item and waits until the list is redrawn. */
    private fun AccessControlActivity.menu(title: String) {
        // Set by the adapter's next notifyDataSetChanged(), which marks the redraw to wait for.
        var changed = false
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = true }
        }
        rvAdapter.registerAdapterDataObserver(observer)
        // ib_right opens the popup menu, which the shadow application records as its latest
        // PopupWindow.
        findViewById<View>(R.id.ib_right)!!.performClick()
        val items = shadowOf(app).latestPopupWindow.contentView as ListView
        // Finds the item by title; first() throws when no item matches.
        val position = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).title == title }
        items.performItemClick(null, position, 0)
        waitUntil { changed }
        // Unregistered so that later list changes leave this observer alone.
        rvAdapter.unregisterAdapterDataObserver(observer)
    }

    @Test
    fun perAppRowListsTheAppsAndTheChoiceIsSavedOnCloseAndReadBack() {
        val first = open()
        // The default Label sort from UiStore gives alphabetical order, and Net is absent.
        waitUntil { first.labels() == listOf("Browser", "Mail", "System UI") }
        // Clicking row 1, Mail, ticks only its box.
        first.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(1).findViewById<View>(R.id.rl_root)!!.performClick()
        assertEquals(listOf("Browser" to false, "Mail" to true, "System UI" to false), first.rows())
        // Back closes the screen, and the choice is in ServiceStore once it closes.
        first.findViewById<View>(R.id.ib_back)!!.performClick()
        waitUntil { first.isFinishing }
        assertEquals(setOf("org.example.mail"), ServiceStore(app).accessControlPackages)

        // Chosen apps come first
        val again = open()
        waitUntil { again.labels().isNotEmpty() }
        assertEquals(listOf("Mail" to true, "Browser" to false, "System UI" to false), again.rows())
    }

    @Test
    fun menuHidesSystemAppsSortsAndReversesWhileItsSelectionItemsOnlyReload() {
        val activity = open()
        waitUntil { activity.labels().size == 3 }
        // After this pick, System UI is gone and the stored flag reads true, as the Triple check
        // below asserts.
        activity.menu("Show system apps")
        assertEquals(listOf("Browser", "Mail"), activity.labels())
        activity.menu("Sort by install time")
        // Install time 1 for Mail and 2 for Browser puts Mail first.
        assertEquals(listOf("Mail", "Browser"), activity.labels())
        activity.menu("Reverse order")
        // Reverse flips the install-time order back to Browser, Mail.
        assertEquals(listOf("Browser", "Mail"), activity.labels())
        val store = UiStore(app)
        // The three picks persist in the same preferences, read back through a fresh UiStore.
        assertEquals(Triple(true, AppInfoSort.InstallTime, true), Triple(store.accessControlSystemApp, store.accessControlSort, store.accessControlReverse))

        // Their keys are blank like the others', so select all, invert and none take the first branch and only reload
        for (item in listOf("Select all", "Invert selection")) {
            activity.menu(item)
            // After each pick, neither row is ticked.
            assertEquals(listOf("Browser" to false, "Mail" to false), activity.rows())
        }
        // Browser stays ticked through Select none, which also only reloads.
        activity.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<View>(R.id.rl_root)!!.performClick()
        activity.menu("Select none")
        assertEquals(listOf("Browser" to true, "Mail" to false), activity.rows())
    }

    @Test
    fun searchFiltersByLabelOrPackageAndClosingItShowsAllAgain() {
        val activity = open()
        waitUntil { activity.labels().size == 3 }
        // The search button reveals the search field.
        activity.findViewById<View>(R.id.ib_search)!!.performClick()
        val search = activity.findViewById<EditText>(R.id.et_search)!!
        assertEquals(View.VISIBLE, search.visibility)
        // The search runs 200 ms after the text changes
        val later = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
        // Sets the text, then moves the main looper past the delay.
        val type = { text: String -> search.setText(text); later() }
        type("Mail")
        waitUntil { activity.labels() == listOf("Mail") }
        // Package names match too: systemui finds org.example.systemui although its label is
        // System UI.
        type("systemui")
        waitUntil { activity.labels() == listOf("System UI") }
        type("nothing")
        // A term matching neither a label nor a package empties the list.
        waitUntil { activity.labels().isEmpty() }

        // Back leaves the search, whose emptied text lists all again
        activity.findViewById<View>(R.id.ib_back)!!.performClick()
        later()
        waitUntil { activity.labels().size == 3 }
        // The field hides and the search button returns, while the activity stays open.
        assertEquals(View.GONE, search.visibility)
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ib_search)!!.visibility)
    }
}

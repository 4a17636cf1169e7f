/*
 * Checks the settings screen against the panel that PanelRule runs, with one user who is signed in
 * before each test. seed adds the user, signs them in, stores the panel's address as the user's
 * token and seeds the control data. openSettings builds SettingActivity and returns its data
 * binding, and each test taps the binding's generated views. user runs a block on this email's
 * record while holding the store's lock, and the tests use it both to change the panel's state and
 * to read it back. Each check compares what the screen shows with what the panel or the service
 * store now holds.
 */
package com.pelmelio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.pelmelio.databinding.ActivityLoginBinding
import com.pelmelio.databinding.ActivitySettingBindingImpl
import com.pelmelio.databinding.FragmentMineBindingImpl
import com.pelmelio.helper.UserHelper
import com.pelmelio.remote.Remote
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.mine.ChangePwdDialog
import com.pelmelio.ui.mine.SettingActivity
import com.pelmelio.view.TipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val panelRule = PanelRule()

    /**
     * A getter, so each use reads whatever panel the rule holds at that moment.
     */
    private val panel get() = panelRule.panel
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same address is used to add the user, sign in and look the record up in user, so all
     * three must match.
     */
    private val email = "settings@example.com"

    @Before
    fun seed() {
        // The password123 set here is the old password that the password test later checks and
        // changes.
        panel.addUser(email, "password123")
        panelRule.signIn(email)
        // The shared slot is also read as the subscription token: the panel maps it to the user, as login would
        user { token = panel.url() }
        seedControl(panel)
    }

    /**
     * Returns the activity together with its binding, so tests can both finish the screen and
     * reach its views.
     */
    private fun openSettings(): Pair<SettingActivity, ActivitySettingBindingImpl> {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitUntil { true }
        return settings to settings.contentBinding()
    }

    /**
     * Synchronises on the store object for the whole block, so a read or write of the user record
     * happens under that store's lock.
     */
    private fun <T> user(get: panel.Store.User.() -> T) = synchronized(panel.store()) { panel.store().user(email).get() }

    @Test
    fun mineOpensSettingsWhereThePanelChangesThePasswordAfterTheLengthRule() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Jumps to page 2 without animation; the next line waits until mMineFragment has resumed
        // before its view is used.
        main.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(2, false)
        waitUntil { main.mMineFragment.isResumed }
        DataBindingUtil.getBinding<FragmentMineBindingImpl>(main.mMineFragment.requireView())!!.settingRow.performClick()
        waitUntil { true }
        // Takes the intent Mine started. It is then replayed into a real SettingActivity, so the
        // screen is opened the way the app opens it.
        val toSettings = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, toSettings.component?.className)

        val settings = Robolectric.buildActivity(SettingActivity::class.java, toSettings).setup().get()
        waitUntil { true }
        // In this layout, mboundView4 is the row that opens the change-password dialog.
        settings.contentBinding<ActivitySettingBindingImpl>().mboundView4.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is ChangePwdDialog }
        val dialog = ShadowDialog.getLatestDialog() as ChangePwdDialog
        // Fills both fields, taps the dialog's confirm button and lets pending work run, so each
        // call is one full attempt.
        val change = { old: String, new: String ->
            dialog.findViewById<EditText>(R.id.et_pwd_old)!!.setText(old)
            dialog.findViewById<EditText>(R.id.et_pwd_new)!!.setText(new)
            dialog.findViewById<View>(R.id.tv_positive)!!.performClick()
            waitUntil { true }
        }
        // Under 8 characters the screen refuses (its message is blank) and sends nothing
        change("password123", "short12")
        // The old password short12 is not the user's, so the dialog stays open and the panel still
        // holds password123.
        change("short12", "newpassword1")
        assertTrue(dialog.isShowing)
        // Neither attempt so far changed the stored password.
        assertTrue(user { checkPassword("password123") })

        change("wrongpass1", "newpassword1")
        // The panel refuses a wrong old password, the app shows the panel's reason as a toast, and
        // the dialog stays open for another try.
        waitUntil { latestToast() == "The old password is wrong" }
        assertTrue(dialog.isShowing)

        change("password123", "newpassword1")
        // A correct old password closes the dialog, and that marks the change as accepted.
        waitUntil { !dialog.isShowing }

        // Signs in with the new password, to prove that the panel stored it.
        val login = openLogin(panel)
        val form = login.contentBinding<ActivityLoginBinding>()
        form.etEmail.setText(email)
        form.etPassword.setText("newpassword1")
        form.cbAgreement.isChecked = true
        form.btnLogin.performClick()
        // The sign-in succeeded once MainActivity is started; peek leaves the intent in the queue.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun modePickerSetsTheServiceModeAndIsRefusedWhileTheVpnRuns() {
        val (settings, binding) = openSettings()
        // The mode row carries the mode's name and a switch that is on for any mode but AcceptAll
        assertSame(binding.mboundView1, binding.switchAccessControl.parent)
        // Off at first, so by the rule above the stored mode is AcceptAll.
        assertFalse(binding.switchAccessControl.isChecked)
        binding.mboundView1.performClick()
        waitUntil { binding.bottomSheet.isShowing }
        val picker = binding.bottomSheet.findViewById<RecyclerView>(R.id.recycler_view)!!
        // RecyclerView only creates its rows during layout, so the picker is measured at phone
        // width and laid out before its children are counted.
        picker.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        picker.layout(0, 0, 480, picker.measuredHeight)
        // AcceptAll, AcceptSelected, DenySelected; their names are blank
        assertEquals(3, picker.childCount)
        // Taps the third row, which is DenySelected in the order given above.
        picker.getChildAt(2).performClick()
        // The sheet applies the pick 200 ms after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        waitUntil { !binding.bottomSheet.isShowing }
        // The pick is written to ServiceStore, and a new ServiceStore reads it back.
        assertEquals(AccessControlMode.DenySelected, ServiceStore(app).accessControlMode)
        assertEquals("", binding.mboundView2.text.toString())
        assertTrue(binding.switchAccessControl.isChecked)
        // Finishes this screen so the next openSettings builds a fresh one that must read the mode
        // from storage.
        settings.finish()

        // Opened again, the row shows the stored mode
        val (_, again) = openSettings()
        assertTrue(again.switchAccessControl.isChecked)
        // Starts TunService with flags 0 and start id 1, and keeps the controller so the service
        // can be destroyed at the end.
        val tunnel = Robolectric.buildService(TunService::class.java, Intent(app, TunService::class.java)).create().startCommand(0, 1)
        waitUntil { Remote.broadcasts.clashRunning }
        again.mboundView1.performClick()
        waitUntil { true }
        // While the VPN runs, the sheet does not open and the stored mode stays DenySelected.
        assertFalse(again.bottomSheet.isShowing)
        assertEquals(AccessControlMode.DenySelected, ServiceStore(app).accessControlMode)
        // Destroys the service so it does not stay running after this test.
        tunnel.destroy()
    }

    @Test
    fun checkUpdateOffersANewerVersionAndAForeignTokenSendsTheUserToLogin() {
        // compareVersion splits at a blank, so only a version without dots counts as newer
        synchronized(panel.store()) {
            panel.store().androidVersion = "2"
            // Built from the panel's own address, so the intent the app opens can be compared with
            // it exactly.
            panel.store().androidDownloadUrl = panel.url() + "/download/app.apk"
        }
        val (settings, binding) = openSettings()
        binding.mboundView9.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is TipsDialog }
        val dialog = ShadowDialog.getLatestDialog()
        // The offer dialog's text is the version the panel returned.
        assertEquals("2", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_positive)!!.performClick()
        // The confirm button opens the download address as the data of the started intent.
        assertEquals(panel.url() + "/download/app.apk", shadowOf(settings).nextStartedActivity.dataString)

        // A token the panel does not know: it answers 403 and the app logs out to Login
        user { token = "another" }
        binding.mboundView9.performClick()
        // Waits for any started activity; the next line checks that it is LoginActivity.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Logging out clears the stored auth to an empty string.
        assertEquals("", UserHelper.instance.auth)
    }

    @Test
    fun adminInfoShowsOnlyToAnAdminAndTheLinksOpenTheirAddresses() {
        val (settings, binding) = openSettings()
        binding.mboundView11.performClick()
        waitUntil { true }
        // For a user who is not an admin, the row shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        // Marks the user as admin locally, so the same row now opens the info dialog.
        UserHelper.instance.saveAdmin(true)
        binding.mboundView11.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is TipsDialog }
        // API base and subscription URL read the shared slot; the control addresses it compares with are blank
        val url = panel.url()
        assertEquals("API Domain：\n$url\n\nAPI Primary\n\nAPI Spare\n\nAPI Last\n\nSUB URL：\n$url\n",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)!!.text.toString())

        // Taps a row, lets the click run and returns the intent it started, which removes it from
        // the activity's queue.
        val opened = { row: View -> row.performClick(); waitUntil { true }; shadowOf(settings).nextStartedActivity }
        assertEquals(View.VISIBLE, binding.mboundView13.visibility)
        // The terms and privacy rows open fixed paths under the panel's base address.
        assertEquals("$url/page/terms", opened(binding.mboundView13).dataString)
        assertEquals("$url/page/privacy", opened(binding.mboundView14).dataString)
        // The group link is a hidden string, and the intent's action is blank
        val group = opened(binding.mboundView8)
        assertEquals("", group.dataString)
        assertEquals("", group.action)
    }

    @Test
    fun reminderSwitchOpensAsThePanelHoldsItUpdatesThePanelAndFlipsBackWhenItFails() {
        // The user record is set before Mine loads, so the user info that Settings reads has the
        // reminder on.
        user { remindTraffic = 1 }
        // Mine's refresh stores the user info that Settings reads
        openMine(panel)
        val (_, binding) = openSettings()
        // The switch starts from the stored user info.
        assertTrue(binding.switchPush.isChecked)
        binding.switchPush.performClick()
        // Turning the switch off sends an update, and the wait ends once the panel's record holds
        // 0.
        waitUntil { user { remindTraffic } == 0 }
        assertFalse(binding.switchPush.isChecked)

        // Stops the panel, so the next update request fails.
        panel.stop()
        binding.switchPush.performClick()
        // The switch flips at once on the tap, before the request finishes.
        assertTrue(binding.switchPush.isChecked)
        // It returns to off once the request has failed.
        waitUntil { !binding.switchPush.isChecked }
    }
}

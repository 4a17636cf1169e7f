/*
 * Tests registration under Robolectric. Login's register link starts RegisterActivity for a
 * result, and the activity loads the panel's guest config. The test then fills and submits the
 * form, and the success dialog hands a result back to LoginActivity. The guest config decides
 * which fields appear: email verification, a forced invite code, or a whitelist of email suffixes.
 * Outcomes are read from the panel's store, from toasts and from result codes, and the send-code
 * countdown is driven through the looper's clock.
 */
package com.pelmelio

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelmelio.databinding.ActivityLoginBinding
import com.pelmelio.databinding.ActivityRegisterBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.ui.login.RegisterActivity
import com.pelmelio.view.LoadingDialog
import com.pelmelio.view.TipsDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import panel.PanelServer

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel: PanelServer get() = panelRule.panel
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Set by openRegister, which every test calls first; reading it before then throws.
     */
    private lateinit var login: LoginActivity
    private lateinit var request: Intent
    private lateinit var register: RegisterActivity
    private lateinit var binding: ActivityRegisterBinding

    /** Login's register link starts Register for a result; Register loads the guest config behind its loading dialog. */
    private fun openRegister(emailVerify: Boolean, inviteForce: Boolean, vararg suffixes: String) {
        // The guest config has to be set before Register opens, because the activity fetches it on
        // start.
        panel.setGuestConfig(emailVerify, inviteForce, *suffixes)
        login = openLogin(panel)
        login.contentBinding<ActivityLoginBinding>().tvRegister.performClick()
        // The request intent is kept so the result can later be handed back to login against it.
        request = app.nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, request.component?.className)
        register = Robolectric.buildActivity(RegisterActivity::class.java, request).setup().get()
        binding = register.contentBinding()
        // A closed loading dialog means the guest config has arrived, and only then is the form
        // used.
        waitUntil { (ShadowDialog.getLatestDialog() as? LoadingDialog)?.isShowing == false }
    }

    /**
     * Fills every field, using a fixed password, and ticks the agreement. The code and invite
     * default to empty.
     */
    private fun fill(email: String, code: String = "", invite: String = "") {
        binding.etEmail.setText(email)
        binding.etEmailCode.setText(code)
        binding.etPassword.setText("secret123")
        binding.etInviteCode.setText(invite)
        binding.cbAgree.isChecked = true
    }

    private fun registeredDialog(): TipsDialog {
        // The TipsDialog appears only after the panel accepts the registration.
        waitUntil { (ShadowDialog.getLatestDialog() as? TipsDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as TipsDialog
    }

    @Test
    fun registerWithTheEmailCodeHandsTheSessionToLoginWhichOpensMain() {
        openRegister(emailVerify = true, inviteForce = false)
        // With email verification on, the code field is shown.
        assertTrue(binding.slEmailCode.isShown)
        binding.etEmail.setText("new@example.com")
        binding.btnSend.performClick()
        // Waits until the panel has issued a code and Send is disabled by the countdown.
        waitUntil { panel.lastEmailCode("new@example.com") != null && !binding.btnSend.isEnabled }
        fill("new@example.com", code = panel.lastEmailCode("new@example.com"))
        binding.btnRegister.performClick()
        // Confirming the success dialog finishes Register with ACTION_LOGIN_SUCCESS as its result
        // code.
        registeredDialog().binding.tvPositive.performClick()
        shadowOf(register.mainLooper).idle()
        assertTrue(register.isFinishing)
        assertNotNull(synchronized(panel.store()) { panel.store().user("new@example.com") })
        assertEquals(LoginActivity.ACTION_LOGIN_SUCCESS, shadowOf(register).resultCode)
        // The result is passed to login by hand through receiveResult. Login then opens Main and
        // stores the email.
        shadowOf(login).receiveResult(request, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertEquals("new@example.com", ConfigHelper.instance.lastLoggedEmail)
    }

    @Test
    fun sendCountsDownAndThePanelRefusesAWrongCode() {
        openRegister(emailVerify = true, inviteForce = false)
        binding.etEmail.setText("new@example.com")
        binding.btnSend.performClick()
        waitUntil { !binding.btnSend.isEnabled }
        // The countdown shows 60 right after sending.
        assertEquals("60", binding.btnSend.text.toString())
        // Appending a digit makes the code wrong.
        fill("new@example.com", code = panel.lastEmailCode("new@example.com") + "9")
        binding.btnRegister.performClick()
        waitUntil { latestToast() == "Incorrect email verification code" }
        // Moving the looper clock 61 seconds past the send runs the 60-second countdown out and
        // re-enables Send.
        shadowOf(register.mainLooper).idleFor(Duration.ofSeconds(61))
        assertTrue(binding.btnSend.isEnabled)
    }

    @Test
    fun aForcedInviteCodeIsAskedForAndLinksTheInviter() {
        openRegister(emailVerify = false, inviteForce = true)
        assertFalse(binding.slEmailCode.isShown)
        fill("friend@example.com")
        binding.btnRegister.performClick()
        // With inviteForce on, an empty invite code puts an error on the field, and no request is
        // sent.
        assertNotNull(binding.etInviteCode.error)
        shadowOf(register.mainLooper).idle()
        assertFalse(requestStarted())
        val (inviter, code) = synchronized(panel.store()) {
            // Reads the demo user's id and an invite code it owns, under the store's lock.
            panel.store().user("demo@example.com").let { demo -> demo.id to panel.store().inviteCodes.first { it.userId == demo.id }.code }
        }
        binding.etInviteCode.setText(code)
        binding.btnRegister.performClick()
        registeredDialog()
        // Registering with that code records the demo user as the new account's inviter.
        assertEquals(inviter, synchronized(panel.store()) { panel.store().user("friend@example.com").inviteUserId })
    }

    @Test
    fun aWhitelistOffersItsSuffixesAndThePickedOneIsUsed() {
        openRegister(emailVerify = false, inviteForce = false, "example.com", "mail.test")
        // The first whitelisted suffix is preselected.
        assertEquals("@example.com", binding.tvEmailSuffix.text.toString())
        binding.tvEmailSuffix.performClick()
        val list = binding.layoutSheet.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The sheet's list is measured and laid out by hand so that its rows exist to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        // Picks the second suffix.
        list.getChildAt(1).requireViewById<View>(R.id.ll_root).performClick()
        // Runs 300 ms of queued looper work so that the choice reaches the label.
        shadowOf(register.mainLooper).idleFor(Duration.ofMillis(300))
        assertEquals("@mail.test", binding.tvEmailSuffix.text.toString())
        fill("bob")
        binding.btnRegister.performClick()
        registeredDialog()
        // The typed name plus the picked suffix becomes the account's email.
        assertNotNull(synchronized(panel.store()) { panel.store().user("bob@mail.test") })
    }
}

/*
 * Exercises password reset against the panel for the demo user. sendCode walks from Login's
 * forgot-password link into ForgetActivity, asks for a code and returns the code the panel
 * recorded. commit fills in the code and the new password and submits them. The forget and binding
 * fields are set only by sendCode, so each test calls it before commit. passwordIs checks the
 * stored user directly, under the store's monitor.
 */
package com.pelmelio

import com.pelmelio.databinding.ActivityForgetBinding
import com.pelmelio.databinding.ActivityLoginBinding
import com.pelmelio.ui.login.ForgetActivity
import com.pelmelio.view.TipsDialog
import org.junit.Assert.assertEquals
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
class ForgetTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel: PanelServer get() = panelRule.panel
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private lateinit var forget: ForgetActivity
    private lateinit var binding: ActivityForgetBinding

    /** Opens Forget from Login's link and has a code sent to the demo user. */
    private fun sendCode(): String {
        // openLogin also saves the panel's address as the base URL before Login is built.
        openLogin(panel).contentBinding<ActivityLoginBinding>().tvForgetPassword.performClick()
        val intent = app.nextStartedActivity
        assertEquals(ForgetActivity::class.java.name, intent.component?.className)
        forget = Robolectric.buildActivity(ForgetActivity::class.java, intent).setup().get()
        binding = forget.contentBinding()
        binding.etEmail.setText("demo@example.com")
        binding.btnSend.performClick()
        // The wait needs both conditions: the panel holding a code for the address and the send
        // button disabled after the request.
        waitUntil { panel.lastEmailCode("demo@example.com") != null && !binding.btnSend.isEnabled }
        return panel.lastEmailCode("demo@example.com")
    }

    private fun commit(code: String, password: String) {
        binding.etCode.setText(code)
        binding.etPassword.setText(password)
        binding.btnCommit.performClick()
    }

    /**
     * Reads the store under its monitor, as every direct store access in these tests does.
     */
    private fun passwordIs(password: String) =
        synchronized(panel.store()) { panel.store().user("demo@example.com").checkPassword(password) }

    @Test
    fun resetWithTheEmailCodeSetsTheNewPassword() {
        commit(sendCode(), "brand-new-pass")
        waitUntil { (ShadowDialog.getLatestDialog() as? TipsDialog)?.isShowing == true }
        assertTrue(passwordIs("brand-new-pass"))
        (ShadowDialog.getLatestDialog() as TipsDialog).binding.tvPositive.performClick()
        // Idling runs whatever the button's click queued on the main looper, before isFinishing is
        // checked.
        shadowOf(forget.mainLooper).idle()
        assertTrue(forget.isFinishing)
    }

    @Test
    fun aShortPasswordAndAWrongCodeAreRefused() {
        val code = sendCode()
        // "short" has five characters, so it is refused with the length toast and the code is
        // never judged.
        commit(code, "short")
        waitUntil { latestToast() == "Password must be greater than 8 digits" }
        // Appending a digit keeps the code numeric but makes it wrong.
        commit(code + "9", "brand-new-pass")
        waitUntil { latestToast() == "Incorrect email verification code" }
        // Neither refused attempt changed the demo user's original password.
        assertTrue(passwordIs("demo12345"))
    }
}

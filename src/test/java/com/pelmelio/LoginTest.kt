package com.pelmelio

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelmelio.databinding.ActivityLoginBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.ui.MainActivity
import com.pelmelio.ui.login.LoginActivity
import com.pelmelio.view.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import panel.PanelServer

/** Login as the app opens it once Boot has found the API base; nobody is logged in. */
internal fun openLogin(panel: PanelServer): LoginActivity {
    // Saved before the activity is built, so its first requests go to this test's panel.
    ConfigHelper.instance.saveBaseUrl(panel.url())
    return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
}

/** The data binding the activity's content view carries. */
internal fun <T : ViewDataBinding> Activity.contentBinding(): T =
    DataBindingUtil.getBinding(requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** Text of the latest toast (Toaster puts it in the layout's message view). */
internal fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.requireViewById<TextView>(android.R.id.message)?.text?.toString()

/** True when a request has started: executeRequest shows the loading dialog before it sends. */
internal fun requestStarted(): Boolean = (ShadowDialog.getLatestDialog() as? LoadingDialog)?.isShowing == true

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val panelRule = PanelRule()

    /**
     * Read through the rule each time, so it always gives the panel of the running test.
     */
    private val panel: PanelServer get() = panelRule.panel
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private lateinit var login: LoginActivity
    private lateinit var binding: ActivityLoginBinding

    @Before
    fun open() {
        login = openLogin(panel)
        binding = login.contentBinding()
        // The guest config has arrived when the panel's app description shows
        waitUntil { binding.tvAppDescription.text.toString() == "Fast and stable network access" }
    }

    /**
     * The terms box defaults to ticked, so only the test about it has to untick it.
     */
    private fun logIn(email: String, password: String, agree: Boolean = true) {
        binding.etEmail.setText(email)
        binding.etPassword.setText(password)
        binding.cbAgreement.isChecked = agree
        binding.btnLogin.performClick()
    }

    @Test
    fun logInOpensMainAndStoresTheSession() {
        logIn("admin@example.com", "admin12345")
        // Main starts only after the panel replies, so the start is awaited rather than asserted
        // at once.
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertTrue(login.isFinishing)
        assertTrue(UserHelper.instance.admin)
        assertEquals("admin@example.com", ConfigHelper.instance.lastLoggedEmail)
    }

    @Test
    fun refusedLoginShowsThePanelsMessage() {
        logIn("demo@example.com", "wrong-password")
        waitUntil { latestToast() == "Incorrect email or password" }
        // The app's own e-mail check is a blank pattern, so the panel judges the address and its field error shows
        logIn("not-an-address", "demo12345")
        waitUntil { latestToast() == "Email format is incorrect" }
        // Running the queued main-thread work first means a start posted after the toast would
        // already show below.
        shadowOf(login.mainLooper).idle()
        assertNull(app.peekNextStartedActivity())
        assertFalse(login.isFinishing)
    }

    @Test
    fun emptyFieldsAndUncheckedTermsSendNothing() {
        // Blank fields are rejected with a field error before anything is sent, so the error is
        // checked straight away.
        logIn("", "demo12345")
        assertNotNull(binding.etEmail.error)
        logIn("demo@example.com", "")
        assertNotNull(binding.etPassword.error)
        logIn("demo@example.com", "demo12345", agree = false)
        // Runs anything posted by the last click, so a late request would show as a loading
        // dialog.
        shadowOf(login.mainLooper).idle()
        assertFalse(requestStarted())
        assertNull(app.peekNextStartedActivity())
    }
}

package com.pelmelio

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.gson.JsonObject
import com.pelmelio.app.AppComponentImpl
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.remote.Remote
import com.pelmelio.utils.GsonUtils
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import panel.PanelServer

/** Starts the panel stand-in on a free loopback port and points the app at it. */
class PanelRule : ExternalResource() {
    /**
     * Set in before(), so only valid while a test runs.
     */
    lateinit var panel: PanelServer

    override fun before() {
        // The device is online: its active network reaches the internet
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Storage keys are blank, so logging out empties the app's store, which outlives a test
        UserHelper.instance.logout()
        // Remote keeps the receiver it registered on the first test's application; register it on this one
        Remote.broadcasts.javaClass.getDeclaredField("registered").apply { isAccessible = true }.setBoolean(Remote.broadcasts, false)
        // Runs after the flag is cleared, so the receiver is registered on this test's
        // application.
        Remote.launch()
        // Port 0 lets the system pick a free port; url() reports the one actually bound.
        panel = PanelServer.start(0)
        // Set before any activity is built, since the app reads the control address from this
        // property.
        System.setProperty(AppComponentImpl.CONTROL_URL_PROPERTY, panel.url() + "/control/")
    }

    /** Seeds the store as after log-in: the shared string slot holds the panel's address, which is also the session. */
    fun signIn(email: String) {
        ConfigHelper.instance.saveLastLoggedEmail(panel.url())
        panel.openSession(email, panel.url())
    }

    override fun after() {
        // Cleared so no later test sees this test's port.
        System.clearProperty(AppComponentImpl.CONTROL_URL_PROPERTY)
        panel.stop()
    }
}

/** Saves the panel's control config (changed by [change]) as boot leaves it. */
internal fun seedControl(panel: PanelServer, change: JsonObject.() -> Unit = {}) {
    // deepCopy keeps change from altering the panel's own config, which later calls copy again.
    val config = panel.controlConfig().deepCopy().apply(change)
    // Round-trips through JSON into the ControlBean that the app keeps in its store.
    ConfigHelper.instance.saveControlData(GsonUtils.instance.fromJson(config.toString(), ControlBean::class.java))
}

/** Runs the main looper until [done] holds, while network calls finish on their own threads. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
    // 1000L makes the product a Long, avoiding Int overflow for large values.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        // Runs every task queued on the main thread, including callbacks posted by network
        // threads.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Gives network threads time to answer before the next idle.
        Thread.sleep(20)
    }
    // AssertionError, so JUnit reports a failed test rather than an error.
    throw AssertionError("condition not met in $seconds s")
}

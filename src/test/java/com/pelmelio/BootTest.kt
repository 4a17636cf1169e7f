/*
 * Runs BootActivity under Robolectric against the panel that PanelRule provides and checks how
 * boot settles the API address. In the first test the address comes from the panel as its URL plus
 * a trailing slash, and the TipsDialog's positive button starts WelcomeActivity. The other two
 * tests set the control URL system property to a closed port, or to a server whose API answers
 * with broken JSON. In both cases a TipsDialog must show and baseUrl must stay empty. Every test
 * waits for the latest dialog to be a TipsDialog before it reads any state.
 */
package com.pelmelio

import com.pelmelio.app.AppComponentImpl
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.ui.BootActivity
import com.pelmelio.ui.WelcomeActivity
import com.pelmelio.view.TipsDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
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

@RunWith(RobolectricTestRunner::class)
class BootTest {
    @get:Rule
    val panelRule = PanelRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartFindsTheApiShowsTheAgreementAndOpensWelcome() {
        Robolectric.buildActivity(BootActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog() is TipsDialog }
        assertEquals(panelRule.panel.url() + "/", ConfigHelper.instance.baseUrl)
        val dialog = ShadowDialog.getLatestDialog() as TipsDialog
        dialog.binding.tvPositive.performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun unreachableControlAddressShowsTheRetryDialog() {
        // Port 0 lets the system pick a free loopback port. use closes the socket once the number
        // is read, so nothing listens there and any connection to it is refused.
        val closedPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        // The property has to be in place before the activity is built, because building it starts
        // boot.
        System.setProperty(AppComponentImpl.CONTROL_URL_PROPERTY, "http://127.0.0.1:$closedPort/control/")
        Robolectric.buildActivity(BootActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog() is TipsDialog }
        val dialog = ShadowDialog.getLatestDialog() as TipsDialog
        assertTrue(dialog.isShowing)
        assertTrue(ConfigHelper.instance.baseUrl.isEmpty())
    }

    @Test
    fun anApiAddressAnsweringBrokenJsonShowsTheRetryDialog() {
        // Port 0 picks a free loopback port, and a backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val url = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path == "/control/") """{"api":["$url/api/"]}""" else "{").toByteArray()
            // The length is the byte count of the body, as the header requires.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // try/finally stops the server even when an assertion fails, so its port and threads do
        // not outlast the test.
        try {
            System.setProperty(AppComponentImpl.CONTROL_URL_PROPERTY, "$url/control/")
            Robolectric.buildActivity(BootActivity::class.java).setup()
            waitUntil { ShadowDialog.getLatestDialog() is TipsDialog }
            assertTrue(ConfigHelper.instance.baseUrl.isEmpty())
        } finally {
            // A delay of 0 stops the server without waiting for exchanges still open.
            server.stop(0)
        }
    }
}

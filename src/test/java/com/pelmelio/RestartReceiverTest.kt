/*
 * Checks RestartReceiver's boot handling: which system broadcasts reach it, and when it starts
 * TunService. setPrepareResult(null) makes VPN preparation report that consent is already given.
 * StatusProvider.shouldStartClashOnBoot chooses whether the tunnel counts as running before the
 * reboot.
 */
package com.pelmelio

import android.content.Intent
import android.os.Looper
import com.github.kr328.clash.service.StatusProvider
import com.github.kr328.clash.service.TunService
import com.pelmelio.app.RestartReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class RestartReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bootBroadcastReachesTheReceiverWhoseBlankActionsMatchNothing() {
        ShadowVpnService.setPrepareResult(null)
        StatusProvider.shouldStartClashOnBoot = true
        for (action in listOf(Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED)) {
            val receivers = shadowOf(app).getReceiversForIntent(Intent(action))
            // The receiver is registered for both actions, yet the broadcast starts no service.
            assertTrue(action, receivers.any { it is RestartReceiver })
            app.sendBroadcast(Intent(action))
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(action, shadowOf(app).nextStartedService)
        }
    }

    @Test
    fun anIntentWithTheComparedActionStartsTheTunnelOnlyWhenItRanBeforeTheReboot() {
        ShadowVpnService.setPrepareResult(null)
        StatusProvider.shouldStartClashOnBoot = false
        // With shouldStartClashOnBoot false, an empty-action intent starts nothing.
        RestartReceiver().onReceive(app, Intent(""))
        assertNull(shadowOf(app).nextStartedService)

        StatusProvider.shouldStartClashOnBoot = true
        // With the flag true, the same intent starts TunService.
        RestartReceiver().onReceive(app, Intent(""))
        assertEquals(TunService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}

// Stands in for the Clash service's tunnel: it keeps the running state and carries no traffic.
package com.github.kr328.clash.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.service.util.sendBroadcastSelf

/**
 * This is a plain Service, unlike the Clash service's TunService, which is a VpnService and needs
 * the user's VPN consent before it runs.
 */
class TunService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!StatusProvider.serviceRunning) {
            StatusProvider.serviceRunning = true
            StatusProvider.shouldStartClashOnBoot = true
            sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STARTED))
        }
        return START_STICKY
    }

    override fun onDestroy() {
        if (StatusProvider.serviceRunning) {
            StatusProvider.serviceRunning = false
            StatusProvider.shouldStartClashOnBoot = false
            ClashManager.sessionOverride = null
            sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STOPPED))
        }
        super.onDestroy()
    }
}

/*
 * Keeps a flag for whether the Clash service is running, updated from its started, stopped and
 * recreated broadcasts. Remote holds one Broadcasts bound to the application context. launch()
 * registers it, and SettingActivity reads clashRunning from it afterwards.
 */
package com.pelmelio.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.compat.registerReceiverCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.service.StatusProvider

/** The app side of the Clash service: its state as its broadcasts report it. */
object Remote {
    /**
     * Built when Remote is first touched, so Global.application must already be set by then.
     */
    val broadcasts = Broadcasts(Global.application)

    fun launch() {
        broadcasts.register()
    }
}

class Broadcasts(private val context: Context) {
    var clashRunning = false
        private set

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED -> clashRunning = true
                // A recreated service counts as stopped until a new started broadcast arrives.
                Intents.ACTION_CLASH_STOPPED, Intents.ACTION_SERVICE_RECREATED -> clashRunning = false
            }
        }
    }

    fun register() {
        // A second launch() returns here, so each Broadcasts registers its receiver once.
        if (registered) return
        registered = true
        context.registerReceiverCompat(receiver, IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
            addAction(Intents.ACTION_SERVICE_RECREATED)
        }, Permissions.RECEIVE_SELF_BROADCASTS)
        // The flag is seeded from StatusProvider after registering, so a service that was already
        // running reads as running; broadcasts then overwrite it.
        clashRunning = StatusProvider.serviceRunning
    }
}

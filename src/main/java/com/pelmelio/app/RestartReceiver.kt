/*
 * Broadcast receiver that, for either of two intent actions, starts the Clash service via
 * startClashService when StatusProvider.shouldStartClashOnBoot is true.
 */
package com.pelmelio.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.github.kr328.clash.service.StatusProvider
import com.pelmelio.utils.startClashService

class RestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Any other action falls through and is ignored.
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
            kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) ->
                if (StatusProvider.shouldStartClashOnBoot) context.startClashService()
        }
    }
}

/*
 * Helpers for the Clash service. withClash and withProfile run a block on a ClashManager or a
 * ProfileManager built from the application context, while the start and stop functions drive
 * TunService.
 */
package com.pelmelio.utils

import android.content.Context
import android.content.Intent
import android.net.VpnService
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.service.ClashManager
import com.github.kr328.clash.service.ProfileManager
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager

suspend fun <T> withClash(block: suspend IClashManager.() -> T): T =
    ClashManager(Global.application).block()

suspend fun <T> withProfile(block: suspend IProfileManager.() -> T): T =
    ProfileManager(Global.application).block()

/** Starts the tunnel; returns the VPN consent intent instead when the user has not granted it yet. */
fun Context.startClashService(): Intent? {
    // In that case no service starts; the caller must launch the intent and call again after
    // consent.
    VpnService.prepare(this)?.let { return it }
    startService(Intent(this, TunService::class.java))
    return null
}

fun Context.stopClashService() {
    stopService(Intent(this, TunService::class.java))
}

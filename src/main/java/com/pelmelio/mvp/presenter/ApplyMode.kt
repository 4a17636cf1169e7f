/*
 * Sets the tunnel mode by reading the session override, changing its mode and writing it back to
 * the same slot.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.remote.IClashManager

internal suspend fun IClashManager.applyMode(mode: TunnelState.Mode) {
    queryOverride(Clash.OverrideSlot.Session).apply {
        this.mode = mode
        patchOverride(Clash.OverrideSlot.Session, this)
    }
}

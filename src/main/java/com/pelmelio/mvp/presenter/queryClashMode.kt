/*
 * Reads the Clash manager's current tunnel state and returns it as the mode.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.remote.IClashManager

suspend fun IClashManager.queryClashMode(): TunnelState =
    queryTunnelState()

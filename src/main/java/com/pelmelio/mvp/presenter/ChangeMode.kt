/*
 * Applies the tunnel mode through Clash, then notifies the attached view if there is one.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.model.TunnelState
import com.pelmelio.utils.withClash

internal suspend fun HomePresenter.changeMode(mode: TunnelState.Mode) {
    withClash {
        applyMode(mode)
    }
    mView?.onChangeMode()
}

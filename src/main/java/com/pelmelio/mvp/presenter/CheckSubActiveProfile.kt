/*
 * Returns the currently active profile from the manager, or null when it returns none.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager

internal suspend fun IProfileManager.checkSubActiveProfile(): Profile? {
    return queryActive()
}

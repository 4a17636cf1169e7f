/*
 * Suspending extension that returns the profile manager's active profile through queryActive.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.service.remote.IProfileManager

suspend fun IProfileManager.queryActiveProfile() =
    queryActive()

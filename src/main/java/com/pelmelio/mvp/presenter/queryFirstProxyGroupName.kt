/*
 * Returns the first name from queryProxyGroupNames(true), or null when the list is empty.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.service.remote.IClashManager

suspend fun IClashManager.queryFirstProxyGroupName() =
    queryProxyGroupNames(true).firstOrNull()

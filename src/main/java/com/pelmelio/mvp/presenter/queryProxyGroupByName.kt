/*
 * Fetches one proxy group by name from the Clash manager, always passing ProxySort.Default as the
 * sort.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.remote.IClashManager

suspend fun IClashManager.queryProxyGroupByName(groupName: String): ProxyGroup =
    queryProxyGroup(groupName, ProxySort.Default)

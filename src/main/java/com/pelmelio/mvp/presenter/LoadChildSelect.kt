/*
 * Finds the proxy group named by the given group's current selection and stores it in childSelect.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.remote.IClashManager
import kotlin.jvm.internal.Ref

internal suspend fun IClashManager.loadChildSelect(
    group: ProxyGroup,
    childSelect: Ref.ObjectRef<ProxyGroup?>
) {
    queryProxyGroupNames(false).filter {
        it == group.now
    }.map {
        queryProxyGroup(it, ProxySort.Default)
    }.forEach {
        // If several names match, the last one wins; if none match, childSelect keeps its earlier
        // value.
        childSelect.element = it
    }
}

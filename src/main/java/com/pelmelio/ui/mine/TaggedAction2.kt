@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.pelmelio.ui.mine

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that picks its target by [tag]: 0 handles the withdraw dialog of
 * [InviteActivity], anything else collects a coroutine context element into an array.
 */
class TaggedAction2(val tag: Int, val first: Any?, val second: Any?) :
    (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (tag) {
            0 -> InviteActivity.showTypePicker(
                first as List<Any?>,
                second as InviteActivity,
                p0 as WithdrawDialog,
                p1 as String
            )

            else -> CombinedContext.OooO0O0(
                first as Array<CoroutineContext>,
                second as Ref.IntRef,
                p0 as Unit,
                p1 as CoroutineContext.Element
            )
        }
    }
}

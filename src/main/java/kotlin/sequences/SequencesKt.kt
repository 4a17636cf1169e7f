/*
 * Sequence helpers: walk a chain until the step returns null, flat-map through a router used as a
 * function, and join elements with a separator.
 */
@file:JvmName("SequencesKt")
@file:JvmMultifileClass

package kotlin.sequences

import com.github.kr328.clash.core.FunctionRouter
import kotlin.text.OooO0O0_2
import java.io.IOException

/**
 * A null receiver gives an empty sequence.
 */
fun OooO0O0_2?.OooOOo(next: (OooO0O0_2) -> OooO0O0_2?): Sequence<OooO0O0_2> = generateSequence(this, next)

@Suppress("UNCHECKED_CAST")
fun <T, R> Sequence<T>.OooOOo0(router: FunctionRouter): Sequence<R> =
    flatMap(router as (T) -> Sequence<R>)

@Throws(IOException::class)
fun <T> Sequence<T>.OooOOoo(separator: String): String = joinToString(separator)

/*
 * Clamps numbers into ranges and steps an IntRange through the standard range helpers.
 */
@file:JvmName("RangesKt")
@file:JvmMultifileClass

package kotlin.ranges

fun Long.OooO00o(): Long = coerceAtLeast(0L)

fun Double.OooO0O0(): Double = coerceAtMost(1.0)

fun Double.OooO0OO(): Double = coerceIn(0.0, 1.0)

/**
 * A negative upper makes coerceIn throw IllegalArgumentException.
 */
fun Int.OooO0Oo(upper: Int): Int = coerceIn(0, upper)

fun IntRange.OooO0o(stepSize: Int): IntProgression = step(stepSize)

fun Long.OooO0o0(range: LongRange): Long = coerceIn(range)

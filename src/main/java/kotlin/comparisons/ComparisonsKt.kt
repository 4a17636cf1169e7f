/*
 * Thin wrappers over standard comparison helpers: pick the larger of two duration units, or chain
 * an app-info sort after a comparator.
 */
@file:JvmName("ComparisonsKt")
@file:JvmMultifileClass

package kotlin.comparisons

import com.pelmelio.mvp.model.AppInfo
import com.pelmelio.mvp.model.AppInfoSort
import kotlin.time.DurationUnit

fun OooO0o(a: DurationUnit, b: DurationUnit): Comparable<DurationUnit> = maxOf(a, b)

fun Comparator<AppInfo>.OooO0oO(sort: AppInfoSort): Comparator<AppInfo> = then(sort)

/**
 * Ties under the receiver are broken by sort with its order reversed.
 */
fun Comparator<AppInfo>.OooO0oo(sort: AppInfoSort): Comparator<AppInfo> =
    thenDescending(sort)

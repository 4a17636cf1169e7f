/*
 * Adds a String extension that formats the receiver into a pattern.
 */
package com.pelmelio.utils

import kotlin.jvm.internal.OooO0o_2

fun String.icon() : String {
    // The pattern comes from OooO0o_2.OooOOO0; the receiver fills its placeholder.
    return String.format(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), this)
}

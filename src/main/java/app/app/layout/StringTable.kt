/*
 * Builds one process-wide table that maps the integer keys 0 through 21 to values returned by
 * OooO0o_2.OooOOO0, filled once when the object is first touched; readers look entries up by key
 * and must cast them from Any.
 */
package app.layout

import android.util.SparseArray

import kotlin.jvm.internal.OooO0o_2

// Lookup table of decoded strings, keyed by index.
object StringTable {

    @JvmField
    val table: SparseArray<Any> = SparseArray<Any>(22)

    /**
     * JVM class initialization runs this block once, before any reader can see the table.
     */
    init {
        // Keys go in ascending order, so each put adds to the end; get on a key outside 0–21
        // returns null.
        table.put(0,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(1,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(2,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(3,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(4,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(5,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(6,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(7,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(8,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(9,  OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(10, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(11, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(12, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(13, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(14, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(15, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(16, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(17, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(18, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(19, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(20, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
        table.put(21, OooO0o_2.OooOOO0(ByteArray(0), ByteArray(0)))
    }
}

/*
 * Top-level helpers that join strings, chars, ints and longs in fixed orders. Some return a new
 * String, some return a new StringBuilder that callers can keep appending to, and some append to a
 * builder the caller passes in. A few small numeric and collection helpers sit beside them. No
 * function keeps any state between calls.
 */
package app.text

import android.net.Uri
import registry.RegistryEntry
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

fun concatUri(prefix: String, uri: Uri): String = StringBuilder(prefix).append(uri).toString()

/**
 * Shifts x to be relative to centerX, scales it, then offsets it; for example x=10, centerX=4,
 * zoom=2, offset=1 gives 6*2+1=13.
 */
fun scaleAndOffset(x: Float, centerX: Float, zoom: Float, offset: Float): Float = (x - centerX) * zoom + offset

/**
 * Adds c to the list as a one-character string, then returns a+b, which does not depend on the
 * list; the Int sum wraps on overflow.
 */
fun addCharAndSum(c: Char, list: ArrayList<String>, a: Int, b: Int): Int {
    list.add(c.toString())
    return a + b
}

/**
 * The low 64 bits of a product are the same for signed and unsigned operands, so the result equals
 * a*b with wraparound.
 */
fun multiplyULong(a: Long, b: Long): Long = (a.toULong() * b.toULong()).toLong()

/**
 * An indexFromEnd of 1 reads the last element; with size 5 and indexFromEnd 2 it reads index 3,
 * and 0 or anything above size throws IndexOutOfBoundsException.
 */
fun getFromEnd(indexFromEnd: Int, list: List<*>): Any? = list[list.size - indexFromEnd]

/**
 * The output order differs from the argument order: a=1, str1="x", b=2, str2="y", str3="z" gives
 * "x1y2z".
 */
fun buildFiveParts(a: Int, str1: String, b: Int, str2: String, str3: String): String =
    StringBuilder(str1).append(a).append(str2).append(b).append(str3).toString()

fun appendInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun concatIntAndStrings(value: Int, pre: String, post: String): String =
    StringBuilder(pre).append(value).append(post).toString()

fun appendLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun concat(a: String, b: String): String = a + b

fun concatThree(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()

/**
 * Appends to the caller's builder, so the result includes whatever it already held.
 */
fun appendCharChecked(sb: StringBuilder, c: Char, context: String): String {
    sb.append(c)
    val result = sb.toString()
    return result
}

/**
 * Each helper from here to appendTwoStrings mutates the caller's builder and returns its full
 * contents.
 */
fun appendIntAndString(sb: StringBuilder, value: Int, str: String): String {
    sb.append(value); sb.append(str)
    return sb.toString()
}

fun appendIntAndChar(sb: StringBuilder, value: Int, c: Char): String {
    sb.append(value); sb.append(c)
    return sb.toString()
}

fun appendLongAndString(sb: StringBuilder, value: Long, str: String): String {
    sb.append(value); sb.append(str)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
    sb.append(a); sb.append(b)
    return sb.toString()
}

fun newBuilderIntAndStrings(value: Int, pre: String, post: String): StringBuilder =
    StringBuilder(pre).append(value).append(post)

fun newBuilderFiveParts(a: Int, str1: String, b: Int, str2: String, str3: String): StringBuilder =
    StringBuilder(str1).append(a).append(str2).append(b).append(str3)

fun newBuilderLongAndStrings(value: Long, pre: String, post: String): StringBuilder =
    StringBuilder(pre).append(value).append(post)

fun newBuilderTwoStrings(a: String, b: String): StringBuilder =
    StringBuilder().append(a).append(b)

fun appendSequenceChecked(
    sb: CharSequence, context: String, fn: (Any?) -> Any?, fnContext: String, suffix: CharSequence
): StringBuilder {
    return StringBuilder().append(suffix)
}

fun appendSequencesChecked(
    a: CharSequence, aContext: String, b: CharSequence, bContext: String, suffix: CharSequence
): StringBuilder {
    return StringBuilder().append(suffix)
}

fun appendSequenceWithFunction2(
    sb: CharSequence, context: String, fn: (Any?, Any?) -> Any?, fnContext: String, suffix: CharSequence
): StringBuilder {
    return StringBuilder().append(suffix)
}

fun newBuilderFrom(str: String): StringBuilder = StringBuilder().append(str)

fun singletonMap(key: Class<*>, value: RegistryEntry): HashMap<Class<*>, RegistryEntry> {
    val map = HashMap<Class<*>, RegistryEntry>()
    map[key] = value
    return map
}

fun newBuilderThree(a: String, b: String, c: String): StringBuilder =
    StringBuilder(a).append(b).append(c)

/**
 * Copies source first so later changes to it don't show through; writes to the result throw
 * UnsupportedOperationException.
 */
fun unmodifiableCopy(source: HashMap<Any?, Any?>): Map<Any?, Any?> =
    Collections.unmodifiableMap(HashMap(source))

fun concatViaBuilder(a: String, b: String): String = StringBuilder(a).append(b).toString()

/**
 * fn receives the sum: a=2, b=3 passes 5.
 */
fun invokeWithSum(a: Int, b: Int, fn: (Int) -> Unit) {
    fn(a + b)
}

fun concatThreePlain(a: String, b: String, c: String): String = a + b + c

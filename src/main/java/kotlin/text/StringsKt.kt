/*
 * Thin wrappers over the standard string functions, some fixing an argument such as ignoring case,
 * a 16384-character chunk size or a fallback for a missing delimiter. Functions with a defaultMask
 * parameter use the standard default for an argument whose mask bit is set, and the passed value
 * otherwise.
 */
@file:JvmName("StringsKt")
@file:JvmMultifileClass

package kotlin.text

import kotlin.random.Random

/**
 * The receiver is looked for inside text, so "AB".OooOOO("xaby") is true.
 */
fun CharSequence.OooOOO(text: String): Boolean = text.contains(this, ignoreCase = true)

/**
 * An empty string gives an empty list; otherwise the last piece holds the remainder.
 */
fun String.OooOOO0(): List<String> = chunked(16 * 1024)

fun CharSequence.OooOOOO(c: Char): Boolean = contains(c)

fun CharSequence.OooOOOo(text: String): Boolean = contains(text)

fun String.OooOOo(): Boolean = endsWith(".class", ignoreCase = true)

fun String.OooOOo0(): String = drop(1)

fun String.OooOOoo(c: Char): Boolean = endsWith(c)

// Bit 2 of defaultMask set: startIndex falls back to its default (0).
fun OooOo(text: String, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int =
    sequence.indexOf(text, if ((defaultMask and 2) != 0) 0 else startIndex)

fun String.OooOo0(other: String): Boolean = equals(other, ignoreCase = true)

fun String.OooOo00(suffix: String): Boolean = endsWith(suffix)

/**
 * Gives length minus one, so -1 for an empty string.
 */
fun String.OooOo0O(): Int = lastIndex

// Bit 2 of defaultMask set: startIndex falls back to its default (0).
fun OooOo0o(c: Char, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int =
    sequence.indexOf(c, if ((defaultMask and 2) != 0) 0 else startIndex)

// Bit 2 of defaultMask set: startIndex falls back to its default (the last index).
fun OooOoO(c: Char, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int =
    sequence.lastIndexOf(c, if ((defaultMask and 2) != 0) sequence.lastIndex else startIndex)

fun String.OooOoO0(): Boolean = isBlank()

fun String.OooOoOO(other: String): Int = lastIndexOf(other)

/**
 * Draws uniformly from the 30 listed characters using the given Random.
 */
fun Random.OooOoo(): Char = "23456789abcdefghjkmnpqrstvwxyz".random(this)

/**
 * For length 4, "7" becomes "0007"; text already that long is returned unchanged.
 */
fun OooOoo0(length: Int, text: String): String = text.padStart(length, '0')

fun OooOooO(offset: Int, length: Int, text: String, other: String): Boolean =
    text.regionMatches(offset, other, 0, length, ignoreCase = true)

fun String.OooOooo(offset: Int, otherOffset: Int, other: String, length: Int): Boolean =
    regionMatches(offset, other, otherOffset, length)

fun String.Oooo(prefix: String): Boolean = startsWith(prefix, ignoreCase = true)

fun Oooo0(count: Int, text: String): String = text.repeat(count)

fun String.Oooo000(prefix: String): String = removePrefix(prefix)

fun String.Oooo00O(suffix: String): String = removeSuffix(suffix)

/**
 * Quotes are stripped only when the string both starts and ends with one.
 */
fun String.Oooo00o(): String = removeSurrounding("\"")

fun String.Oooo0O0(oldChar: Char, newChar: Char): String = replace(oldChar, newChar)

fun String.Oooo0OO(oldValue: String, newValue: String): String = replace(oldValue, newValue)

fun String.Oooo0o(vararg delimiters: Char): List<String> = split(*delimiters)

/**
 * Throws unless the string has exactly one character.
 */
fun String.Oooo0o0(): Char = single()

// Bit 4 of defaultMask set: limit falls back to its default (0).
fun String.Oooo0oO(delimiters: Array<String>, limit: Int, defaultMask: Int): List<String> =
    split(*delimiters, limit = if ((defaultMask and 4) != 0) 0 else limit)

fun Oooo0oo(startIndex: Int, text: String, prefix: String): Boolean =
    text.startsWith(prefix, startIndex, ignoreCase = true)

/**
 * Returns an empty string when there is no newline.
 */
fun String.OoooO(): String = substringAfter('\n', "")

fun String.OoooO0(c: Char): Boolean = startsWith(c)

fun OoooO00(startIndex: Int, text: String, prefix: String): Boolean =
    text.startsWith(prefix, startIndex)

fun String.OoooO0O(prefix: String): Boolean = startsWith(prefix)

/**
 * With no dollar sign the whole string is returned.
 */
fun String.OoooOO0(): String = substringAfter('$')

/**
 * "a.b.txt" gives "txt"; with no dot the result is empty.
 */
fun String.OoooOOO(): String = substringAfterLast('.', "")

fun String.OoooOOo(c: Char): String = substringAfterLast(c)

fun String.OoooOo0(other: String): String = substringAfterLast(other)

fun String.OoooOoO(c: Char): String = substringBefore(c)

fun String.OoooOoo(other: String): String = substringBefore(other)

/**
 * "a.b.txt" gives "a.b"; with no dot the whole string comes back.
 */
fun String.Ooooo00(): String = substringBeforeLast(".")

fun String.Ooooo0o(c: Char): String = substringBeforeLast(c)

/**
 * The cast selects the trim overload that returns a CharSequence.
 */
fun String.OooooO0(): CharSequence = (this as CharSequence).trim()

fun String.OooooOO(): String = trimMargin()

fun String.o000oOoO(delimiter: String): String = substringAfter(delimiter)

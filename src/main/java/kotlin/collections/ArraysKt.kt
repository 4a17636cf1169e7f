@file:JvmMultifileClass
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol

/**
 * Copies a range of a CharArray to the start of the destination array.
 *
 * @param source array of original values
 * @param destination array of destination values
 * @param sourceStartIndex the start index within the source array
 * @param sourceEndIndex the end index within the source array
 */
fun copyChars(
    source: CharArray,
    destination: CharArray,
    sourceStartIndex: Int,
    sourceEndIndex: Int,
) {
    source.copyInto(destination, 0, sourceStartIndex, sourceEndIndex)
}

/**
 * Copies a range of a FloatArray into the destination array.
 *
 * @param source array of original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 * @param sourceStartIndex the start index within the source array
 * @param sourceEndIndex the end index within the source array
 */
fun copyFloats(
    source: FloatArray,
    destination: FloatArray,
    destinationOffset: Int,
    sourceStartIndex: Int,
    sourceEndIndex: Int,
) {
    source.copyInto(destination, destinationOffset, sourceStartIndex, sourceEndIndex)
}

/**
 * Copies a range of an IntArray into the destination array.
 *
 * @param source array of original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 * @param sourceStartIndex the start index within the source array
 * @param sourceEndIndex the end index within the source array
 */
fun copyInts(
    source: IntArray,
    destination: IntArray,
    destinationOffset: Int,
    sourceStartIndex: Int,
    sourceEndIndex: Int,
) {
    source.copyInto(destination, destinationOffset, sourceStartIndex, sourceEndIndex)
}

/**
 * Copies a range of an object array into the destination array.
 *
 * @param source array of original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 * @param sourceStartIndex the start index within the source array
 * @param sourceEndIndex the end index within the source array
 */
fun copyObjects(
    source: Array<Any?>,
    destination: Array<Any?>,
    destinationOffset: Int,
    sourceStartIndex: Int,
    sourceEndIndex: Int,
) {
    source.copyInto(destination, destinationOffset, sourceStartIndex, sourceEndIndex)
}

/**
 * Copies a range of a LongArray into the destination array.
 *
 * @param source array of original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 * @param sourceStartIndex the start index within the source array
 * @param sourceEndIndex the end index within the source array
 */
fun copyLongs(
    source: LongArray,
    destination: LongArray,
    destinationOffset: Int,
    sourceStartIndex: Int,
    sourceEndIndex: Int,
) {
    source.copyInto(destination, destinationOffset, sourceStartIndex, sourceEndIndex)
}

/**
 * Copies a range of a ShortArray into the destination array.
 *
 * @param source array of original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 * @param sourceStartIndex the start index within the source array
 * @param sourceEndIndex the end index within the source array
 */
fun copyShorts(
    source: ShortArray,
    destination: ShortArray,
    destinationOffset: Int,
    sourceStartIndex: Int,
    sourceEndIndex: Int,
) {
    source.copyInto(destination, destinationOffset, sourceStartIndex, sourceEndIndex)
}

/**
 * Copies a range of a ByteArray to the start of the destination array.
 *
 * @param source array of original values
 * @param sourceStartIndex the start index within the source array
 * @param sourceEndIndex the end index within the source array
 * @param destination array of destination values
 */
fun copyBytes(
    source: ByteArray,
    sourceStartIndex: Int,
    sourceEndIndex: Int,
    destination: ByteArray,
) {
    source.copyInto(destination, startIndex = sourceStartIndex, endIndex = sourceEndIndex)
}

/**
 * Copies an IntArray from its start into the destination array.
 * Bit 2 of [defaultsMask] makes the offset 0, bit 8 copies up to the end of [source].
 *
 * @param source the array with original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 * @param sourceEndIndex the end index within the source array
 * @param defaultsMask which arguments fall back to their defaults
 */
fun copyIntsFromStart(
    source: IntArray,
    destination: IntArray,
    destinationOffset: Int,
    sourceEndIndex: Int,
    defaultsMask: Int,
) {
    source.copyInto(
        destination,
        if ((defaultsMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultsMask and 8) != 0) source.size else sourceEndIndex,
    )
}

/**
 * Copies a whole FloatArray into the destination array.
 *
 * @param source the array with original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 */
fun copyFloatsAt(
    source: FloatArray,
    destination: FloatArray,
    destinationOffset: Int,
) {
    source.copyInto(destination, destinationOffset)
}

/**
 * Copies a whole LongArray into the destination array.
 *
 * @param source the array with original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 */
fun copyLongsAt(
    source: LongArray,
    destination: LongArray,
    destinationOffset: Int,
) {
    source.copyInto(destination, destinationOffset)
}

/**
 * Returns the first element, or `null` if the array is empty.
 */
fun firstIntOrNull(source: IntArray) = source.getOrNull(0)

/**
 * Assigns all elements in the given [IntArray] to the given [value]
 *
 * @param source the array to be assigned to
 * @param value the value all elements of [source] should be assigned to
 */
fun fillInts(source: IntArray, value: Int) = source.fill(value)

/**
 * Assigns all elements in the given object array to the given [value]
 *
 * @param source the array to be assigned to
 * @param value the value all elements of [source] should be assigned to
 */
fun fillObjects(source: Array<Any?>, value: Symbol) {
    source.fill(value)
}

/**
 * Copies an object array from its start into the destination array.
 * Bit 2 of [defaultsMask] makes the offset 0, bit 8 copies up to the end of [source].
 *
 * @param source the array with original values
 * @param destination array of destination values
 * @param destinationOffset the offset within the destination array
 * @param sourceEndIndex the end index within the source array
 * @param defaultsMask which arguments fall back to their defaults
 */
fun copyObjectsFromStart(
    source: Array<Any?>,
    destination: Array<Any?>,
    destinationOffset: Int,
    sourceEndIndex: Int,
    defaultsMask: Int,
) {
    source.copyInto(
        destination,
        if ((defaultsMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultsMask and 8) != 0) source.size else sourceEndIndex,
    )
}

/**
 * Assigns every element of this [LongArray] the value 0x8080808080808080.
 */
fun LongArray.fillLongs() = fill(-9187201950435737472L)

/**
 * Joins array to [String] with the default separator.
 *
 * @param source the array source to be joined to [String]
 */
fun joinArrayToString(source: Array<Any?>): String =
    source.joinToString()

/**
 * Appends all elements separated using comma and space between "<" and ">" into the given
 * StringBuilder
 *
 * @param source the source to be consumed via joinTo method
 * @param builder the StringBuilder object
 * @param transform method to run against the source data
 */
fun joinArrayTo(
    source: Array<Any?>,
    builder: StringBuilder,
    transform: ((Any?) -> CharSequence)?,
) {
    source.joinTo(builder, transform = transform, prefix = "<", postfix = ">")
}

/**
 * Sorts the specified range of the specified array into ascending numerical order
 *
 * @param source array to be sorted
 * @param toIndex the index of the last element (exclusive) to be sorted
 */
fun sortFloats(source: FloatArray, toIndex: Int) = source.sort(0, toIndex)

/**
 * Sorts the specified range of the specified array into ascending numerical order
 *
 * @param source array to be sorted
 * @param toIndex the index of the last element (exclusive) to be sorted
 */
fun sortLongs(source: LongArray, toIndex: Int) = source.sort(0, toIndex)

/**
 * Sorts the specified range of the specified array into ascending numerical order
 *
 * @param source array to be sorted
 * @param toIndex the index of the last element (exclusive) to be sorted
 */
fun sortInts(source: IntArray, toIndex: Int) = source.sort(0, toIndex)

/**
 * Sorts the specified range of the specified array into descending order
 *
 * @param source array to be sorted
 * @param toIndex the index of the last element (exclusive) to be sorted
 */
fun sortFloatsDescending(source: FloatArray, toIndex: Int) = source.sortDescending(0, toIndex)

/**
 * Sorts the specified range of the specified array into descending order
 *
 * @param source array to be sorted
 * @param toIndex the index of the last element (exclusive) to be sorted
 */
fun sortIntsDescending(source: IntArray, toIndex: Int) = source.sortDescending(0, toIndex)

/**
 * Sorts the specified range of the specified array into descending order
 *
 * @param source array to be sorted
 * @param toIndex the index of the last element (exclusive) to be sorted
 */
fun sortLongsDescending(source: LongArray, toIndex: Int) = source.sortDescending(0, toIndex)

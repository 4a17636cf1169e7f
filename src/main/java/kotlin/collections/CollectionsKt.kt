@file:JvmMultifileClass
@file:JvmName("CollectionsKt")

package kotlin.collections

import okio.ByteString

/**
 * Returns the first element of the [Set].
 */
fun <T> Set<T>.firstOfSet(): T = first()

/**
 * Appends all items of the [iterable] to this [MutableCollection].
 *
 * @param iterable the iterable dataset
 */
fun <T> MutableCollection<in T>.addAllFromIterable(iterable: Iterable<T>) {
    this.addAll(iterable)
}

/**
 * Appends all elements of the [sequence] to this [MutableCollection].
 *
 * @param sequence the sequence data
 */
fun <T> MutableCollection<in T>.addAllFromSequence(sequence: Sequence<T>) {
    this.addAll(sequence)
}

/**
 * Finds the index of the ByteString (string) value passed.
 *
 * @param string the string value to find the index of in the list
 */
fun List<ByteString>.binarySearchByteString(string: ByteString) =
    binarySearch(string)

/**
 * Appends all items of the [fromArray] to the [MutableCollection].
 *
 * @param fromArray array data to be added
 */
fun <T> MutableCollection<in T>.addAllFromArray(fromArray: Array<out T>) {
    this.addAll(fromArray)
}

/**
 * Returns passed iterable size, or the default value of 10 if the `iterable` is
 * not an instance of [Collection].
 *
 * @param iterable the iterable to get a size
 */
fun iterableSizeOrDefault(iterable: Iterable<Any>): Int =
    if (iterable is Collection)  iterable.size else 10

/**
 * Returns the list without its last element.
 */
fun List<Any?>.dropLastOne() = dropLast(1)

/**
 * Returns the first element of the [Set], or `null` if the set is empty.
 */
fun Set<Any>.firstOrNullOfSet(): Any? = firstOrNull()

/**
 * Returns a set containing all elements that are contained by both this set and the specified
 * collection.
 *
 * @param comparisonData the iterable data to be compared
 */
fun Set<Any>.intersectSets(comparisonData: Set<Any>): Set<Any> =
    intersect(comparisonData)

/**
 * Appends items to string builder separated using the specified [delimiter].
 *
 * @param builder the StringBuilder object
 * @param delimiter the delimiter to be used between the stringified iterable
 */
fun <T> Iterable<T>.joinIterableTo(builder: java.lang.StringBuilder,
                                   delimiter: String): Appendable =
    joinTo(builder, separator = delimiter)

/**
 * Returns the smallest element or `null` if there are no elements.
 */
fun <T: Comparable<Any>> ArrayList<T>.minOrNullOfList(): Comparable<Any>? =
    minOrNull()

/**
 * Joins the elements to a string using the specified [delimiter], [prefix], [postfix] and
 * [transform], with no limit. Each set bit of [defaultsMask] replaces an argument with its default:
 * 1 the delimiter, 2 the prefix, 4 the postfix, 32 the transform.
 *
 * @param delimiter the delimiter to be used between the stringified iterable
 * @param prefix the value to be placed in front of the joined elements
 * @param postfix the value to be placed after the joined elements
 * @param transform method to run against the source data
 * @param defaultsMask which arguments fall back to their defaults
 */
fun <T> Iterable<T>.joinIterableToString(
    delimiter: String,
    prefix: String,
    postfix: String,
    transform: ((T) -> CharSequence)?,
    defaultsMask: Int
): String = this.joinToString(
    if ((defaultsMask and 1) != 0) ", " else delimiter,
    if ((defaultsMask and 2) != 0) "" else prefix,
    if ((defaultsMask and 4) != 0) "" else postfix,
    -1,
    "...",
    if ((defaultsMask and 32) != 0) null else transform
)

/**
 * Removes the last element of the list, if there is one.
 */
fun <T> ArrayList<T>.removeLastOrNullFromList() { removeLastOrNull() }

/**
 * Retains only elements of this set that match the given [predicate].
 */
fun <T> MutableSet<T>.retainAllMatching(predicate: (T) -> Boolean) {
    retainAll(predicate)
}

/**
 * Returns a list of all elements in this collection sorted according to the specified
 * [comparator].
 */
fun <T> List<T>.sortedListWith(comparator: Comparator<in T>): List<T> =
    this.sortedWith(comparator)

/**
 * Returns the single element, or throws an exception if the collection is empty or has more
 * than one element.
 */
fun <T> Collection<T>.singleOfCollection(): T = single()

/**
 * Returns a new [MutableSet] containing all the elements of this set.
 */
fun <T> Set<T>.toMutableSetOf(): MutableSet<T> = toMutableSet()

/**
 * Returns a list of pairs built from all the elements of [this] collection with the
 * corresponding elements of the given [iterable]. The returned list has length of the shortest
 * collection.
 */
fun <T, R> Iterable<T>.zipIterable(iterable: ArrayList<R>): List<Pair<T, R>> = zip(iterable)

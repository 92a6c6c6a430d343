/*
 * Exposes Collections.singletonList, an immutable one-item list, to Kotlin and Java callers.
 */
package util

object CollectionUtils {
    /** A list that holds just item. */
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)
}

/*
 * toIntArray copies into a primitive array, and toList copies into a new ArrayList whose later
 * changes leave the source alone.
 */
package app.utils

object CollectionUtils {
    fun toIntArray(list: List<Int>): IntArray = list.toIntArray()

    fun toList(list: List<Int>): List<Int> = ArrayList(list)
}

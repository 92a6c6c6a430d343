/*
 * Turns a library metadata string into sorted libraries and a set of licenses. LibsBuilder keeps
 * the string from withStringData, and build() requires that call first, since it throws
 * IllegalStateException otherwise. build() parses the string, sorts the libraries by name ignoring
 * case and puts the licenses into a set, which removes duplicates.
 */
package lanvono

import library.metadata.Library
import library.metadata.License
import parser.LibsParser

/**
 * Helper class to manage loading & parsing of the libraries file
 */
data class Libs(val libraries: List<Library>, val licenses: Set<License>) {

    /**
     * This builder helps to load and sort the parsed libraries
     */
    class LibsBuilder {
        private var stringData: String? = null

        fun withStringData(stringData: String): LibsBuilder = apply {
            this.stringData = stringData
        }

        fun build(): Libs {
            val data = stringData ?: throw IllegalStateException("Please provide the required library data via the available APIs.\n" +
                        "Depending on the platform this can be done for example via `LibsBuilder().withJson()`.\n" +
                        "For Android there exists an `LibsBuilder.withContext()`, automatically loading the" +
                        " `aboutlibraries.json` file from the `raw` resources folder.\n" +
                        "When using compose or other parent modules, please check their corresponding APIs.")

            val parsed = LibsParser.parse(data)

            return Libs(
                parsed.libraries
                    .sortedWith(Libs.LibsBuilder.LibraryComparator()),
                parsed.licenses.toSet()
            )
        }

        /**
         * Lowercases both names before comparing, so "okhttp" and "OkHttp" count as equal; because
         * sortedWith is stable, such entries keep their parsed order.
         */
        internal class LibraryComparator() : Comparator<Library> {
            override fun compare(o1: Library, o2: Library): Int {
                // case insensitive comparison
                return compareValues(o1.name.lowercase(), o2.name.lowercase())
            }
        }
    }
}

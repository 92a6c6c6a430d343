package library.metadata

/**
 * A funding source of a library.
 *
 * @property platform The platform through which the project receives funding.
 * @property url A URL pointing to the funding page.
 */
data class Funding(
    val platform: String,
    val url: String,
)

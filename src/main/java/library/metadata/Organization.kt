package library.metadata

/**
 * The organization responsible for a library.
 *
 * @property name The name of the organization.
 * @property url A URL pointing to the organization's website. This property is optional
 * and may be null if no URL is provided.
 */
data class Organization(
    val name: String,
    val url: String?,
)

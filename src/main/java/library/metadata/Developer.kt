package library.metadata

/**
 * A developer of a library.
 *
 * @property name The developer's name.
 * @property organisationUrl The URL of the developer's organisation.
 */
data class Developer(
    val name: String?,
    val organisationUrl: String?,
)

package library.metadata

/**
 * The source control management (SCM) details of a library.
 *
 * @property connection The SCM connection for read-only access.
 * @property developerConnection The SCM connection for developer access.
 * @property url A human-readable SCM URL.
 * This property is optional and may be null if no URL is provided.
 */
data class Scm(
    val connection: String?,
    val developerConnection: String?,
    val url: String?,
)

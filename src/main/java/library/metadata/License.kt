package library.metadata

/**
 * A software license.
 *
 * @property name Name of the license.
 * @property url URL to the license text. May be null.
 * @property year Year of the license. May be null.
 * @property spdxId SPDX identifier of the license. May be null.
 * @property licenseContent The full text of the license. May be null.
 * @property hash Identifies the license; equality and hash code depend on it alone.
 */
data class License(
    val name: String,
    val url: String?,
    val year: String?,
    val spdxId: String?,
    val licenseContent: String?,
    val hash: String,
) {
    /**
     * Only hash decides equality, so licenses that differ in name, text or URL but share a hash
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equals symmetric.
        if (other == null || javaClass != other.javaClass) return false
        other as License

        return hash == other.hash
    }

    /**
     * Uses hash alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return hash.hashCode()
    }
}

/*
 * Wraps a read-only map behind one shared instance, and the getters turn a stored value of any
 * type into a String, Boolean or Long.
 */
package config

/**
 * Remote-config values. No remote source is configured, so the values are the defaults that
 * RemoteConfigSetup installs. A key that is absent reads as "", false or 0.
 */
class RemoteConfig private constructor(private val values: Map<String, Any>) {

    fun getString(key: String): String = values[key]?.toString() ?: ""

    /**
     * A non-Boolean value is read through its text, so "TRUE" is true, while "yes" or 1 is false.
     */
    fun getBoolean(key: String): Boolean = when (val value = values[key]) {
        is Boolean -> value
        null -> false
        else -> value.toString().toBoolean()
    }

    /**
     * Numbers are converted with toLong, so 2.9 becomes 2; text that does not parse as a whole
     * number gives 0.
     */
    fun getLong(key: String): Long = when (val value = values[key]) {
        is Number -> value.toLong()
        null -> 0
        else -> value.toString().toLongOrNull() ?: 0
    }

    /** An ad placement shows only while its switch is on. */
    fun isPlacementEnabled(key: String): Boolean = getBoolean(key)

    companion object {
        private var instance = RemoteConfig(emptyMap())
        private var initialized = false

        @JvmStatic
        fun getInstance(): RemoteConfig = instance

        @JvmStatic
        fun getConfig(): RemoteConfig = instance

        @JvmStatic
        fun getConfigs(): RemoteConfig = instance

        @JvmStatic
        fun isInitialized(): Boolean = initialized

        /** Ads are on while an ad-network app id is configured. */
        @JvmStatic
        fun areAdsEnabled(): Boolean = instance.getString("admost_app_id").isNotEmpty()

        internal fun install(values: Map<String, Any>) {
            // Copies the map, so later changes to the caller's map do not reach the config.
            instance = RemoteConfig(HashMap(values))
            initialized = true
        }
    }
}

/*
 * Subclasses supply the ad network ids. isEnabled reads the remote-config boolean named by
 * enableKey afresh on every call, not once at construction.
 */
package ads

import config.RemoteConfig
import java.io.Serializable

/**
 * Where one ad placement comes from: the remote-config switch that turns it on, and the ad
 * network's app and zone ids.
 */
abstract class AdConfig(val enableKey: String) : Serializable {
    abstract fun getAppId(): String

    abstract fun getZoneId(): String

    fun isEnabled(): Boolean = RemoteConfig.getConfig().getBoolean(enableKey)
}

/*
 * build hands the given defaults to RemoteConfig.install, or an empty map when none were given.
 */
package remoteconfig

import config.RemoteConfig

/** Installs the remote-config defaults at start-up. */
class RemoteConfigSetup private constructor() {
    class Builder(private val defaults: HashMap<String, Any>?) {
        fun build() {
            RemoteConfig.install(defaults ?: emptyMap())
        }
    }
}

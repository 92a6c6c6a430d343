/*
 * Describes one AdMost placement. AdConfig handles its enable switch, and the app and zone ids are
 * looked up in remote config on every call, so the latest fetched values are used.
 */
package com.renviren.android.coinidentifier.app.admost

import ads.AdConfig
import config.RemoteConfig

/** An AdMost placement; the app and zone ids are read from remote config under the given keys. */
class AdMostZoneConfig(enableKey: String) : AdConfig(enableKey) {
    private var appIdKey = ""
    private var zoneIdKey = ""

    /**
     * Both keys stay empty until this is called; it returns the same object so it can be chained
     * after the constructor.
     */
    fun setZoneIds(appIdKey: String, zoneIdKey: String): AdMostZoneConfig {
        this.appIdKey = appIdKey
        this.zoneIdKey = zoneIdKey
        return this
    }

    override fun getAppId(): String = RemoteConfig.getConfig().getString(appIdKey)

    override fun getZoneId(): String = RemoteConfig.getConfig().getString(zoneIdKey)
}

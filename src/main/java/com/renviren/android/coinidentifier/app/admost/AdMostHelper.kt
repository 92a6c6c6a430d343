/*
 * Starts the AdMost SDK with an app id read from RemoteConfig under the given key, then continues
 * the caller's flow once initialization reports back.
 */
package com.renviren.android.coinidentifier.app.admost

import admost.sdk.base.AdMost
import android.app.Activity
import android.util.Log
import config.RemoteConfig

object AdMostHelper {
    /**
     * Starts the AdMost SDK with the app id stored under appIdKey. onSuccess runs once the SDK
     * reports back; after a failed start the app goes on without ads.
     */
    @JvmStatic
    fun initialize(activity: Activity, appIdKey: String, onSuccess: Runnable) {
        AdMost.getInstance().init(activity, RemoteConfig.getConfig().getString(appIdKey)) { status ->
            if (status != AdMost.INIT_SUCCESS) Log.w("MYM_AdMost", "init failed: $status")
            // onSuccess runs for every status; a status other than INIT_SUCCESS is only logged
            // under MYM_AdMost.
            onSuccess.run()
        }
    }
}

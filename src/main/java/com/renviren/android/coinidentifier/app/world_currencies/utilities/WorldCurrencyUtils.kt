/*
 * Fills WcSharedPrefUtils.instance from the currency asset; a second call rereads the file and
 * replaces the whole table.
 */
package com.renviren.android.coinidentifier.app.world_currencies.utilities

import android.content.Context

object WorldCurrencyUtils {
    /** Loads the world currency table once, at start-up. */
    fun initialize(context: Context) {
        WcSharedPrefUtils.instance = WcSharedPrefUtils(WcSharedPrefUtils.readAsset(context))
    }
}

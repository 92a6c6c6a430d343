/*
 * Stores and reads a subscription flag in the private "setting" shared preferences through
 * PreferencesHelper, and stores nothing when built with a null context.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import com.renviren.android.coinidentifier.app.apputils.PreferencesHelper

class SubscriptionPrefs(private val context: Context?) {

    private val subscriptionStatusKey = "subscription_status"
    private val offerCountKey = "offer_count"
    private val savedDateKey = "saved_date_millis"
    /**
     * Null when context is null, which makes isSubscribed return false and setSubscribed do
     * nothing.
     */
    private val preferences: SharedPreferences? =
        context?.getSharedPreferences("setting", Context.MODE_PRIVATE)

    fun isSubscribed(): Boolean {
        return when (preferences != null) {
            true -> PreferencesHelper(preferences).getBoolean(subscriptionStatusKey, false)
            else -> false
        }
    }

    fun setSubscribed(value: Boolean) {
        if (preferences != null) {
            PreferencesHelper(preferences).putBoolean(subscriptionStatusKey, value)
        }
    }
}

/*
 * Reads and writes one integer stored under the key rate_number_key in the application's
 * preferences, returning 0 when it has never been set.
 */
package app.core

import com.renviren.android.coinidentifier.app.MyApplication
import com.renviren.android.coinidentifier.app.apputils.PreferencesHelper

class RatePrefs {

    companion object {

        fun getRateNumber(): Int {
            // The !! throws a NullPointerException when the application instance or its
            // preferences are null, so this only works once both exist.
            return PreferencesHelper(MyApplication.getInstance()?.getPreferences()!!).getInt("rate_number_key", 0)
        }

        fun setRateNumber(rateNumber: Int) {
            PreferencesHelper(MyApplication.getInstance()?.getPreferences()!!).putInt("rate_number_key", rateNumber)
        }
    }

}

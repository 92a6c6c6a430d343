/*
 * Keeps one process-wide CoinSettings that wraps the app's private "cc_settings" preferences.
 * Initializer.initialize opens those preferences, installs a new CoinSettings in the companion and
 * then initializes WorldCurrencyUtils with the application context. getInstance returns null until
 * initialize has run, so callers need that call first.
 */
package app.coins

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.renviren.android.coinidentifier.app.world_currencies.utilities.WorldCurrencyUtils

@Suppress("unused")
class CoinSettings(
    private val version: Int,
    private val app: Application,
    private var preferences: SharedPreferences?,
) {

    companion object {
        private var instance: CoinSettings? = null

        /**
         * Replaces any earlier instance and hands back the new one through getInstance.
         */
        private fun install(newInstance: CoinSettings?): CoinSettings? {
            instance = newInstance
            return getInstance()
        }

        fun getInstance(): CoinSettings? {
            return instance
        }
    }

    fun getPreferences(): SharedPreferences? {
        return preferences
    }

    class Initializer(private val app: Application) {
        /**
         * Nothing in Initializer changes this field, so each CoinSettings it installs gets version
         * 0.
         */
        private var version : Int = 0

        /**
         * Sets up the [CoinSettings] singleton using the provided parameters.
         */
        fun initialize() {
            val applicationContext : Context = app.applicationContext
            val sharedPreferences: SharedPreferences = applicationContext.getSharedPreferences(
                "cc_settings", Context.MODE_PRIVATE
            )
            // The settings are installed before WorldCurrencyUtils is set up.
            CoinSettings.install(CoinSettings(version, app, sharedPreferences))

            // Initialize things from world-currencies
            WorldCurrencyUtils.initialize(app.applicationContext)
        }
    }
}

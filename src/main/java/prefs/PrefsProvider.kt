/*
 * getInstance returns null until Builder.build has run. Each build replaces the held instance with
 * a new one over the private app_prefs file.
 */
package prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences, opened once at start-up. */
class PrefsProvider private constructor(val preferences: SharedPreferences) {

    class Builder(private val application: Application) {
        fun build() {
            instance = PrefsProvider(application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE))
        }
    }

    companion object {
        private var instance: PrefsProvider? = null

        @JvmStatic
        fun getInstance(): PrefsProvider? = instance
    }
}

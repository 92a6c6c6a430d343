/*
 * Keeps a single first-run flag in private preferences named startup. Builder.build must run
 * before getInstance returns anything but null, and isFirstRun stays true until setFirstRunDone
 * stores the flag.
 */
package startup

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** Start-up state kept across runs: whether the first run, with its tutorial, is behind. */
class StartupModule private constructor(private val preferences: SharedPreferences) {

    fun isFirstRun(): Boolean = !preferences.getBoolean(KEY_FIRST_RUN_DONE, false)

    fun setFirstRunDone() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isFirstRun sees the change immediately.
        preferences.edit().putBoolean(KEY_FIRST_RUN_DONE, true).apply()
    }

    class Builder(private val application: Application) {
        fun build() {
            instance = StartupModule(application.getSharedPreferences("startup", Context.MODE_PRIVATE))
        }
    }

    companion object {
        private const val KEY_FIRST_RUN_DONE = "first_run_done"
        private var instance: StartupModule? = null

        @JvmStatic
        fun getInstance(): StartupModule? = instance
    }
}

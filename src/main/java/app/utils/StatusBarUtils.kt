/*
 * Adjusts an activity's status bar and window flags. setLightStatusBar picks a method by API level
 * to darken status bar icons for light themes and does nothing in dark mode; setWindowFlag sets or
 * clears bits in the window's flags.
 */
package app.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.core.view.WindowCompat
import ads2.ActivityUtils

object StatusBarUtils {

    fun setLightStatusBar(activity: Activity) {
        if (ActivityUtils.isDarkMode(activity)) {
            return
        }
        val window = activity.window ?: return
        val sdk = Build.VERSION.SDK_INT
        // API 30 and up use the platform insets controller; the mask limits the change to the
        // light status bar bit.
        if (sdk >= Build.VERSION_CODES.R) {
            val windowInsetsController = activity.window.insetsController ?: return
            activity.window?.insetsController?.setSystemBarsAppearance(
                APPEARANCE_LIGHT_STATUS_BARS,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        } else if (sdk >= Build.VERSION_CODES.M) {
            WindowCompat.getInsetsController(
                activity.window,
                activity.window.decorView
            ).isAppearanceLightStatusBars = true
        } else {
            // Below API 23 no light-icon option is used; the bar is painted black instead.
            activity.window.statusBarColor = Color.BLACK
        }
    }

    /**
     * With flags 0b0101 and bits 0b0100, on=false gives 0b0001 and on=true leaves 0b0101; writing
     * attributes back applies the change.
     */
    @Suppress("DEPRECATION")
    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }
}

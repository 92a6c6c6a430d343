/*
 * Sets the status or navigation bar colour of an activity's window from a colour resource, and
 * picks the icon shade to match.
 */
package systembars

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/** Colours of the status and navigation bars; lightIcons draws their icons light for dark bars. */
object SystemBars {

    @JvmStatic
    fun setSystemBarColor(activity: Activity, @ColorRes color: Int, lightIcons: Boolean) {
        // An activity with no window is left unchanged.
        val window = activity.window ?: return
        window.navigationBarColor = ContextCompat.getColor(activity, color)
        // Inverted on purpose: a light appearance draws dark icons, so lightIcons true sets it to
        // false.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = !lightIcons
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int, lightIcons: Boolean) {
        val window = activity.window ?: return
        window.statusBarColor = ContextCompat.getColor(activity, color)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }
}

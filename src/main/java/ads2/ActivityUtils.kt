/*
 * Stateless helpers. They cover host-validity checks that read lifecycle flags, dp and dark-mode
 * conversions, connectivity and consent queries, and intent launches. The launches add
 * FLAG_ACTIVITY_NEW_TASK so any context can start them.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.google.android.ump.UserMessagingPlatform

/**
 * Checks and small platform helpers shared by the screens. A host that is gone (null, finishing,
 * destroyed or detached) is "invalid".
 */
object ActivityUtils {

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean {
        // Unwraps ContextWrapper layers until it finds an Activity, and that first Activity
        // decides. A theme wrapper around a finishing activity is invalid. An application context
        // wraps no Activity, so it is valid.
        var base = context
        while (base is ContextWrapper) {
            if (base is Activity) return isActivityInvalid(base)
            base = base.baseContext
        }
        return context == null
    }

    @JvmStatic
    fun isFragmentInvalid(fragment: Fragment): Boolean =
        !fragment.isAdded || fragment.isDetached || fragment.isRemoving || fragment.view == null ||
            isActivityInvalid(fragment.activity)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun isNumeric(text: String): Boolean = text.isNotEmpty() && text.all { it.isDigit() }

    @JvmStatic
    fun isDarkMode(activity: Activity): Boolean =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing service gives false.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Attribution and revenue tracking stay off until the user's consent allows ads. */
    @JvmStatic
    fun isTrackingDisabled(context: Context): Boolean =
        !UserMessagingPlatform.getConsentInformation(context).canRequestAds()

    /** Opens the store listing in the store app. */
    @JvmStatic
    fun openPlayStore(context: Context, packageName: String) {
        // ActivityNotFoundException is thrown when no installed app handles the market scheme.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The extras the activity was started with, handed on with purchase tracking. */
    @JvmStatic
    fun getExtras(activity: Activity): Bundle? = activity.intent?.extras

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // With no focused view there is no window token, so nothing happens.
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/*
 * Sends a named analytics event, with optional parameters, through the Firebase Analytics instance
 * for the given context.
 */
package app.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logEvent(context: Context, eventString: String, bundle: Bundle? = null) {
        var firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventString, bundle)
    }
}

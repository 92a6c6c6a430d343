/*
 * Both overloads end in one listener that calls AnalyticsLogger with the clicked view's context
 * and then the given listener; the shorter form sends no bundle.
 */
package analytics

import android.os.Bundle
import android.view.View
import app.utils.AnalyticsLogger

/** Click listeners that log their analytics event before the action runs. */
object AnalyticsTracker {

    @JvmStatic
    fun trackClick(view: View, event: String, bundle: Bundle?, listener: View.OnClickListener) {
        // Replaces any click listener set on the view before.
        view.setOnClickListener { clicked ->
            AnalyticsLogger.logEvent(clicked.context, event, bundle)
            listener.onClick(clicked)
        }
    }

    @JvmStatic
    fun trackClick(view: View, event: String, listener: View.OnClickListener) =
        trackClick(view, event, null, listener)
}

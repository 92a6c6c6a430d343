package analytics

import android.view.View
import app.utils.AnalyticsLogger

/** Sets a click listener that logs event, then runs onClick. */
fun View.trackClick(event: String, onClick: (View) -> Unit) = setOnClickListener {
    AnalyticsLogger.logEvent(it.context, event)
    onClick(it)
}

package analytics

import android.os.Bundle
import android.view.View
import app.utils.AnalyticsLogger

/** Sets a click listener that logs event, then runs onClick. */
fun View.trackClick(event: String, onClick: (View) -> Unit) = setOnClickListener {
    AnalyticsLogger.logEvent(it.context, event)
    onClick(it)
}

/** Sets a click listener that logs key first. */
fun View.setTrackedClickListener(key: String, bundle: Bundle? = null, listener: View.OnClickListener) =
    AnalyticsTracker.trackClick(this, key, bundle, listener)

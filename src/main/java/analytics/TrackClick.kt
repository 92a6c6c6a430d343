package analytics

import android.os.Bundle
import android.view.View

/** Sets a click listener that logs event, then runs onClick. */
fun View.trackClick(event: String, onClick: (View) -> Unit) =
    AnalyticsTracker.trackClick(this, event, null, View.OnClickListener(onClick))

/** Sets a click listener that logs key first. */
fun View.setTrackedClickListener(key: String, bundle: Bundle? = null, listener: View.OnClickListener) =
    AnalyticsTracker.trackClick(this, key, bundle, listener)

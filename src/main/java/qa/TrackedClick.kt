package qa

import android.os.Bundle
import android.view.View
import analytics.AnalyticsTracker

/** Sets a click listener that logs event first. */
fun View.setTrackedClickListener(event: String, bundle: Bundle? = null, listener: View.OnClickListener) =
    AnalyticsTracker.trackClick(this, event, bundle, listener)

/*
 * trackCpm builds a Bundle that holds the value and a fixed USD currency, and hands it to
 * AnalyticsLogger as an ad_revenue event.
 */
package app.utils

import android.content.Context
import android.os.Bundle

object AnalyticsEvents {
    /** Logs one ad's revenue (in USD) as an analytics event; a missing context or value logs nothing. */
    fun trackCpm(context: Context?, cpm: Double?) {
        if (context == null || cpm == null) return
        AnalyticsLogger.logEvent(context, "ad_revenue", Bundle().apply {
            putDouble("value", cpm)
            putString("currency", "USD")
        })
    }
}

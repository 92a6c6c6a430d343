/*
 * Reports a CPM value by handing it, with two Adjust event string resource ids, first to
 * AdjustHelper and then to AnalyticsEvents.
 */
package app.core

import android.content.Context

import app.analytics.AdjustHelper
import app.utils.AnalyticsEvents
import com.renviren.android.coinidentifier.app.R

class CpmTracker {
    companion object {

        fun trackRevenue(context: Context?, cpm: Double?) {

            AdjustHelper.trackTieredRevenue(context, cpm, R.string.adjust_event_cpm_5, R.string.adjust_event_cpm_100)
            AnalyticsEvents.trackCpm(context, cpm)
        }

    }
}

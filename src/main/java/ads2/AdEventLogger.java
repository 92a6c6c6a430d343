package ads2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * AdEventLogger is responsible for logging Firebase Analytics advertisement events.
 */
public class AdEventLogger {

    /**
     * Enum representing different advertisement events tracked in Firebase Analytics.
     */
    public enum AdEvent {
        /**
         * Firebase receives these strings, not the constant names, so changing a string changes
         * the reported event name.
         */
        AD_ERROR_INTERS("Ad_Error_inters"),
        AD_LOADED_INTERS("Ad_Loaded_inters"),
        AD_DISPLAYED_INTERS("Ad_Displayed_inters"),

        AD_ERROR_APP_OPEN_ONRESUME("Ad_Error_app_open_onresume"),
        AD_LOADED_APP_OPEN_ONRESUME("Ad_Loaded_app_open_onresume"),
        AD_DISPLAYED_APP_OPEN_ONRESUME("Ad_Displayed_app_open_onresume"),


        AD_ERROR_APP_OPEN_START("Ad_Error_app_open_start"),
        AD_LOADED_APP_OPEN_START("Ad_Loaded_app_open_start"),
        AD_DISPLAYED_APP_OPEN_START("Ad_Displayed_app_open_start"),


        AD_ERROR_BANNER("Ad_Error_banner"),
        AD_LOADED_BANNER("Ad_Loaded_banner"),

        AD_ERROR_NATIVE("Ad_Error_native"),
        AD_LOADED_NATIVE("Ad_Loaded_native"),
        AD_SHOWED_NATIVE("Ad_Showed_native"),

        REMOTE_CONFIG_LOADED("Remote_Config_Loaded"),
        REMOTE_CONFIG_NOT_LOADED("Remote_Config_Not_Loaded");

        private final String eventName;

        AdEvent(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }

    /**
     * Clamps the delay time between 0 and 120,000 milliseconds (2 minutes).
     *
     * @param delay The original delay time in milliseconds.
     * @return The adjusted delay time within the range [0, 120,000].
     */
    public static long clampDelay(long delay) {
        // Worked example: -5 becomes 0, 300000 becomes 120000, and 5000 is kept as it is.
        delay = Math.max(delay, 0);
        return Math.min(delay, 120000);
    }

    /**
     * Logs an advertisement event with the given delay time.
     *
     * @param context The application or activity context.
     * @param event   The advertisement event to log.
     * @param delay   The time delay in milliseconds (clamped within 0-120,000ms).
     */
    public static void logEvent(Context context, AdEvent event, long delay) {
        // A cpm of -1 means no "cpm" parameter is added to the bundle.
        logEventWithCpm(context, event, delay, -1);
    }

    /**
     * Logs an advertisement event with the given delay time and optional CPM value.
     *
     * @param context The application or activity context.
     * @param event   The advertisement event to log.
     * @param delay   The time delay in milliseconds (clamped within 0-120,000ms).
     * @param cpm     The cost-per-mille (CPM) value of the ad; not sent when negative.
     */
    public static void logEventWithCpm(Context context, AdEventLogger.AdEvent event, long delay, double cpm) {
        // Both checks return before a bundle is built, so nothing is logged or sent.
        if (ActivityUtils.isTrackingDisabled(context)) return;

        if (event == null) return;

        Bundle bundle = new Bundle();
        // The delay is clamped before both the bundle and the debug log, so the logged value
        // matches the sent one.
        delay = clampDelay(delay);
        bundle.putLong("time2", delay);
        // Zero is still sent; negative values and NaN fail this test and are omitted.
        if (cpm >= 0)
            bundle.putDouble("cpm", cpm);


        Log.d("MYM_Firebase_Event", "Firebase event: " + event.getEventName() + " send...time2: " + delay);
        FirebaseAnalytics.getInstance(context).logEvent(event.getEventName(), bundle);
    }
}

/*
 * Sets up the Adjust attribution SDK once per process and reports revenue events to it. initialize
 * reads the app token and secret from string resources, builds a static AdjustConfig, starts the
 * SDK, forwards activity resume and pause through a lifecycle callback, and sends the push token.
 * The static config also serves as the "already started" flag. trackPurchase and
 * trackTieredRevenue both go through trackRevenueEvent, which sends nothing when ActivityUtils
 * reports tracking disabled.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import ads2.ActivityUtils;

public class AdjustHelper {

    /**
     * Set only by initialize. It stays null if initialize has not run, or if tracking was disabled
     * when it ran.
     */
    private static AdjustConfig config;

    /**
     * Forwards only resume and pause to Adjust so the SDK can tell foreground from background; the
     * other callbacks are deliberately empty.
     */
    private static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    }

    /**
     * Does nothing once started, and nothing if ActivityUtils reports tracking disabled, leaving
     * getConfig() null. Each secret part is a string resource parsed as a long, so non-numeric
     * text throws NumberFormatException.
     */
    public static void initialize(Application application, int appTokenId, int appSecretId1, int appSecretId2, int appSecretId3, int appSecretId4, int appSecretId5, String pushToken, OnAttributionChangedListener attributionHandler) {
        if (config != null || ActivityUtils.isTrackingDisabled(application)) {
            return;
        }
        String appToken = application.getString(appTokenId);
        long secretId1 = Long.parseLong(application.getString(appSecretId1));
        long secretId2 = Long.parseLong(application.getString(appSecretId2));
        long secretId3 = Long.parseLong(application.getString(appSecretId3));
        long secretId4 = Long.parseLong(application.getString(appSecretId4));
        long secretId5 = Long.parseLong(application.getString(appSecretId5));
        // Debuggable builds report to the sandbox environment and all other builds to production,
        // which keeps test traffic apart from live data.
        String environment = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        config = new AdjustConfig(application, appToken, environment);
        config.setAppSecret(secretId1, secretId2, secretId3, secretId4, secretId5);
        config.setLogLevel(LogLevel.VERBOSE);
        config.setUrlStrategy(AdjustConfig.URL_STRATEGY_INDIA);
        config.setOnAttributionChangedListener(attributionHandler);

        Adjust.onCreate(config);

        // This is registered only once, because any later initialize call returns at the guard
        // above before it gets here.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());


        Adjust.setPushToken(pushToken, application);
        Log.d("MYM_Adjust", "Adjust enabled:" + Adjust.isEnabled() + ", Adid: " + Adjust.getAdid());

    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static void trackPurchase(Context context, int eventTokenId, Double revenue) {
        trackRevenueEvent(context, eventTokenId, "USD", revenue, null);
    }

    /**
     * Fires tier1 once revenue reaches 0.005, and tier2 as well from 0.1. Both events carry the
     * unscaled revenue as USD. For example, 0.02 becomes 20 mills and fires only tier1, while 0.15
     * becomes 150 and fires both. A null revenue sends nothing.
     */
    public static void trackTieredRevenue(Context context, Double revenue, int tier1Token, int tier2Token) {
        if (revenue == null) {
            return;
        }

        double revenueInMills = revenue * 1000;
        if (revenueInMills >= 5) {
            trackPurchase(context, tier1Token, revenue);
            if (revenueInMills >= 100) {
                trackPurchase(context, tier2Token, revenue);
            }
        }
    }

    /**
     * Revenue and currency are attached only when revenue is non-null, and orderId only together
     * with revenue. With a null revenue, a plain event is sent under the token read from the
     * eventTokenId string resource.
     */
    public static void trackRevenueEvent(Context context, int eventTokenId, String currency, Double revenue, String orderId) {
        if (ActivityUtils.isTrackingDisabled(context)) {
            return;
        }

        String eventToken = context.getString(eventTokenId);
        final AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        if (revenue != null) {
            adjustEvent.setRevenue(revenue, currency);
            if (orderId != null) {
                adjustEvent.setOrderId(orderId);
            }
        }
        Adjust.trackEvent(adjustEvent);
    }
}

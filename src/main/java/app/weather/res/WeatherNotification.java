/*
 * Keeps a process-wide record of how the weather notification was set up and whether it is shown.
 * Builder.apply reads the stored flag through TemperaturePrefs, then either broadcasts
 * keep_live_notif to NotifReceiver or cancels notification 4449 and stops WeatherService, and
 * finally publishes a new instance in a static field. getInstance returns null until apply has
 * run, and getShowOnNotification reports true in that case. The preference key is static, so every
 * instance built overwrites it, and isPrefEnabled looks that key up in RemoteConfig.
 */
package app.weather.res;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.renviren.android.coinidentifier.app.weather.service.NotifReceiver;
import com.renviren.android.coinidentifier.app.weather.service.WeatherService;
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs;

import java.lang.ref.WeakReference;

import config.RemoteConfig;

public class WeatherNotification {
    private Application application;
    private static WeatherNotification instance;
    private static String prefKey;

    public int backgroundColorRes, textColorRes;
    public int headerColorRes, iconRes;
    public boolean showOnNotification;

    /**
     * Package-private, so outside code gets an instance only through Builder.apply and
     * getInstance.
     */
    WeatherNotification(Application application, int headerColorRes, int backgroundColorRes, int textColorRes, int iconRes, String prefKey, boolean readFlag){
        this.application = application;

        this.headerColorRes = headerColorRes;
        this.backgroundColorRes = backgroundColorRes;
        this.textColorRes = textColorRes;
        this.iconRes = iconRes;

        this.showOnNotification = readFlag;
        // Writes the static key that every instance shares; the most recently built instance
        // decides what isPrefEnabled reads.
        this.prefKey = prefKey;
    }

    public static WeatherNotification getInstance(){
        return instance;
    }

    private static WeatherNotification setInstance(WeatherNotification inst){
        instance = inst;
        return inst;
    }

    /**
     * Passes readFlag on to TemperaturePrefs and logs the result under the MYM_WeatherApp tag
     * before returning it.
     */
    public static boolean readPrefStatus(Context appContext, boolean readFlag){
        boolean status = TemperaturePrefs.getInstance(appContext).getNotificationStatus(readFlag);
        Log.d("MYM_WeatherApp", "getStatus: pref status: " + status);
        return status;
    }

    /**
     * Before any instance has been built, prefKey is still null and that null is what RemoteConfig
     * receives.
     */
    public static boolean isPrefEnabled(){
        return RemoteConfig.getInstance().getBoolean(prefKey);
    }

    public static boolean getShowOnNotification(){
        WeatherNotification instance = getInstance();
        // Before apply has run there is no instance, so callers treat the notification as shown.
        return instance != null?  instance.showOnNotification : true;
    }

    public static class Builder{
        /**
         * Holds the application context, which lives as long as the process, so apply can still
         * reach it later.
         */
        private final WeakReference<Context> contextRef;

        private int headerColorRes, backgroundColorRes, textColorRes;
        private int iconRes;
        private String prefKey;
        // Initial state passed to readPrefStatus()
        private boolean showOnNotification;

        /**
         * Creates the weather notification setup; it is shown or hidden based on the stored preference.
         * */
        public Builder(@NonNull Application application, @NonNull String prefKey){
            this.contextRef = new WeakReference<Context>(application.getApplicationContext());
            this.prefKey = prefKey;
        }

        public void apply() {
            Application application = (Application) contextRef.get().getApplicationContext();
            boolean shown = readPrefStatus(application.getApplicationContext(), showOnNotification);
            // The system state is brought in line with the flag before the new instance is
            // published, so getShowOnNotification never reports a state that has not yet been
            // applied.
            if (shown) {
                sendKeepAliveBroadcast(application.getApplicationContext());
            } else {
                cancelNotification(application.getApplicationContext());
            }

            // The instance records the preference value that was just read, so it tells whether
            // the notification is shown.
            WeatherNotification notif = new WeatherNotification(application, headerColorRes, backgroundColorRes, textColorRes, iconRes, prefKey, shown);
            // Replaces any earlier instance; later getInstance calls see only the newest flag.
            setInstance(notif);
        }
    }

    /**
     * Ignores this instance's fields and reads the same static key as isPrefEnabled.
     */
    public boolean isEnabled(){
        return isPrefEnabled();
    }

    /** Removes the ongoing weather notification and stops the service that keeps it. */
    public static void cancelNotification(Context context){
        NotificationManagerCompat.from(context).cancel(4449);
        context.stopService(new Intent(context, WeatherService.class));
    }

    public static void sendKeepAliveBroadcast(Context context){
        Intent i = new Intent();
        i.setAction("keep_live_notif");
        // setClass makes the broadcast explicit, so it is delivered only to NotifReceiver in this
        // app's package.
        i.setClass(context, NotifReceiver.class);
        context.sendBroadcast(i);
    }
}

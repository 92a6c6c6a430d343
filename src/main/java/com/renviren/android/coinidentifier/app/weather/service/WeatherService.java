/*
 * Foreground service that keeps an ongoing weather notification up to date. onStartCommand checks
 * a stored preference status and posts a placeholder notification. It then builds two RemoteViews
 * layouts and a notification that a Timer refreshes every three hours. Each refresh hops from the
 * timer thread to the main looper, looks up a location through IpHelper and fetches an hourly
 * forecast. It writes the first item's icon and texts into both layouts and reposts the
 * notification under the same id. setNotifyEnabled and onDestroy stop the timer and the foreground
 * state. Bound clients get the instance through LocalBinder to request current weather, forecasts
 * and dates directly.
 */
package com.renviren.android.coinidentifier.app.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renviren.android.coinidentifier.app.weather.day.MyWeather;
import com.renviren.android.coinidentifier.app.weather.temperature.AppConfig;
import com.renviren.android.coinidentifier.app.weather.temperature.IpHelper;
import com.renviren.android.coinidentifier.app.weather.temperature.RetrofitFactory;
import com.renviren.android.coinidentifier.app.weather.temperature.TempApiService;
import com.renviren.android.coinidentifier.app.weather.temperature.TemperaturePrefs;

import ads2.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.weather.res.Drawables;
import app.weather.res.Id;
import app.weather.res.Layout;
import app.weather.res.Strings;
import app.weather.res.WeatherNotification;

import callbacks.DateCallback;
import callbacks.ForecastListener;
import callbacks.WeatherCallback;

import retrofit2.Call;

import app.weather2.ForecastItem;
import app.weather2.ForecastResponse;

public class WeatherService extends Service {

    private final String logTag = "MYM_WeatherService";
    /**
     * In-process binder: clients call the service methods directly through getService.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * Both layouts are created in showWeatherNotification and must exist before
     * buildNotification(false), updateNotificationIcon or updateNotificationViews runs.
     */
    private RemoteViews smallNotificationViews;
    private RemoteViews bigNotificationViews;
    private NotificationManagerCompat notificationManager;
    /**
     * Main-looper handler; RefreshTask uses it to move each refresh off the Timer thread.
     */
    Handler handler;
    Timer refreshTimer;
    TimerTask refreshTask;
    /**
     * Index-paired with nightIcons: the day and night codes at the same index share one drawable
     * in getIconForCode and updateNotificationIcon, and only indexes 0 to 7 are checked there.
     */
    private final String[] dayIcons = new String[]{"01d", "02d", "03d", "04d","09d", "10d",  "11d", "13d","50d"};
    private final String[] nightIcons = new String[]{"01n", "02n", "03n", "04n","09n", "10n", "11n", "13n","50n"};

    public WeatherService() {
        // Bound to the main looper explicitly, so posts made from the Timer thread run on the main
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = NotificationManagerCompat.from(this);
        boolean hasPermission = hasLocationPermission();
        Log.d(logTag,"onCreate: "+hasPermission);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The notification stays on only if the global WeatherNotification switch is on and the
        // saved status for the show-on-notification key is true.
        boolean notifyEnable = WeatherNotification.isPrefEnabled() &&
                TemperaturePrefs.getInstance(this).getNotificationStatus(WeatherNotification.getShowOnNotification());
        Log.d(logTag,"onDestroy: notifyEnable: "+notifyEnable);
        // The computed flag chooses between rebuilding the notification and timer and stopping
        // both.
        setNotifyEnabled(notifyEnable);

        // The destroyed service refreshes nothing more; the keep-alive broadcast starts a new one.
        if (refreshTimer != null)
            refreshTimer.cancel();

        if (WeatherNotification.isPrefEnabled()) {
            WeatherNotification.sendKeepAliveBroadcast(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean hasPermission = hasLocationPermission();
        Log.d(logTag,"onStartCommand: "+hasPermission);

        // The placeholder goes up first, so the service is in the foreground before the
        // network-backed notification exists. Without the stored status, any foreground
        // notification is removed instead.
        if (hasPermission) {
            startForegroundNotification();
            showWeatherNotification();
        } else {
            stopForeground(true);
        }

        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    private void createNotificationChannel(int importance) {
        // Channels exist only from API 26; below that, the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match the one passed to NotificationCompat.Builder in buildNotification.
            // Recreating an existing channel does not raise its importance, so whichever call runs
            // first decides it, IMPORTANCE_LOW or IMPORTANCE_DEFAULT.
            NotificationChannel channel = new NotificationChannel(
                    "Weather_Notification_id",
                    "WEATHER_NOTIFICATION_CHANNEL",
                    importance);
            channel.setDescription("This is Weather Channel");
            final NotificationManager notificationManager = getApplication()
                    .getApplicationContext()
                    .getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void startForegroundNotification() {
        // Built in updating mode, so it carries only text and needs no RemoteViews yet. The
        // channel is created before startForeground posts it.
        Notification notification = buildNotification(true);
        createNotificationChannel(NotificationManager.IMPORTANCE_LOW);
        // 4449 is also the id that updateNotificationViews reposts under, so later updates replace
        // this placeholder rather than adding a second notification.
        startForeground(4449, notification);
    }

    /**
     * Only the first forecast item and its first weather entry are shown. A missing first item
     * (an empty forecast, or one without stats or weather) skips
     * the whole update.
     */
    final void refreshWeatherNotification(final Notification notification) {
        WeatherService weatherService = this;
        // Passing true makes fetchForecast keep the coordinates from IpHelper even when a city is
        // saved.
        weatherService.requestForecast(true, forecastItems -> {
            final ForecastItem item = forecastItems.isEmpty() ? null : forecastItems.get(0);
            if (item == null || item.mainStats == null || item.weather == null || item.weather.isEmpty())
                return;

            // Example: a temp of 212 becomes 100.0 and is shown as 100.0°C, with the decimal
            // separator of the default locale.
            Double celsius = fahrenheitToCelsius(item.mainStats.temp);
            String weatherIconCode = item.weather.get(0).icon;
            String status = String.valueOf(item.weather.get(0).description);
            String pressure = String.valueOf(item.mainStats.pressure);
            // windSpeed comes from the item itself and the other values from mainStats.
            // String.valueOf renders a null reference as the text null.
            String wind = String.valueOf(item.windSpeed);
            String humidity = String.valueOf(item.mainStats.humidity);
            String temperature = String.format(Locale.getDefault(), "%.1f", celsius) + "\u00B0C";
            Date date = new Date();
            // The date text is the short weekday from Android's DateFormat, then " , ", then the
            // day as dd/MM/yyyy. It is taken when the forecast arrives, not from the item.
            String day = (String) DateFormat.format("EEE", date);
            String strDate = new SimpleDateFormat("dd/MM/yyyy").format(date);
            String dateText = day+" , "+strDate;

            // The icon is set before the texts. Both change the shared RemoteViews, and
            // updateNotificationViews then reposts them.
            updateNotificationIcon(weatherIconCode);
            updateNotificationViews(status, pressure, wind,
                    humidity, temperature, dateText, notification);
        });
    }

    private Notification buildNotification(boolean isUpdatingLocation) {
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this,
                "Weather_Notification_id");

        // false gives the finished weather notification with both custom layouts; true gives a
        // plain text placeholder.
        if (!isUpdatingLocation) {
            notificationCompat
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(smallNotificationViews)
                    .setCustomBigContentView(bigNotificationViews);
        } else {
            notificationCompat.setContentText("Weather data is updating...");
        }

        // The placeholder can be dismissed and may alert on each post. The weather notification is
        // ongoing and alerts only when it is not already showing.
        notificationCompat
                .setOnlyAlertOnce(!isUpdatingLocation)
                .setAutoCancel(isUpdatingLocation)
                .setOngoing(!isUpdatingLocation)
                .setSmallIcon(getWeatherIconResource());

        return notificationCompat.build();
    }

    /**
     * Falls back to the sunny drawable when there is no WeatherNotification instance or its
     * iconRes is 0, which is never a valid resource id.
     */
    private int getWeatherIconResource() {
        WeatherNotification weatherNotification = WeatherNotification.getInstance();
        if (weatherNotification == null) {
            return Drawables.ic_baseline_wb_sunny_24;
        }
        if (weatherNotification.iconRes != 0) {
            return weatherNotification.iconRes;
        }

        return Drawables.ic_baseline_wb_sunny_24;
    }

    private boolean hasLocationPermission() {
        // The answer comes from WeatherNotification.readPrefStatus for the show-on-notification
        // key. onStartCommand and updateNotificationViews use it to choose between posting and
        // removing the foreground notification.
        return WeatherNotification.readPrefStatus(this, WeatherNotification.getShowOnNotification());
    }

    public void requestForecast(boolean usesDefaultLocation, ForecastListener listener) {
        WeatherService weatherService = this;
        // The location lookup is asynchronous: fetchForecast runs only once IpHelper delivers a
        // LocationInfo, and the listener hears back only through ForecastCallback.
        IpHelper.getInstance().fetchLocation(getApplicationContext(),
                locationInfo -> weatherService.fetchForecast(usesDefaultLocation, listener, locationInfo));
    }

    private void fetchForecast(boolean usesDefaultLocation,
                               ForecastListener listener, IpHelper.LocationInfo locationInfo) {
        // A Retrofit instance is requested for each fetch, with the base URL read from a string
        // resource.
        TempApiService apiService =
                RetrofitFactory.getRetrofit(getString(Strings.url_prefix))
                        .create(TempApiService.class);
        // This coordinate call is always created, but a Call sends nothing until enqueued, so
        // replacing it below costs no request.
        Call<ForecastResponse> endpoint = apiService.getHourlyForecast(
                AppConfig.getLanguage(),
                locationInfo.latitude,
                locationInfo.longitude
        );
        // a saved city takes precedence over the detected location
        if (!usesDefaultLocation && TemperaturePrefs.getInstance(getBaseContext()).getCityId() != 0) {
            // Example: usesDefaultLocation false with a saved id of 0 keeps the coordinate call;
            // with any non-zero id, the city query wins.
            endpoint = apiService.getHourlyForecastByCityId(
                    AppConfig.getLanguage(),
                    TemperaturePrefs.getInstance(getBaseContext()).getCityId()
            );
        }

        // ForecastCallback drops null bodies and null lists, so the listener may never be called
        // for a given request.
        endpoint.enqueue(new ForecastCallback(this, listener));
    }

    /**
     * Returns a drawable id by matching the code against both arrays pair by pair. The 03 and 04
     * pairs share a drawable, and a code matching none of the first eight pairs, such as 50d,
     * returns 0. iconCode must not be null, since equals is called on it.
     */
    public int getIconForCode(String iconCode) {
        if (iconCode.equals(dayIcons[0]) || iconCode.equals(nightIcons[0])) {
            return Drawables.mym_weather_icn_whs_5;
        } else if (iconCode.equals(dayIcons[1]) || iconCode.equals(nightIcons[1])) {
            return Drawables.mym_weather_icn_whs_6;
        } else if (iconCode.equals(dayIcons[2]) || iconCode.equals(nightIcons[2])) {
            return Drawables.mym_weather_icn_whs_10;
        } else if (iconCode.equals(dayIcons[3]) || iconCode.equals(nightIcons[3])) {
            return Drawables.mym_weather_icn_whs_10;
        } else if (iconCode.equals(dayIcons[4]) || iconCode.equals(nightIcons[4])) {
            return Drawables.mym_weather_icn_whs_9;
        } else if (iconCode.equals(dayIcons[5]) || iconCode.equals(nightIcons[5])) {
            return Drawables.mym_weather_icn_whs_3;
        } else if (iconCode.equals(dayIcons[6]) || iconCode.equals(nightIcons[6])) {
            return Drawables.mym_weather_icn_whs_1;
        } else if (iconCode.equals(dayIcons[7]) || iconCode.equals(nightIcons[7])) {
            return Drawables.mym_weather_icn_whs_8;
        }

        return 0;
    }

    /**
     * Sets one drawable into the notif_icon view of both layouts. A code matching no pair leaves
     * the previous icon in place. Needs both RemoteViews from showWeatherNotification, and the
     * result is always 0.
     */
    public int updateNotificationIcon(String iconCode) {

        if (iconCode.equals(dayIcons[0]) || iconCode.equals(nightIcons[0])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_2);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_2);
        } else if (iconCode.equals(dayIcons[1]) || iconCode.equals(nightIcons[1])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_1);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_1);
        } else if (iconCode.equals(dayIcons[2]) || iconCode.equals(nightIcons[2])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
        } else if (iconCode.equals(dayIcons[3]) || iconCode.equals(nightIcons[3])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
        } else if (iconCode.equals(dayIcons[4]) || iconCode.equals(nightIcons[4])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
        } else if (iconCode.equals(dayIcons[5]) || iconCode.equals(nightIcons[5])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_1);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_1);
        } else if (iconCode.equals(dayIcons[6]) || iconCode.equals(nightIcons[6])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_3);
        } else if (iconCode.equals(dayIcons[7]) || iconCode.equals(nightIcons[7])) {
            smallNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_1);
            bigNotificationViews.setImageViewResource(Id.notif_icon,Drawables.mym_weather_icn_blc_1);
        }

        return 0;
    }

    /**
     * Example: a getTemp of 98.6 gives 37.0°C under a locale that uses a dot, or 37,0°C under one
     * that uses a comma.
     */
    public String formatTemperature(MyWeather myWeather) {
        double temperature = myWeather.getMain().getTemp();
        double celsius = fahrenheitToCelsius(temperature);
        return String.format(Locale.getDefault(), "%.1f", celsius) + "\u00B0C";
    }

    public double fahrenheitToCelsius(Double fValue) {
        // Multiplying before dividing keeps the arithmetic in double: (50-32)*5/9 is 10.0. A null
        // argument throws when it is unboxed.
        return ((fValue-32)*5)/9;
    }

    private void updateNotificationViews(final String status, final String pressure,
                                         final String wind, final String humidity,
                                         final String temperature, final String dateText,
                                         final Notification notification) {
        // A new main-looper handler delays the update by 200 ms. The six texts are then written
        // into both layouts, so the collapsed and expanded views agree.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                smallNotificationViews.setTextViewText(Id.notif_status,status);
                smallNotificationViews.setTextViewText(Id.notif_pressure,pressure);
                smallNotificationViews.setTextViewText(Id.notif_wind,wind);
                smallNotificationViews.setTextViewText(Id.notif_humidity,humidity);
                smallNotificationViews.setTextViewText(Id.notif_celcius,temperature);
                smallNotificationViews.setTextViewText(Id.notif_date,dateText);

                bigNotificationViews.setTextViewText(Id.notif_status,status);
                bigNotificationViews.setTextViewText(Id.notif_pressure,pressure);
                bigNotificationViews.setTextViewText(Id.notif_wind,wind);
                bigNotificationViews.setTextViewText(Id.notif_humidity,humidity);
                bigNotificationViews.setTextViewText(Id.notif_celcius,temperature);
                bigNotificationViews.setTextViewText(Id.notif_date,dateText);

                // The stored status is read again when this runs, so switching it off between the
                // fetch and this point removes the notification instead of reposting it.
                boolean hasPermission = hasLocationPermission();
                Log.d(logTag," data from rest service status:"+hasPermission);
                if (hasPermission) {
                    // Reposting under 4449 replaces the notification that
                    // startForegroundNotification first posted.
                    startForeground(4449, notification);
                } else {
                    stopForeground(true);
                }
            }
        },200);
    }

    public void requestCurrentWeather(final WeatherCallback callback) {
        WeatherService weatherService = this;
        // Same location-first flow as requestForecast, ending in CurrentWeatherCallback.
        IpHelper.getInstance().fetchLocation(getApplicationContext(),
                locationInfo -> weatherService.fetchCurrentWeather(callback, locationInfo));
    }

    private void fetchCurrentWeather(WeatherCallback callback,
                                     IpHelper.LocationInfo locationInfo) {
        TempApiService apiService =
                RetrofitFactory.getRetrofit(getString(Strings.url_prefix))
                        .create(TempApiService.class);
        Call<MyWeather> endpoint = apiService.getWeather(
                AppConfig.getLanguage(),
                locationInfo.latitude,
                locationInfo.longitude
        );
        // There is no default-location flag here: any non-zero saved city id, such as one stored
        // by WeatherSearchFragment, replaces the coordinate call.
        if (TemperaturePrefs.getInstance(getBaseContext()).getCityId() != 0) {
            endpoint = apiService.getWeatherByCityId(
                    AppConfig.getLanguage(),
                    TemperaturePrefs.getInstance(getBaseContext()).getCityId()
            );
        }
        endpoint.enqueue(new CurrentWeatherCallback(this, callback));
    }

    public void getDateAndDay(DateCallback callback) {
        // Both strings come from one Date, so the day and the date always agree. The callback runs
        // synchronously on the caller's thread, and a null callback is skipped.
        Date date = new Date();
        String day = (String) DateFormat.format("EEEE", date); // Thursday
        String strDate = new SimpleDateFormat("dd/MM/yyyy").format(date);
        if (callback != null)
            callback.onDate(day,strDate);
    }

    private void startRefreshTimer(Notification notification) {

        // Without a network, nothing is scheduled and the notification stays as built until this
        // runs again.
        if (ActivityUtils.isNetworkAvailable(this)) {

            // A running timer is replaced, not left running beside the new one.
            if (refreshTimer != null)
                refreshTimer.cancel();
            refreshTimer = new Timer();
            Log.d(logTag,"Timer is still working!");
            // A new task is needed each time: a TimerTask that has been scheduled once cannot be
            // scheduled again, even on a new Timer.
            createRefreshTask(notification);
            // A delay of 0 runs the first refresh at once on the timer thread. The period is
            // 10,800,000 ms, or three hours.
            refreshTimer.schedule(refreshTask,
                    0, TimeUnit.HOURS.toMillis(3));
        }
    }

    /**
     * Only replaces the field; scheduling is left to startRefreshTimer.
     */
    public void createRefreshTask(Notification notification) {
        refreshTask = new RefreshTask(this, notification);
    }

    public void showWeatherNotification() {
        // Without a WeatherNotification instance, nothing is built, not even the channel.
        WeatherNotification weatherNotification = WeatherNotification.getInstance();
        if (weatherNotification == null) {
            return;
        }
        createNotificationChannel(NotificationManager.IMPORTANCE_DEFAULT);
        if (weatherNotification.isEnabled()) {
            // New layouts are created on every call, replacing those that the previous
            // notification and timer used.
            smallNotificationViews = new RemoteViews(getPackageName(), Layout.notification_weather_small);
            bigNotificationViews = new RemoteViews(getPackageName(), Layout.notification_weather_big);

            // The views must be assigned first, since buildNotification(false) attaches them.
            Notification notification = buildNotification(false);
            startRefreshTimer(notification);
        }
    }

    /**
     * true rebuilds the layouts, notification and timer through showWeatherNotification. false
     * removes the foreground notification and cancels the timer, and nulling the field lets a
     * later startRefreshTimer skip the cancel.
     */
    public void setNotifyEnabled(boolean whetherToEnable) {

        Log.d(logTag,"decideNotify: "+whetherToEnable);
        if (whetherToEnable) {
            showWeatherNotification();
        } else {
            stopForeground(true);
            if (refreshTimer != null)
                refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Returned from onBind; getService gives the caller this running instance.
     */
    public class LocalBinder extends Binder {
        public WeatherService getService() {
            return WeatherService.this;
        }
    }

}

/*
 * Singleton wrapper over the "weather_tracker" SharedPreferences file that reads and writes the
 * city id, city name, notification flag and temperature unit.
 */
package com.renviren.android.coinidentifier.app.weather.temperature;

import android.content.Context;
import android.content.SharedPreferences;

public class TemperaturePrefs {
    private static TemperaturePrefs instance;

    private final SharedPreferences prefs;

    public static TemperaturePrefs getInstance(Context ctx) {
        if (instance == null) {
            // Created on the first call only, so ctx from any later call is ignored; using the
            // application context avoids holding an Activity.
            instance = new TemperaturePrefs(ctx);
        }

        return instance;
    }

    private TemperaturePrefs(Context ctx) {
        this.prefs = ctx.getApplicationContext().getSharedPreferences("weather_tracker", Context.MODE_PRIVATE);
    }

    public Integer getCityId() {
        // Returns 0 when no city has been stored.
        return prefs.getInt("city", 0);
    }

    public boolean getNotificationStatus(boolean defaultValue) {
        return prefs.getBoolean("weather_notif_status", defaultValue);
    }

    public String getTempUnit() {
        // AppConfig compares this value exactly against "Celsius", so any other stored string
        // formats temperatures in Fahrenheit.
        return prefs.getString("temp_unit", "Celsius");
    }

    public void setNotificationStatus(boolean value) {
        // apply updates the in-memory value at once but writes to disk asynchronously; the other
        // setters below behave the same way.
        prefs.edit().putBoolean("weather_notif_status", value).apply();
    }

    public void setCityId(Integer value) {
        prefs.edit().putInt("city", value).apply();
    }

    public void setCityName(String value) {
        prefs.edit().putString("cityName", value).apply();
    }

    public void setTempUnit(String value) {
        prefs.edit().putString("temp_unit", value).apply();
    }
}

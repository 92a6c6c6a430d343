/*
 * Formatting helpers for temperatures and clock times, plus a URL joiner. Temperature output
 * depends on the unit stored through TemperaturePrefs, and time output depends on the "timeUnit"
 * key in the "unitConfigs" preferences.
 */
package com.renviren.android.coinidentifier.app.weather.temperature;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppConfig {
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
    public static String formatTemperature(Context ctx, double temp, boolean showFormat) {
        // The input is treated as Fahrenheit, and any stored unit other than exactly "Celsius"
        // takes the Fahrenheit branch.
        if (TemperaturePrefs.getInstance(ctx).getTempUnit().equals("Celsius")) {
            if (showFormat) {
                // Converts to Celsius and rounds to whole degrees with the default locale's
                // digits, e.g. 212 gives (212-32)*5/9 = 100, printed as "100°C".
                return String.format(Locale.getDefault(), "%.0f°", (temp - 32) * 5 / 9) + "C";
            } else {
                return String.format(Locale.getDefault(), "%.0f°", (temp - 32) * 5 / 9);
            }
        } else {
            if (showFormat) {
                return String.format(Locale.getDefault(), "%.0f°", temp) + "F";
            } else return String.format(Locale.getDefault(), "%.0f°", temp);
        }
    }

    /**
     * A single Date that every formatTime call reuses and overwrites before formatting.
     */
    private static Date cachedDate = new Date();

    public static String formatTime(Context ctx, Integer timestamp) {
        DateFormat fmt = new SimpleDateFormat("hh:mm aa");
        String timeUnit = ctx.getSharedPreferences("unitConfigs", Context.MODE_PRIVATE).getString("timeUnit","12h");
        if (timeUnit.equals("24h")) {
            fmt = new SimpleDateFormat("HH:mm");
        }

        // The timestamp is in seconds, and 1000L widens the product to long so large values do not
        // overflow int, e.g. 3600 becomes 3,600,000 ms; a null timestamp throws on unboxing.
        cachedDate.setTime(timestamp * 1000L);
        fmt.setTimeZone(TimeZone.getDefault());

        return fmt.format(cachedDate);
    }

    public static String joinUrl(String protocol, String part1, String part2) {
        // Only "htt" is fixed, so protocol must supply the rest of the scheme and separator; the
        // parts are concatenated with nothing inserted between them.
        return "htt" + protocol + part1 + part2;
    }
}

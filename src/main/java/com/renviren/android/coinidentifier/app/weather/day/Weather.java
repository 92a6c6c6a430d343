/*
 * Gson fills both strings from the like-named JSON keys, and each getter returns null when its key
 * was absent from the response.
 */
package com.renviren.android.coinidentifier.app.weather.day;

import com.google.gson.annotations.SerializedName;

/** One weather condition: its text and its icon code (e.g. "01d"). */
public class Weather {
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}

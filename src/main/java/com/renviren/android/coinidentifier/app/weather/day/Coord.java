/*
 * Holds the longitude and latitude that Gson fills from the "coord" object; either stays null when
 * its key is absent.
 */
package com.renviren.android.coinidentifier.app.weather.day;

import com.google.gson.annotations.SerializedName;

public class Coord {
    @SerializedName("lon")
    private Double lon;
    @SerializedName("lat")
    private Double lat;

    public Double getLon() {
        return lon;
    }

    public Double getLat() {
        return lat;
    }
}

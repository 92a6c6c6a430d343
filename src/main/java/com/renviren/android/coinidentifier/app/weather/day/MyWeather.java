/*
 * Top-level object Gson builds from the current-weather response, with each field filled from the
 * key named in its annotation: a Coord, a list of Weather, a Main and the forecast package's Wind.
 * Any absent key leaves its field null, the weather list included.
 */
package com.renviren.android.coinidentifier.app.weather.day;

import com.google.gson.annotations.SerializedName;
import com.renviren.android.coinidentifier.app.weather.forecast.Wind;

import java.util.List;

/** The current weather at one place, as the weather API sends it (temperatures in Fahrenheit). */
public class MyWeather {
    @SerializedName("coord")
    private Coord coord;
    @SerializedName("weather")
    private List<Weather> weather;
    @SerializedName("main")
    private Main main;
    @SerializedName("wind")
    private Wind wind;
    @SerializedName("name")
    private String name;

    public Coord getCoord() {
        return coord;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public String getName() {
        return name;
    }
}

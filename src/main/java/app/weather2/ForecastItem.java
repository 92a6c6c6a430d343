/*
 * One forecast entry as Gson maps it from JSON, holding timestamps, main stats, daily temperatures
 * and a weather list. Boxed Integer fields stay null when their keys are missing, while double
 * fields fall back to 0.0.
 */
package app.weather2;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastItem {

    @SerializedName("dt")
    @Expose
    public Integer timestamp;
    /**
     * Gson leaves this null when the entry has no main object, so check it before use.
     */
    @SerializedName("main")
    @Expose
    @Nullable
    public MainStats mainStats;
    @SerializedName("sunrise")
    @Expose
    public Integer sunrise;
    @SerializedName("sunset")
    @Expose
    public Integer sunset;
    @SerializedName("temp")
    @Expose
    public DailyTemp temp;
    @SerializedName("feels_like")
    @Expose
    public DailyTemp feelsLike;
    @SerializedName("pressure")
    @Expose
    public Integer pressure;
    @SerializedName("humidity")
    @Expose
    public Integer humidity;
    @SerializedName("weather")
    @Expose
    public List<WeatherInfo> weather;
    @SerializedName("speed")
    @Expose
    public double windSpeed;
    @SerializedName("deg")
    @Expose
    public Integer windDeg;
    @SerializedName("gust")
    @Expose
    public double windGust;
    /**
     * Declared as Object, so Gson stores whatever the JSON holds, such as a Double for a number or
     * a map for an object.
     */
    @SerializedName("clouds")
    @Expose
    public Object clouds;
    @SerializedName("pop")
    @Expose
    public double precipitationChance;

}

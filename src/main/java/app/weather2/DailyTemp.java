/*
 * The Gson target for one day's six temperature readings. Every field is a primitive double, so a
 * key absent from the JSON reads as 0.0 and cannot be told apart from a real zero.
 */
package app.weather2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyTemp {

    @SerializedName("day")
    @Expose
    public double day;
    @SerializedName("min")
    @Expose
    public double min;
    @SerializedName("max")
    @Expose
    public double max;
    @SerializedName("night")
    @Expose
    public double night;
    @SerializedName("eve")
    @Expose
    public double evening;
    @SerializedName("morn")
    @Expose
    public double morning;

}

/*
 * The Gson target for a forecast entry's main block. Temperature fields are doubles that read 0.0
 * when missing. The pressure, humidity and level fields are boxed Integers that stay null instead,
 * and unboxing a null throws.
 */
package app.weather2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainStats {

    @SerializedName("temp")
    @Expose
    public double temp;
    @SerializedName("feels_like")
    @Expose
    public double feelsLike;
    @SerializedName("temp_min")
    @Expose
    public double tempMin;
    @SerializedName("temp_max")
    @Expose
    public double tempMax;
    @SerializedName("pressure")
    @Expose
    public Integer pressure;
    @SerializedName("humidity")
    @Expose
    public Integer humidity;
    @SerializedName("sea_level")
    @Expose
    public Integer seaLevel;
    @SerializedName("grnd_level")
    @Expose
    public Integer groundLevel;
    @SerializedName("temp_kf")
    @Expose
    public double tempKf;

}

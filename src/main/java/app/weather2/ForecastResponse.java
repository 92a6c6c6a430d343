/*
 * The top-level Gson target for a forecast reply, carrying a code, a count, the list of
 * ForecastItem entries and the City.
 */
package app.weather2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForecastResponse {

    @SerializedName("cod")
    @Expose
    public String code;
    @SerializedName("message")
    @Expose
    public double message;
    @SerializedName("cnt")
    @Expose
    public Integer count;
    /**
     * Stays null, not empty, when the reply has no list key.
     */
    @SerializedName("list")
    @Expose
    public List<ForecastItem> list = null;
    @SerializedName("city")
    @Expose
    public City city;
}

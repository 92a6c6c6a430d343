/*
 * One weather condition from the weather list: a boxed id that may be null, plus the main,
 * description and icon strings.
 */
package app.weather2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherInfo {

    @SerializedName("id")
    @Expose
    public Integer weatherId;
    @SerializedName("main")
    @Expose
    public String main;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("icon")
    @Expose
    public String icon;

}

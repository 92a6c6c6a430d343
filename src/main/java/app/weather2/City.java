/*
 * A Gson-mapped city record that nests a Coord. Both types implement Serializable, so a City can
 * be serialized together with its coord.
 */
package app.weather2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable {

    /**
     * A boxed Integer, so it stays null when the JSON has no id.
     */
    @SerializedName("id")
    @Expose
    public Integer cityId;
    @SerializedName("name")
    @Expose
    public String cityName;
    @SerializedName("coord")
    @Expose
    public Coord coord;
    @SerializedName("country")
    @Expose
    public String country;

}

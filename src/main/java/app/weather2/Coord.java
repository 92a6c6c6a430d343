/*
 * Longitude and latitude, read by Gson from lon and lat. As primitive doubles, a missing key
 * leaves 0.0.
 */
package app.weather2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coord implements Serializable {

    @SerializedName("lon")
    @Expose
    public double longitude;
    @SerializedName("lat")
    @Expose
    public double latitude;
}

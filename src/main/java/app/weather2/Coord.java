package app.weather2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coord {

    @SerializedName("lon")
    @Expose
    public double longitude;
    @SerializedName("lat")
    @Expose
    public double latitude;
}

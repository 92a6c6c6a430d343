/*
 * Gson fills the boxed fields from the "main" object by their serialized names; a key missing from
 * the response leaves its field null, so callers that unbox a getter's result must check for null
 * first.
 */
package com.renviren.android.coinidentifier.app.weather.day;

import com.google.gson.annotations.SerializedName;

/** Temperatures (Fahrenheit), pressure (hPa) and humidity (%) of the current weather. */
public class Main {
    @SerializedName("temp")
    private Double temp;
    @SerializedName("temp_min")
    private Double tempMin;
    @SerializedName("temp_max")
    private Double tempMax;
    @SerializedName("pressure")
    private Integer pressure;
    @SerializedName("humidity")
    private Integer humidity;

    public Double getTemp() {
        return temp;
    }

    public Double getTempMin() {
        return tempMin;
    }

    public Double getTempMax() {
        return tempMax;
    }

    public Integer getPressure() {
        return pressure;
    }

    public Integer getHumidity() {
        return humidity;
    }
}

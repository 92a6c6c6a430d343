/*
 * A plain holder of one hour's values, filled and read directly through its public fields, with no
 * getters or checks.
 */
package com.renviren.android.coinidentifier.app.weather.day;

/** One hour of the forecast strip. */
public class HourlyWeathers {
    public double celsius;
    /** Seconds since the epoch. */
    public int date;
    public String description;
    public int humidity;
    /** The weather icon's drawable id. */
    public int img;
    public int pressure;
    public double windSpeed;
}

/*
 * Holds a nullable wind speed and an integer direction through plain getters and setters, plus a
 * map of extra name/value pairs. getAdditionalProperties hands out the map object itself, so a
 * caller's changes to it show up in this Wind.
 */
package com.renviren.android.coinidentifier.app.weather.forecast;

import java.util.HashMap;
import java.util.Map;

public class Wind {

    private Double speed;
    private Integer deg;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public Integer getDeg() {
        return deg;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setDeg(Integer deg) {
        this.deg = deg;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

}

/*
 * Holds a nullable Double reached through get3h and set3h, plus a map of extra name/value pairs.
 * setAdditionalProperty puts into that map, so a repeated name replaces the earlier value.
 */
package com.renviren.android.coinidentifier.app.weather.forecast;

import java.util.HashMap;
import java.util.Map;

public class Rain {

    private Double _3h;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Double get3h() {
        return _3h;
    }

    public void set3h(Double _3h) {
        this._3h = _3h;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

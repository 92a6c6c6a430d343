package com.renviren.android.coinidentifier.app.weather.forecast;

import app.weather2.ForecastResponse;

/** A forecast as the weather API sends it; the same shape as ForecastResponse. */
public class Forecast extends ForecastResponse {
}

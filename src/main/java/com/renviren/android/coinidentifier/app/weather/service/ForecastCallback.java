/*
 * Unwraps a forecast response that WeatherService enqueues and hands its item list to the
 * ForecastListener. Failures are only logged. A null body, a null list or a null listener ends the
 * call without notice. An empty list is still passed on, and refreshWeatherNotification checks for
 * that case.
 */
package com.renviren.android.coinidentifier.app.weather.service;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

import callbacks.ForecastListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.weather2.ForecastItem;
import app.weather2.ForecastResponse;

class ForecastCallback implements Callback<ForecastResponse> {
    final WeatherService weatherService;
    final ForecastListener listener;
    ForecastCallback(WeatherService weatherService, ForecastListener forecastListener) {
        this.weatherService = weatherService;
        this.listener = forecastListener;
    }

    @Override
    public void onFailure(@NonNull Call<ForecastResponse> call, @NonNull Throwable exception) {
        Log.e("MYM_WeatherService", String.valueOf(exception.getMessage()));
    }

    @Override
    public void onResponse(@NonNull Call<ForecastResponse> call, @NonNull Response<ForecastResponse> response) {
        ForecastResponse forecastResponse = response.body();
        if (forecastResponse == null)
            return;

        // Only the list of items travels on; the rest of the response is dropped here.
        List<ForecastItem> forecastItems = forecastResponse.list;
        if (forecastItems == null)
            return;
        if (listener != null)
            listener.onForecast(forecastItems);
    }
}

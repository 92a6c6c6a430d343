/*
 * Receives the current-weather response that WeatherService enqueues and passes a non-null body to
 * the WeatherCallback. Failures are only logged. A null body or a null callback ends the call
 * quietly, so in those cases the caller hears nothing.
 */
package com.renviren.android.coinidentifier.app.weather.service;

import android.util.Log;

import androidx.annotation.NonNull;

import com.renviren.android.coinidentifier.app.weather.day.MyWeather;

import callbacks.WeatherCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CurrentWeatherCallback implements Callback<MyWeather> {
    final WeatherService weatherService;
    final WeatherCallback callback;

    CurrentWeatherCallback(WeatherService weatherService, WeatherCallback callback) {
        this.weatherService = weatherService;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<MyWeather> call, @NonNull Throwable exception) {
        Log.e("MYM_WeatherService","onFailure: "+exception.getMessage());
    }

    @Override
    public void onResponse(@NonNull Call<MyWeather> call, @NonNull Response<MyWeather> response) {
        // Retrofit also gives a null body for a non-2xx response, so an HTTP error returns here
        // without notice.
        MyWeather currentWeather = response.body();
        if (currentWeather == null) {
            return;
        }

        if (callback != null)
            callback.onWeather(currentWeather);
    }
}

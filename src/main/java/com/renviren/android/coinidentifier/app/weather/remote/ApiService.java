/*
 * Declares Retrofit calls: a city search that sends its text as the name parameter with a
 * projectId header, and parameterless current-weather and forecast requests. Each returns a Call
 * that sends nothing until it is executed or enqueued.
 */
package com.renviren.android.coinidentifier.app.weather.remote;

import com.renviren.android.coinidentifier.app.weather.day.MyWeather;
import com.renviren.android.coinidentifier.app.weather.forecast.Forecast;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import app.weather2.City;

public interface ApiService {

    @Headers({ "projectId: YOUR_PROJECT_ID" })
    @GET("/v1/cities")
    Call<List<City>> getCities(@Query("name") String query);

    @GET("data/2.5/weather")
    Call<MyWeather> getWeather();

    @GET("data/2.5/forecast?")
    Call<Forecast> getForecast();

}

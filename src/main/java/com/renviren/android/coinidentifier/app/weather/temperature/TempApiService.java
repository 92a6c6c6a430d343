/*
 * Retrofit endpoints for current weather and for hourly or daily forecasts, each queried by
 * coordinates or by city id, plus a language code. The app id and imperial units are fixed in
 * every path, which matches AppConfig.formatTemperature treating values as Fahrenheit.
 */
package com.renviren.android.coinidentifier.app.weather.temperature;

import com.renviren.android.coinidentifier.app.weather.day.MyWeather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import app.weather2.ForecastResponse;

public interface TempApiService {

    /**
     * Asks for 24 forecast entries. This path has no leading slash, so it resolves relative to the
     * base URL's path, while the slash-prefixed paths below resolve from the host root.
     */
    @GET("data/2.5/forecast?appid=YOUR_OPENWEATHERMAP_APP_ID&cnt=24&units=imperial")
    Call<ForecastResponse> getHourlyForecast(@Query("lang") String language, @Query("lat") Double lat, @Query("lon") Double lon);

    @GET("data/2.5/weather?appid=YOUR_OPENWEATHERMAP_APP_ID&units=imperial")
    Call<MyWeather> getWeather(@Query("lang") String language, @Query("lat") Double lat, @Query("lon") Double lon);

    @GET("/data/2.5/forecast?appid=YOUR_OPENWEATHERMAP_APP_ID&cnt=24&units=imperial")
    Call<ForecastResponse> getHourlyForecastByCityId(@Query("lang") String language, @Query("id") Integer id);

    @GET("/data/2.5/forecast/daily?appid=YOUR_OPENWEATHERMAP_APP_ID&cnt=7&units=imperial")
    Call<ForecastResponse> getDailyForecastByCityId(@Query("lang") String language, @Query("id") Integer id);

    @GET("/data/2.5/forecast/daily?appid=YOUR_OPENWEATHERMAP_APP_ID&cnt=7&units=imperial")
    Call<ForecastResponse> getDailyForecast(@Query("lang") String language, @Query("lat") Double lat, @Query("lon") Double lon);

    @GET("/data/2.5/weather?appid=YOUR_OPENWEATHERMAP_APP_ID&units=imperial")
    Call<MyWeather> getWeatherByCityId(@Query("lang") String language, @Query("id") Integer id);
}

/*
 * Holds one lazily built Retrofit instance for the weather API, with Gson conversion and a default
 * OkHttpClient.
 */
package com.renviren.android.coinidentifier.app.weather.temperature;

import okhttp3.OkHttpClient;
import network.RetrofitClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {


    private static Retrofit retrofit;

    /**
     * Only the protocol from the first call is used; later calls return the cached instance
     * whatever protocol they pass.
     */
    public static Retrofit getRetrofit(String protocol) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitClient.baseUrl(AppConfig.joinUrl(protocol, "api.", "openweathermap") + ".org"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        return retrofit;
    }
}

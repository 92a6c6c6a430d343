/*
 * Resolves an approximate device location through an IP lookup service and caches the result in a
 * lazily created singleton. fetchLocation answers from the cache when it holds both coordinates.
 * Otherwise it builds a Retrofit client on the base URL from UrlBuilder and enqueues an
 * asynchronous request. The callback then gets the parsed LocationInfo, or a fixed fallback
 * location when the request fails or returns no body.
 */
package com.renviren.android.coinidentifier.app.weather.temperature;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import network.RetrofitClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class IpHelper {
    /**
     * Cached lookup result: null until the first response, then replaced by each response's body,
     * including a null one.
     */
    private LocationInfo location;

    private static IpHelper instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static IpHelper getInstance() {
        if (instance == null) {
            synchronized (IpHelper.class) {
                if (instance == null) {
                    instance = new IpHelper();
                }
            }
        }
        return instance;
    }

    public interface LocationCallback {
        void onLocation(LocationInfo location);
    }

    /**
     * A new object with fixed city and coordinates on each call; it is handed to callers but never
     * stored in the cache.
     */
    private LocationInfo defaultLocation() {
        LocationInfo info = new LocationInfo();

        info.city = "New York";
        info.latitude = 43.0004;
        info.longitude = -75.4999;

        return info;
    }

    public void fetchLocation(Context ctx, LocationCallback callback) {
        // A cached result missing either coordinate counts as absent, so a response without lat or
        // lon triggers a new lookup on every call.
        if (location == null || location.latitude == null || location.longitude == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RetrofitClient.baseUrl(UrlBuilder.buildUrl()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            IPApi client = retrofit.create(IPApi.class);

            client.ip().enqueue(new Callback<LocationInfo>() {
                @Override
                public void onFailure(@NonNull Call<LocationInfo> call, @NonNull Throwable t) {
                    // Network or parsing failures leave the cache untouched and pass the fallback
                    // location.
                    callback.onLocation(defaultLocation());
                }

                @Override
                public void onResponse(@NonNull Call<LocationInfo> call, @NonNull Response<LocationInfo> response) {
                    // body() is null for a non-2xx reply: the callback then gets the fallback, and
                    // the next call retries.
                    location = response.body();
                    callback.onLocation(location != null ? location : defaultLocation());
                }
            });
        } else {
            callback.onLocation(location);
        }
    }

    interface IPApi {
        /**
         * The relative path resolves against the base URL, and the query key is fixed in the
         * annotation.
         */
        @GET("json?key=YOUR_IP_API_KEY")
        Call<LocationInfo> ip();
    }

    /**
     * Gson fills these fields from the JSON keys "city", "lat" and "lon"; the boxed Doubles stay
     * null when a key is missing.
     */
    public static class LocationInfo {
        @SerializedName("city")
        public String city;

        @SerializedName("lat")
        public Double latitude;

        @SerializedName("lon")
        public Double longitude;
    }
}

/*
 * Builds one Retrofit instance with a Gson converter on first use and returns it to every later
 * caller. Its base URL is the system property when that is set and non-empty. Otherwise it is the
 * address LocaleUtils builds from the first activity passed in.
 */
package network;

import android.app.Activity;

import com.renviren.android.coinidentifier.app.weather.util.LocaleUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit client of the city search. */
public final class RetrofitClient {
    /**
     * The setting (a system property) that points the app's web services at another server, given
     * as its base URL such as "http://127.0.0.1:8080/". Unset, each service keeps its own address.
     */
    public static final String BASE_URL_SETTING = "coinidentifier.services.url";

    /**
     * Cached for the process. The activity passed to any later call is not used.
     */
    private static Retrofit retrofit;

    private RetrofitClient() {}

    /** The base URL the setting names, or ownUrl when it names none. */
    public static String baseUrl(String ownUrl) {
        String url = System.getProperty(BASE_URL_SETTING);
        // An empty property counts as unset and falls back to ownUrl. Retrofit rejects a base URL
        // whose path does not end in '/'.
        return url == null || url.isEmpty() ? ownUrl : url;
    }

    public static synchronized Retrofit getClient(Activity activity) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl(LocaleUtils.buildBaseUrl(activity)))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

/*
 * Receives one MyWeather result; as a single-method interface, it can be given as a lambda.
 */
package callbacks;

import com.renviren.android.coinidentifier.app.weather.day.MyWeather;

public interface WeatherCallback {
    void onWeather(MyWeather weather);
}

/*
 * Receives a list of ForecastItem values in one call; as a single-method interface, it can be a
 * lambda.
 */
package callbacks;

import java.util.List;

import app.weather2.ForecastItem;

public interface ForecastListener {
    void onForecast(List<ForecastItem> forecastItems);
}

/*
 * Binds the fragment_weather layout. inflate inflates the layout, optionally adds it to parent,
 * and hands the root to bind. bind looks up eleven required views by id in one fixed order, throws
 * on the first one missing, and passes them by position to the private constructor, which stores
 * them in public final fields. The ids mix R.id with the app.weather.res Id constants.
 */
package app.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renviren.android.coinidentifier.app.R;

import app.weather.res.Id;
import app.weather.res.Layout;

/** Binding for the fragment_weather layout (the weather screen). */
public final class FragmentWeatherHomeBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View bgLayout;
  @NonNull
  public final View headerLayout;
  @NonNull
  public final TextView tvCityName;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView locationLabel;
  @NonNull
  public final ImageView ivWeatherIcon;
  @NonNull
  public final TextView tvTemperature;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final TextView tvHumidity;
  @NonNull
  public final TextView tvWind;
  @NonNull
  public final TextView tvPressure;
  @NonNull
  public final RecyclerView rvHourly;

  private FragmentWeatherHomeBinding(@NonNull LinearLayout rootView, @NonNull View headerLayout,
      @NonNull TextView tvCityName, @NonNull TextView tvLocation, @NonNull TextView locationLabel,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView tvTemperature, @NonNull TextView tvDescription,
      @NonNull TextView tvHumidity, @NonNull TextView tvWind, @NonNull TextView tvPressure,
      @NonNull RecyclerView rvHourly) {
    this.rootView = rootView;
    // bgLayout is not a separate view. It is the root LinearLayout itself, so getRoot and bgLayout
    // return the same object.
    this.bgLayout = rootView;
    this.headerLayout = headerLayout;
    this.tvCityName = tvCityName;
    this.tvLocation = tvLocation;
    this.locationLabel = locationLabel;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvTemperature = tvTemperature;
    this.tvDescription = tvDescription;
    this.tvHumidity = tvHumidity;
    this.tvWind = tvWind;
    this.tvPressure = tvPressure;
    this.rvHourly = rvHourly;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. With attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(Layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherHomeBinding bind(@NonNull View rootView) {
    // Each id's position decides its field: 0 headerLayout (temp_layout), 1 tvCityName, 2
    // tvLocation (weatherDate), 3 locationLabel (loadingWeather), 4 ivWeatherIcon (weatherIcon), 5
    // tvTemperature (tempTxt), 6 tvDescription (weatherStatus), 7 tvHumidity, 8 tvWind, 9
    // tvPressure, 10 rvHourly (recyclerForecast). Reordering ids without also changing the
    // constructor call puts views into the wrong fields.
    int[] ids = {Id.temp_layout, R.id.tv_city_name, Id.weatherDate, Id.loadingWeather, Id.weatherIcon,
        Id.tempTxt, Id.weatherStatus, Id.humidityText, Id.windText, Id.pressureText, Id.recyclerForecast};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The exception names the first missing view by its full resource name; for example, a
        // missing weatherIcon stops the loop at index 4.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast must match the view's class in the layout, or a ClassCastException is thrown here,
    // and the root must be a LinearLayout.
    return new FragmentWeatherHomeBinding((LinearLayout) rootView, views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (ImageView) views[4], (TextView) views[5],
        (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9],
        (RecyclerView) views[10]);
  }
}

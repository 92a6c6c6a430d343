/*
 * Wraps the view tree of the fragment_thermometer layout: a LinearLayout root holding eleven
 * TextViews, two ImageViews, four FrameLayouts, two more LinearLayouts and a toolbar. inflate
 * builds the tree and passes it to bind, which finds each view among the root's descendants in a
 * fixed order and either returns a binding holding typed references or throws a
 * NullPointerException naming the first id it could not find. contentLayout is the root itself,
 * not a looked-up child.
 */
package app.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.weather.res.Id;
import app.weather.res.Layout;
import androidx.viewbinding.ViewBindings;

public final class FragmentThermometerBinding {
  /**
   * Private; callers get the same instance through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under Id.bg_celsius; the next three FrameLayouts come from bg_fahrenheit, bg_inside and
   * bg_outside in that order.
   */
  @NonNull
  public final FrameLayout celsiusBackground;

  @NonNull
  public final FrameLayout fahrenheitBackground;

  @NonNull
  public final FrameLayout insideBackground;

  @NonNull
  public final FrameLayout outsideBackground;

  /**
   * Found under Id.btn_refresh.
   */
  @NonNull
  public final ImageView refreshButton;

  /**
   * Found under Id.layout_unit_selection; locationLayout below comes from Id.location_layout.
   */
  @NonNull
  public final LinearLayout unitSelectionLayout;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Not looked up: bind stores the root here, so contentLayout and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * celsiusText through outsideText come from tv_celsius, tv_fahrenheit, tv_inside and tv_outside.
   */
  @NonNull
  public final TextView celsiusText;

  @NonNull
  public final TextView fahrenheitText;

  @NonNull
  public final TextView insideText;

  @NonNull
  public final TextView outsideText;

  /**
   * This and every field after it are found under wreport_ ids; names differ from the ids, for
   * example wreport_temp fills temperatureText and wreport_icon fills weatherIcon.
   */
  @NonNull
  public final TextView humidityText;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView minMaxText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView windText;

  /**
   * Private so instances come only from bind, after every required view has been found; it stores
   * its arguments and does nothing else.
   */
  private FragmentThermometerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout celsiusBackground, @NonNull FrameLayout fahrenheitBackground,
      @NonNull FrameLayout insideBackground, @NonNull FrameLayout outsideBackground,
      @NonNull ImageView refreshButton, @NonNull LinearLayout unitSelectionLayout,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout contentLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView celsiusText,
      @NonNull TextView fahrenheitText, @NonNull TextView insideText,
      @NonNull TextView outsideText, @NonNull TextView humidityText,
      @NonNull ImageView weatherIcon, @NonNull TextView locationText,
      @NonNull TextView minMaxText, @NonNull TextView pressureText,
      @NonNull TextView temperatureText, @NonNull TextView weatherText,
      @NonNull TextView windText) {
    this.rootView = rootView;
    this.celsiusBackground = celsiusBackground;
    this.fahrenheitBackground = fahrenheitBackground;
    this.insideBackground = insideBackground;
    this.outsideBackground = outsideBackground;
    this.refreshButton = refreshButton;
    this.unitSelectionLayout = unitSelectionLayout;
    this.locationLayout = locationLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.celsiusText = celsiusText;
    this.fahrenheitText = fahrenheitText;
    this.insideText = insideText;
    this.outsideText = outsideText;
    this.humidityText = humidityText;
    this.weatherIcon = weatherIcon;
    this.locationText = locationText;
    this.minMaxText = minMaxText;
    this.pressureText = pressureText;
    this.temperatureText = temperatureText;
    this.weatherText = weatherText;
    this.windText = windText;
  }

  /**
   * Returns the inflated or bound root, the same object as contentLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate here; callers without a container pass null with attachToParent false.
   */
  @NonNull
  public static FragmentThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root get parent layout params first; parent
    // must be non-null when attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(Layout.fragment_thermometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentThermometerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in the exception below.
    int id;
    missingId: {
      // Each step assigns id before searching, so after a break id names the view that was not
      // found; with several missing, only the first in this order is reported.
      id = Id.bg_celsius;
      FrameLayout celsiusBackground = ViewBindings.findChildViewById(rootView, id);
      if (celsiusBackground == null) {
        break missingId;
      }

      id = Id.bg_fahrenheit;
      FrameLayout fahrenheitBackground = ViewBindings.findChildViewById(rootView, id);
      if (fahrenheitBackground == null) {
        break missingId;
      }

      id = Id.bg_inside;
      FrameLayout insideBackground = ViewBindings.findChildViewById(rootView, id);
      if (insideBackground == null) {
        break missingId;
      }

      id = Id.bg_outside;
      FrameLayout outsideBackground = ViewBindings.findChildViewById(rootView, id);
      if (outsideBackground == null) {
        break missingId;
      }

      id = Id.btn_refresh;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = Id.layout_unit_selection;
      LinearLayout unitSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitSelectionLayout == null) {
        break missingId;
      }

      id = Id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, when the root is
      // not a LinearLayout; it only runs after the seven lookups above succeed.
      LinearLayout content = (LinearLayout) rootView;

      id = Id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Id.tv_celsius;
      TextView celsiusText = ViewBindings.findChildViewById(rootView, id);
      if (celsiusText == null) {
        break missingId;
      }

      id = Id.tv_fahrenheit;
      TextView fahrenheitText = ViewBindings.findChildViewById(rootView, id);
      if (fahrenheitText == null) {
        break missingId;
      }

      id = Id.tv_inside;
      TextView insideText = ViewBindings.findChildViewById(rootView, id);
      if (insideText == null) {
        break missingId;
      }

      id = Id.tv_outside;
      TextView outsideText = ViewBindings.findChildViewById(rootView, id);
      if (outsideText == null) {
        break missingId;
      }

      id = Id.wreport_humidity;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = Id.wreport_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = Id.wreport_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = Id.wreport_min_max;
      TextView minMaxText = ViewBindings.findChildViewById(rootView, id);
      if (minMaxText == null) {
        break missingId;
      }

      id = Id.wreport_pressure;
      TextView pressureText = ViewBindings.findChildViewById(rootView, id);
      if (pressureText == null) {
        break missingId;
      }

      id = Id.wreport_temp;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = Id.wreport_weather;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = Id.wreport_wind;
      TextView windText = ViewBindings.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root passes in twice, as rootView and
      // as content.
      return new FragmentThermometerBinding((LinearLayout) rootView, celsiusBackground,
          fahrenheitBackground, insideBackground, outsideBackground, refreshButton,
          unitSelectionLayout, locationLayout, content, toolbar, celsiusText, fahrenheitText,
          insideText, outsideText, humidityText, weatherIcon, locationText, minMaxText,
          pressureText, temperatureText, weatherText, windText);
    }
    // getResourceName returns the full name in package:type/entry form for the id left by the
    // failed step, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_home layout: a ScrollView root holding seven feature entry views and the
 * story RecyclerView. All are found by id in bind, which throws on the first one missing, while
 * inflate only builds the view tree and leaves making the instance to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the fragment_home layout. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The seven entry fields are plain View, so the layout may use any view class for them; only
   * storyRecycler has a required class.
   */
  @NonNull
  public final View coinIdentifierLayout;

  @NonNull
  public final View coinCollectionLayout;

  @NonNull
  public final View worldCurrenciesLayout;

  @NonNull
  public final View weatherLayout;

  @NonNull
  public final View thermometerLayout;

  @NonNull
  public final View gpsLocationLayout;

  @NonNull
  public final View unitConverterLayout;

  @NonNull
  public final RecyclerView storyRecycler;

  /**
   * Private, so the only way to obtain an instance is bind, which has checked every view first.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull View coinIdentifierLayout, @NonNull View coinCollectionLayout, @NonNull View worldCurrenciesLayout, @NonNull View weatherLayout, @NonNull View thermometerLayout, @NonNull View gpsLocationLayout, @NonNull View unitConverterLayout, @NonNull RecyclerView storyRecycler) {
    this.rootView = rootView;
    this.coinIdentifierLayout = coinIdentifierLayout;
    this.coinCollectionLayout = coinCollectionLayout;
    this.worldCurrenciesLayout = worldCurrenciesLayout;
    this.weatherLayout = weatherLayout;
    this.thermometerLayout = thermometerLayout;
    this.gpsLocationLayout = gpsLocationLayout;
    this.unitConverterLayout = unitConverterLayout;
    this.storyRecycler = storyRecycler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's own layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching sets the root's LayoutParams for that parent;
    // addView then attaches it only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      // Lookups run top to bottom, from coin_identifier_layout to story_recycler, searching
      // beneath the root, not the root itself.
      id = R.id.coin_identifier_layout;
      View coinIdentifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinIdentifierLayout == null) {
        break missingId;
      }

      id = R.id.coin_collection_layout;
      View coinCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinCollectionLayout == null) {
        break missingId;
      }

      id = R.id.world_currencies_layout;
      View worldCurrenciesLayout = ViewBindings.findChildViewById(rootView, id);
      if (worldCurrenciesLayout == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      View weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.thermometer_layout;
      View thermometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermometerLayout == null) {
        break missingId;
      }

      id = R.id.gps_location_layout;
      View gpsLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsLocationLayout == null) {
        break missingId;
      }

      id = R.id.unit_converter_layout;
      View unitConverterLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitConverterLayout == null) {
        break missingId;
      }

      id = R.id.story_recycler;
      // The found view is cast to RecyclerView on assignment, so a story_recycler of another class
      // throws ClassCastException instead of the missing-view exception.
      RecyclerView storyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storyRecycler == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, coinIdentifierLayout, coinCollectionLayout, worldCurrenciesLayout, weatherLayout, thermometerLayout, gpsLocationLayout, unitConverterLayout, storyRecycler);
    }
    // E.g. if weather_layout and story_recycler are both absent, id still holds
    // R.id.weather_layout, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

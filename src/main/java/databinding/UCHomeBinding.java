/*
 * Holds eleven views of the uc_fragment_home layout: five TextViews named temperature, length,
 * area, volume and weight, a from/to pair of EditTexts, a from/to pair of RecyclerViews, and a
 * result TextView. inflate builds the layout and passes the root to bind, and bind also wraps a
 * root built elsewhere. bind checks the ten ids in the order of the fields and either returns with
 * every field set or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the uc_fragment_home layout. */
public final class UCHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView temperatureTextview;

  @NonNull
  public final TextView lengthTextview;

  @NonNull
  public final TextView areaTextview;

  @NonNull
  public final TextView volumeTextview;

  @NonNull
  public final TextView weightTextview;

  /**
   * fromEdittext and toEdittext are typed EditText, so the views under these ids must be EditText
   * or a subclass. Otherwise the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final EditText fromEdittext;

  @NonNull
  public final EditText toEdittext;

  /**
   * The binding sets no adapter or layout manager on these lists; it only hands them out.
   */
  @NonNull
  public final RecyclerView fromRecycler;

  @NonNull
  public final RecyclerView toRecycler;

  @NonNull
  public final TextView resultTextview;

  private UCHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView temperatureTextview, @NonNull TextView lengthTextview, @NonNull TextView areaTextview, @NonNull TextView volumeTextview, @NonNull TextView weightTextview, @NonNull EditText fromEdittext, @NonNull EditText toEdittext, @NonNull RecyclerView fromRecycler, @NonNull RecyclerView toRecycler, @NonNull TextView resultTextview) {
    this.rootView = rootView;
    this.temperatureTextview = temperatureTextview;
    this.lengthTextview = lengthTextview;
    this.areaTextview = areaTextview;
    this.volumeTextview = volumeTextview;
    this.weightTextview = weightTextview;
    this.fromEdittext = fromEdittext;
    this.toEdittext = toEdittext;
    this.fromRecycler = fromRecycler;
    this.toRecycler = toRecycler;
    this.resultTextview = resultTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout parameters only. When attachToParent is true the root is added by
    // hand below, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.uc_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCHomeBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      id = R.id.temperature_textview;
      TextView temperatureTextview = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTextview == null) {
        break missingId;
      }

      id = R.id.length_textview;
      TextView lengthTextview = ViewBindings.findChildViewById(rootView, id);
      if (lengthTextview == null) {
        break missingId;
      }

      id = R.id.area_textview;
      TextView areaTextview = ViewBindings.findChildViewById(rootView, id);
      if (areaTextview == null) {
        break missingId;
      }

      id = R.id.volume_textview;
      TextView volumeTextview = ViewBindings.findChildViewById(rootView, id);
      if (volumeTextview == null) {
        break missingId;
      }

      id = R.id.weight_textview;
      TextView weightTextview = ViewBindings.findChildViewById(rootView, id);
      if (weightTextview == null) {
        break missingId;
      }

      id = R.id.from_edittext;
      EditText fromEdittext = ViewBindings.findChildViewById(rootView, id);
      if (fromEdittext == null) {
        break missingId;
      }

      id = R.id.to_edittext;
      EditText toEdittext = ViewBindings.findChildViewById(rootView, id);
      if (toEdittext == null) {
        break missingId;
      }

      id = R.id.from_recycler;
      RecyclerView fromRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fromRecycler == null) {
        break missingId;
      }

      id = R.id.to_recycler;
      RecyclerView toRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toRecycler == null) {
        break missingId;
      }

      id = R.id.result_textview;
      TextView resultTextview = ViewBindings.findChildViewById(rootView, id);
      if (resultTextview == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root cast needs a LinearLayout.
      return new UCHomeBinding((LinearLayout) rootView, temperatureTextview, lengthTextview, areaTextview, volumeTextview, weightTextview, fromEdittext, toEdittext, fromRecycler, toRecycler, resultTextview);
    }
    // Example: with both from_recycler and result_textview absent, the eighth lookup breaks out
    // first. The message names from_recycler, and result_textview goes unmentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

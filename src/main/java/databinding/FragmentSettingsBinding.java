/*
 * Gives typed access to the settings screen's root LinearLayout and its four child views, each
 * found by id once when the binding is made. inflate builds the view tree from fragment_settings
 * and hands it to bind, while bind alone wraps a tree built elsewhere. bind either returns a
 * binding with every field set or throws, so callers never see a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the fragment_settings layout. */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given, so a root that is not a LinearLayout
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rateLayout;

  @NonNull
  public final View shareLayout;

  @NonNull
  public final View adSettingsLayout;

  @NonNull
  public final View licencesSettingsLayout;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull View rateLayout, @NonNull View shareLayout, @NonNull View adSettingsLayout, @NonNull View licencesSettingsLayout) {
    this.rootView = rootView;
    this.rateLayout = rateLayout;
    this.shareLayout = shareLayout;
    this.adSettingsLayout = adSettingsLayout;
    this.licencesSettingsLayout = licencesSettingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so one
    // path serves both choices. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      id = R.id.rate_layout;
      View rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.ad_settings_layout;
      View adSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSettingsLayout == null) {
        break missingId;
      }

      id = R.id.licences_settings_layout;
      View licencesSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (licencesSettingsLayout == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, rateLayout, shareLayout, adSettingsLayout, licencesSettingsLayout);
    }
    // Example: with share_layout absent, id still holds R.id.share_layout, so the message ends in
    // that view's resource name, of the form package:id/share_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

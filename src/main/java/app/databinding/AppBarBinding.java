/*
 * Gives typed access to an already-inflated app bar view whose root is a LinearLayout holding two
 * LinearLayout anchors and a MaterialToolbar. bind looks up the three children in a fixed order.
 * It either builds the holder or throws on the first child it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import resources.ViewIds;

public final class AppBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewAnchorBottom;

  @NonNull
  public final LinearLayout adViewAnchorTop;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewAnchorBottom,
      @NonNull LinearLayout adViewAnchorTop, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adViewAnchorBottom = adViewAnchorBottom;
    this.adViewAnchorTop = adViewAnchorTop;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code below. At that point id
    // still holds the ID that was being searched for when the lookup failed.
    missingId: {
      id = ViewIds.main_banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.main_native;
      LinearLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarBinding((LinearLayout) rootView, banner, nativeAd, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

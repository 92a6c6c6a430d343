/*
 * Wraps an app bar that is already inflated, keeping typed references to its root, toolbar and ad
 * container. bind finds each child by id in turn, and the first missing one ends the lookups with
 * a NullPointerException naming its id. A root that is not a LinearLayout fails the cast.
 * CoinCollectionBinding calls bind on its included app bar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the included app_bar_coin_collection. It has no inflate: it wraps a view already inflated. */
public final class CoinCollectionAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout adContainer;

  private CoinCollectionAppBarBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinCollectionAppBarBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      // The lookup searches below the root at any depth but never matches the root itself.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new CoinCollectionAppBarBinding((LinearLayout) rootView, toolbar, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

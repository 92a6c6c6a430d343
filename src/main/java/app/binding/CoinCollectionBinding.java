/*
 * Binds the coin-collection screen: a FrameLayout root holding the included app bar. inflate
 * creates the layout, and bind finds the include by its id. bind then hands that view to
 * CoinCollectionAppBarBinding.bind, so the toolbar and ad container are reached through appBar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the activity_coin_collection layout. */
public final class CoinCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoinCollectionAppBarBinding appBar;

  private CoinCollectionBinding(@NonNull FrameLayout rootView, @NonNull CoinCollectionAppBarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent; the root is added after inflating, so bind
    // receives the root itself.
    View root = inflater.inflate(R.layout.activity_coin_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      id = R.id.app_bar_coin_collection;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // A missing toolbar or ad container throws from this call, naming that inner id rather than
      // the include's.
      CoinCollectionAppBarBinding appBar = CoinCollectionAppBarBinding.bind(appBarView);

      return new CoinCollectionBinding((FrameLayout) rootView, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already-inflated app bar view and holds its toolbar and bottom bar once both are found
 * beneath the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the included app_bar_main. It has no inflate: it wraps a view already inflated. */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout bottomBar;

  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump out with id still set to the id that was not
    // found, so the one throw below serves both lookups.
    missingId: {
      id = R.id.toolbar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Reached only when both views are non-null; a root that is not a LinearLayout fails the
      // cast.
      return new AppBarMainBinding((LinearLayout) rootView, toolbar, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

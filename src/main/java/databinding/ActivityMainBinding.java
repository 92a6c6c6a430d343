/*
 * Wraps activity_main's root FrameLayout and the binding of its included app bar, which is found
 * by id when bind runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviren.android.coinidentifier.app.R;

/** Binding for activity_main: the included app bar with the toolbar, nav host and bottom bar. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarMainBinding appBarMain) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the result stays detached until the caller
    // adds it.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The include is looked up by the app_bar_main id, and if it is absent the exception names
    // that resource.
    View appBarMain = ViewBindings.findChildViewById(rootView, R.id.app_bar_main);
    if (appBarMain == null) {
      String missingId = rootView.getResources().getResourceName(R.id.app_bar_main);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException; the include's own
    // toolbar and bottom bar are then checked by AppBarMainBinding.bind.
    return new ActivityMainBinding((FrameLayout) rootView, AppBarMainBinding.bind(appBarMain));
  }
}

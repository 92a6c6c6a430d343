/*
 * Wraps a view tree whose root is a LinearLayout holding a MaterialToolbar. inflate builds the
 * tree from the activity_thermometer layout and hands it to bind, which finds the toolbar among
 * the root's descendants and returns a binding with typed references, or throws a
 * NullPointerException naming the missing id. The root is exposed both through getRoot and as
 * content.
 */
package app.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.weather.res.Id;
import app.weather.res.Layout;
import androidx.viewbinding.ViewBindings;

public final class ActivityThermometerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityThermometerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added
    // yet; it is added just below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(Layout.activity_thermometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThermometerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in the exception below.
    int id;
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = Id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityThermometerBinding((LinearLayout) rootView, content, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated activity layout: a root LinearLayout, two
 * LinearLayout containers and a toolbar. Callers get an instance from inflate or bind, then read
 * the public fields. bind resolves each child by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.coins.IdRes;
import app.coins.LayoutIds;

public final class ActivityWorldCurrenciesBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainBanner;

  @NonNull
  public final LinearLayout mainNative;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityWorldCurrenciesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainBanner, @NonNull LinearLayout mainNative,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.mainBanner = mainBanner;
    this.mainNative = mainNative;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldCurrenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only supplies
    // layout params; addView below does the attaching, and bind then runs on the same root either
    // way.
    View root = inflater.inflate(LayoutIds.activity_world_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldCurrenciesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out past the constructor call; id is assigned before each lookup so
    // that after a break it still holds the id that was not found.
    missingId: {
      id = IdRes.main_banner;
      LinearLayout mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = IdRes.main_native;
      LinearLayout mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWorldCurrenciesBinding((LinearLayout) rootView, mainBanner, mainNative,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

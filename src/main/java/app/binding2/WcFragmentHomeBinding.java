/*
 * Binds the views of a screen whose root is a ConstraintLayout: top and bottom sections, a center
 * frame, country, currency and symbol text views, an image, a search view with its own layout, and
 * a country RecyclerView. inflate builds the layout and hands its root to bind. bind looks up
 * eleven children by id in a fixed order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first id it could not find. The binding only stores
 * references; it sets no listeners, adapters or text.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.coins.IdRes;
import app.coins.LayoutIds;

public final class WcFragmentHomeBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final TextView currencyTextView;

  /**
   * Filled from the image_imageview id, so the field name does not match its id name.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  /**
   * This is the AppCompat SearchView, not the framework widget; the view under search_view must be
   * this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchviewLayout;

  @NonNull
  public final TextView symbolTextView;

  @NonNull
  public final ConstraintLayout topLayout;

  private WcFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout centerLayout,
      @NonNull TextView countryTextView, @NonNull LinearLayout currencyLayout,
      @NonNull TextView currencyTextView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerViewCountry, @NonNull SearchView searchView,
      @NonNull LinearLayout searchviewLayout, @NonNull TextView symbolTextView,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.countryTextView = countryTextView;
    this.currencyLayout = currencyLayout;
    this.currencyTextView = currencyTextView;
    this.imageView = imageView;
    this.recyclerViewCountry = recyclerViewCountry;
    this.searchView = searchView;
    this.searchviewLayout = searchviewLayout;
    this.symbolTextView = symbolTextView;
    this.topLayout = topLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only this three-argument inflate, so callers supply the parent and the attach
   * flag themselves.
   */
  @NonNull
  public static WcFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view; attaching happens only through addView below.
    View root = inflater.inflate(LayoutIds.wc_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WcFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that was missing
    // and the code after the block can report it.
    missingId: {
      id = IdRes.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdRes.center_layout;
      FrameLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = IdRes.country_textview;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = IdRes.currency_layout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = IdRes.currency_textview;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = IdRes.image_imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing: if both
      // search_view and top_layout are absent, the break at search_view fires first and the
      // message names search_view.
      id = IdRes.recyclerViewCountry;
      RecyclerView recyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      id = IdRes.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = IdRes.searchview_layout;
      LinearLayout searchviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchviewLayout == null) {
        break missingId;
      }

      id = IdRes.symbol_textview;
      TextView symbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (symbolTextView == null) {
        break missingId;
      }

      id = IdRes.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the cast requires the
      // inflated root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new WcFragmentHomeBinding((ConstraintLayout) rootView, bottomLayout, centerLayout,
          countryTextView, currencyLayout, currencyTextView, imageView, recyclerViewCountry,
          searchView, searchviewLayout, symbolTextView, topLayout);
    }
    // Only the first missing id is reported; any views that would have been checked after it are
    // not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout and holds typed references to its root and nine required child views. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then
 * passes it to bind. bind looks each child up by ID in a fixed order and either builds the binding
 * through the private constructor or throws NullPointerException naming the first ID not found, so
 * an instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutRes;

public final class HistoryItemBinding {
  /**
   * Kept private and exposed through getRoot; it is a RelativeLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final TextView currencyAmountTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Private so bind is the only way to build an instance, and only after every lookup has returned
   * non-null; it just stores the references.
   */
  private HistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView countryTextView,
      @NonNull TextView currencyAmountTextView, @NonNull TextView dateTextView,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout endLayout, @NonNull ImageView imageImageView,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.countryTextView = countryTextView;
    this.currencyAmountTextView = currencyAmountTextView;
    this.dateTextView = dateTextView;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
    this.endLayout = endLayout;
    this.imageImageView = imageImageView;
    this.imageLayout = imageLayout;
    this.textLayout = textLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below keeps inflation the same either way; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutRes.cc_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // When several views are absent, only the first in this order is reported: with both
    // date_textview and text_layout missing, the break at date_textview fires and text_layout is
    // never tried.
    missingId: {
      id = IdRes.country_textview;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // with this ID but of another type throws ClassCastException rather than taking the
      // missing-view path.
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = IdRes.currency_amount_textview;
      TextView currencyAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyAmountTextView == null) {
        break missingId;
      }

      id = IdRes.date_textview;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = IdRes.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = IdRes.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = IdRes.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = IdRes.image_imageview;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = IdRes.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = IdRes.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if bind is
      // called on a root that is not a RelativeLayout.
      return new HistoryItemBinding((RelativeLayout) rootView, countryTextView,
          currencyAmountTextView, dateTextView, deleteLayout, editLayout, endLayout, imageImageView,
          imageLayout, textLayout);
    }
    // getResourceName turns the numeric ID kept in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

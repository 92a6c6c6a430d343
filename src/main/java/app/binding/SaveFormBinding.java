/*
 * Inflates a form layout and holds typed references to its root and twelve required child views,
 * including two spinners, three edit texts and a button. inflate always inflates without
 * attaching, adds the root to the parent itself if asked, and then passes it to bind. bind looks
 * each child up by ID in a fixed order and either builds the binding through the private
 * constructor or throws NullPointerException naming the first missing ID, so every public field is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutRes;

public final class SaveFormBinding {
  /**
   * Private and returned by getRoot; typed ConstraintLayout because bind casts the root view to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed NestedScrollView, so the view found under center_layout must be one or bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final NestedScrollView centerLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * Bound as an EditText, while HistoryItemBinding binds the same date_textview ID as a TextView;
   * this works because each binding casts only views inside its own layout.
   */
  @NonNull
  public final EditText dateTextView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so only bind creates instances, once every lookup has returned non-null; it only
   * stores the references.
   */
  private SaveFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amountEditText,
      @NonNull LinearLayout bottomLayout, @NonNull NestedScrollView centerLayout,
      @NonNull Spinner countrySpinner, @NonNull LinearLayout currencyLayout,
      @NonNull Spinner currencySpinner, @NonNull LinearLayout dateLayout,
      @NonNull EditText dateTextView, @NonNull ImageView imageImageView,
      @NonNull EditText notesEditText, @NonNull Button saveButton, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.countrySpinner = countrySpinner;
    this.currencyLayout = currencyLayout;
    this.currencySpinner = currencySpinner;
    this.dateLayout = dateLayout;
    this.dateTextView = dateTextView;
    this.imageImageView = imageImageView;
    this.notesEditText = notesEditText;
    this.saveButton = saveButton;
    this.topLayout = topLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, parent must be non-null or
    // the addView call below throws.
    View root = inflater.inflate(LayoutRes.cc_fragment_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id names it.
    int id;
    // Lookups run in this order, so with both notes_edittext and top_layout missing, the exception
    // names notes_edittext and top_layout is never looked up.
    missingId: {
      id = IdRes.amount_edittext;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = IdRes.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdRes.center_layout;
      NestedScrollView centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = IdRes.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = IdRes.currency_layout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = IdRes.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = IdRes.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = IdRes.date_textview;
      // The generic lookup casts at this assignment, so a date_textview that is not an EditText
      // throws ClassCastException instead of reaching the missing-view message.
      EditText dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = IdRes.image_imageview;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = IdRes.notes_edittext;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = IdRes.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = IdRes.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new SaveFormBinding((ConstraintLayout) rootView, amountEditText, bottomLayout,
          centerLayout, countrySpinner, currencyLayout, currencySpinner, dateLayout, dateTextView,
          imageImageView, notesEditText, saveButton, topLayout);
    }
    // id still holds the ID whose lookup broke out of the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

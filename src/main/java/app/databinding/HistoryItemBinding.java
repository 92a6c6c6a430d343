/*
 * Inflates and binds one history row rooted at a RelativeLayout, exposing its date, name and score
 * text views, its image, and the image, text and delete containers. inflate passes the new row to
 * bind, which checks seven child IDs in order. It builds the holder only when all seven are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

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

import resources.LayoutIds;
import resources.ViewIds;

public final class HistoryItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView imageNameTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final LinearLayout textLayout;

  private HistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTextView,
      @NonNull LinearLayout deleteLayout, @NonNull ImageView imageImageView,
      @NonNull LinearLayout imageLayout, @NonNull TextView imageNameTextView,
      @NonNull TextView scoreTextView, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.deleteLayout = deleteLayout;
    this.imageImageView = imageImageView;
    this.imageLayout = imageLayout;
    this.imageNameTextView = imageNameTextView;
    this.scoreTextView = scoreTextView;
    this.textLayout = textLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and attachToParent alone decides
    // whether the row joins it. When attachToParent is false the row is returned unattached for
    // the caller to place; when it is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.imid_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on a miss, it names the view that failed rather
    // than one found earlier.
    int id;
    missingId: {
      id = ViewIds.date_textview;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = ViewIds.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = ViewIds.image_imageview;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = ViewIds.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = ViewIds.image_name_textview;
      TextView imageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageNameTextView == null) {
        break missingId;
      }

      id = ViewIds.score_textview;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = ViewIds.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a RelativeLayout or this
      // throws ClassCastException.
      return new HistoryItemBinding((RelativeLayout) rootView, dateTextView, deleteLayout,
          imageImageView, imageLayout, imageNameTextView, scoreTextView, textLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable. For example, the message ends in id/score_textview when that child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

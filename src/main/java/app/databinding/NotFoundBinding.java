/*
 * Inflates and binds a not-found screen whose root is a NestedScrollView holding two images and a
 * try-again button. bind looks up the three children in order and returns a binding only if all of
 * them exist. Otherwise it throws, naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class NotFoundBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView historyImageView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final Button tryAgainButton;

  private NotFoundBinding(@NonNull NestedScrollView rootView, @NonNull ImageView historyImageView,
      @NonNull ImageView imageImageView, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.historyImageView = historyImageView;
    this.imageImageView = imageImageView;
    this.tryAgainButton = tryAgainButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the NestedScrollView root. parent must be
    // non-null if attachToParent is true, because the root is attached to it by hand below.
    View root = inflater.inflate(LayoutIds.imid_fragment_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both history_imageview and try_again_button are missing, the block exits here and only
      // history_imageview is reported.
      id = ViewIds.history_imageview;
      ImageView historyImageView = ViewBindings.findChildViewById(rootView, id);
      if (historyImageView == null) {
        break missingId;
      }

      id = ViewIds.image_imageview;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = ViewIds.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a NestedScrollView.
      return new NotFoundBinding((NestedScrollView) rootView, historyImageView, imageImageView,
          tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

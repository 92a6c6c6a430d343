/*
 * Inflates and binds the home screen layout, rooted at a RelativeLayout, exposing twelve child
 * views. These are the camera and gallery buttons, several images, the history area with its
 * RecyclerView, title, empty and see-all containers, a loading container and a bottom container.
 * inflate hands the inflated root to bind, which looks up each child by ID in a fixed sequence.
 * Either every lookup succeeds and all twelve fields are set, or the first missing ID aborts
 * binding with a NullPointerException, so no partially filled binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class HomeFragmentBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final ImageView cameraGalleryImageView;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final ImageView historyBgImageView;

  @NonNull
  public final LinearLayout historyEmptyLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final RelativeLayout historyTitleLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout seeAllHistoryLayout;

  @NonNull
  public final ImageView selectImageView;

  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull Button cameraButton, @NonNull ImageView cameraGalleryImageView,
      @NonNull Button galleryButton, @NonNull ImageView historyBgImageView,
      @NonNull LinearLayout historyEmptyLayout, @NonNull RelativeLayout historyLayout,
      @NonNull RecyclerView historyRecyclerView, @NonNull RelativeLayout historyTitleLayout,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout seeAllHistoryLayout,
      @NonNull ImageView selectImageView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cameraButton = cameraButton;
    this.cameraGalleryImageView = cameraGalleryImageView;
    this.galleryButton = galleryButton;
    this.historyBgImageView = historyBgImageView;
    this.historyEmptyLayout = historyEmptyLayout;
    this.historyLayout = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.historyTitleLayout = historyTitleLayout;
    this.loadingLayout = loadingLayout;
    this.seeAllHistoryLayout = seeAllHistoryLayout;
    this.selectImageView = selectImageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false makes inflate return the layout's root instead of parent, while
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.imid_fragment_home, parent, false);
    // Attaching is done manually after inflation, so a null parent with attachToParent true fails
    // here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is still set when a lookup breaks out, which lets
    // the error path name the missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView, and its generic result
      // takes the local's type. A view with the right ID but a different class therefore fails
      // here with ClassCastException rather than returning null.
      id = ViewIds.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.camera_button;
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = ViewIds.camera_gallery_imageview;
      ImageView cameraGalleryImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraGalleryImageView == null) {
        break missingId;
      }

      id = ViewIds.gallery_button;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = ViewIds.history_bg_imageview;
      ImageView historyBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (historyBgImageView == null) {
        break missingId;
      }

      id = ViewIds.history_empty_layout;
      LinearLayout historyEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.history_layout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = ViewIds.history_recyclerview;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.history_title_layout;
      RelativeLayout historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.see_all_history_layout;
      LinearLayout seeAllHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeAllHistoryLayout == null) {
        break missingId;
      }

      // selectImageView is filled from the select_button ID. Renaming that ID in the layout means
      // changing this line, not one named after the field.
      id = ViewIds.select_button;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      return new HomeFragmentBinding((RelativeLayout) rootView, bottomLayout, cameraButton,
          cameraGalleryImageView, galleryButton, historyBgImageView, historyEmptyLayout,
          historyLayout, historyRecyclerView, historyTitleLayout, loadingLayout,
          seeAllHistoryLayout, selectImageView);
    }
    // Only reached through a break, when id holds the first ID in the sequence above that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

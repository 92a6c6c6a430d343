/*
 * Binds the cc_fragment_home layout, whose root is a RelativeLayout, to typed fields for eight
 * required child views. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and then call bind. bind looks up each view by id in a fixed order inside a
 * labelled block and leaves the block at the first lookup that returns null, then throws a
 * NullPointerException naming that id. When every view is found, it builds the binding through the
 * private constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the cc_fragment_home layout. */
public final class CcHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView seeAllButton;

  @NonNull
  public final Button uploadButton;

  private CcHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button cameraButton, @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout, @NonNull Button galleryButton, @NonNull RecyclerView historyRecycler, @NonNull LinearLayout loadingLayout, @NonNull TextView seeAllButton, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.galleryButton = galleryButton;
    this.historyRecycler = historyRecycler;
    this.loadingLayout = loadingLayout;
    this.seeAllButton = seeAllButton;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation creates no LayoutParams for the root, so its layout_
    // attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.cc_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcHomeBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id that failed.
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      // Example: if camera_button is found but content_layout is not, the break comes with id
      // equal to R.id.content_layout, and the message names content_layout.
      id = R.id.camera_button;
      // The found view is cast to the variable's type here, so a view of another class throws
      // ClassCastException rather than taking the break.
      Button cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      // Typed as TextView, so any TextView subclass can serve as see_all_button in the layout.
      TextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the root must be a RelativeLayout or this
      // cast throws.
      return new CcHomeBinding((RelativeLayout) rootView, cameraButton, contentLayout, emptyLayout, galleryButton, historyRecycler, loadingLayout, seeAllButton, uploadButton);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

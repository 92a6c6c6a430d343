/*
 * Inflates and binds a snap tips layout rooted at a LinearLayout, exposing a back container, a
 * continue button and six numbered image containers. inflate hands the fresh view to bind, which
 * looks up all eight children in sequence and stops at the first missing one. A returned binding
 * therefore always has every field set. A failed bind throws NullPointerException and yields no
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class SnapTipsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout image1Layout;

  @NonNull
  public final LinearLayout image2Layout;

  @NonNull
  public final LinearLayout image3Layout;

  @NonNull
  public final LinearLayout image4Layout;

  @NonNull
  public final LinearLayout image5Layout;

  @NonNull
  public final LinearLayout image6Layout;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private SnapTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull Button continueButton, @NonNull LinearLayout image1Layout,
      @NonNull LinearLayout image2Layout, @NonNull LinearLayout image3Layout,
      @NonNull LinearLayout image4Layout, @NonNull LinearLayout image5Layout,
      @NonNull LinearLayout image6Layout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.continueButton = continueButton;
    this.image1Layout = image1Layout;
    this.image2Layout = image2Layout;
    this.image3Layout = image3Layout;
    this.image4Layout = image4Layout;
    this.image5Layout = image5Layout;
    this.image6Layout = image6Layout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied after inflation rather than through LayoutInflater's attach flag. The
    // returned view is therefore always the layout's root, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.imid_fragment_dialog_snap_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then breaks out of this block on a null result, so reaching the return
    // means all eight lookups succeeded.
    missingId: {
      id = ViewIds.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = ViewIds.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The six image containers are separate IDs checked one after another. If image_3_layout and
      // image_5_layout were both absent, id stops at image_3_layout and that is the name reported.
      id = ViewIds.image_1_layout;
      LinearLayout image1Layout = ViewBindings.findChildViewById(rootView, id);
      if (image1Layout == null) {
        break missingId;
      }

      id = ViewIds.image_2_layout;
      LinearLayout image2Layout = ViewBindings.findChildViewById(rootView, id);
      if (image2Layout == null) {
        break missingId;
      }

      id = ViewIds.image_3_layout;
      LinearLayout image3Layout = ViewBindings.findChildViewById(rootView, id);
      if (image3Layout == null) {
        break missingId;
      }

      id = ViewIds.image_4_layout;
      LinearLayout image4Layout = ViewBindings.findChildViewById(rootView, id);
      if (image4Layout == null) {
        break missingId;
      }

      id = ViewIds.image_5_layout;
      LinearLayout image5Layout = ViewBindings.findChildViewById(rootView, id);
      if (image5Layout == null) {
        break missingId;
      }

      id = ViewIds.image_6_layout;
      LinearLayout image6Layout = ViewBindings.findChildViewById(rootView, id);
      if (image6Layout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; the children were found beneath
      // it, not on it.
      return new SnapTipsBinding((LinearLayout) rootView, backLayout, continueButton, image1Layout,
          image2Layout, image3Layout, image4Layout, image5Layout, image6Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

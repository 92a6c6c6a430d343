/*
 * Inflates and binds a result screen rooted at a LinearLayout, giving typed access to an image, a
 * loading container, a result container and the RecyclerView under recognition_recyclerview.
 * inflate passes its root to bind, which checks the four children in order. Any missing child
 * stops binding with a NullPointerException that carries that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView recognitionRecyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  private ResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageImageView,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView recognitionRecyclerView,
      @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.imageImageView = imageImageView;
    this.loadingLayout = loadingLayout;
    this.recognitionRecyclerView = recognitionRecyclerView;
    this.resultLayout = resultLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own top view; parent is
    // still used for its layout params.
    View root = inflater.inflate(LayoutIds.imid_fragment_result, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // Set before each findChildViewById call so the throw below can name whichever ID failed.
    int id;
    missingId: {
      id = ViewIds.image_imageview;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.recognition_recyclerview;
      RecyclerView recognitionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recognitionRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      return new ResultBinding((LinearLayout) rootView, imageImageView, loadingLayout,
          recognitionRecyclerView, resultLayout);
    }
    // getResourceName yields the package:type/entry form, so a missing result_layout is reported
    // by its full id/result_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a history screen layout rooted at a LinearLayout and collects its empty-state image,
 * history container, RecyclerView and loading container into final fields. inflate feeds the
 * inflated root to bind, which looks up each child in a fixed order and throws if any is absent. A
 * returned binding therefore always holds all four views.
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

public final class HistoryFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final LinearLayout loadingLayout;

  private HistoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImageView,
      @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyRecyclerView,
      @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.historyLayout = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When attachToParent is
    // true the root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(LayoutIds.imid_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and when several IDs are missing only the first one here is
      // reported. For example, with both history_layout and loading_layout absent, id is left at
      // history_layout.
      id = ViewIds.empty_imageview;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = ViewIds.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = ViewIds.history_recyclerview;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new HistoryFragmentBinding((LinearLayout) rootView, emptyImageView, historyLayout,
          historyRecyclerView, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

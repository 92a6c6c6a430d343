/*
 * Binds the base_dialog_fragment layout to nine typed fields, all found by id under the
 * LinearLayout root: header, logo, title, message, the left and right buttons, a close image and a
 * bottom container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the base_dialog_fragment layout. */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found, and each field is
   * therefore non-null.
   */
  private DialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom, @NonNull ImageView closeImageview, @NonNull LinearLayout header, @NonNull Button leftButton, @NonNull ImageView logo, @NonNull TextView message, @NonNull Button rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeImageview = closeImageview;
    this.header = header;
    this.leftButton = leftButton;
    this.logo = logo;
    this.message = message;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent so the root gets parent-typed LayoutParams, and attaches only on
    // request; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      id = R.id.bottom;
      // Lookups run in a fixed order, bottom first and title last, and skip the root itself; e.g.
      // a layout lacking both logo and title reports only logo.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.left_button;
      // The generic result is cast to Button on assignment, so a view with this id of another
      // class throws ClassCastException, not the missing-view exception.
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new DialogBinding((LinearLayout) rootView, bottom, closeImageview, header, leftButton, logo, message, rightButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, which includes the
    // package and the type, e.g. ending in ":id/logo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mym_gps_save_dialog_fragment layout: an EditText and save and cancel views, found by
 * id under a FrameLayout root, with bind throwing if any of them is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the mym_gps_save_dialog_fragment layout. */
public final class EditTextDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Typed as View, so whatever class the layout uses for cancel_textview is accepted.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final View saveButton;

  private EditTextDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText editText, @NonNull View cancelButton, @NonNull View saveButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is a separate addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mym_gps_save_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      // The field names differ from the layout ids: editText is address_name_edittext,
      // cancelButton is cancel_textview and saveButton is save_textview.
      id = R.id.address_name_edittext;
      // The assignment casts the found view to EditText, so another view class under this id
      // throws ClassCastException.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.cancel_textview;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_textview;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Returned only once all three lookups succeed; a root that is not a FrameLayout fails the
      // cast.
      return new EditTextDialogBinding((FrameLayout) rootView, editText, cancelButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the button row of a story page: a LinearLayout root, a skip view and a MaterialButton.
 * StoryPageBinding.bind calls bind with the view whose id is button_layout. bind then looks up
 * skip_layout and continue_button in that order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the included story_buttons. It has no inflate: it wraps a view already inflated. */
public final class StoryButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View skipLayout;

  @NonNull
  public final MaterialButton continueButton;

  private StoryButtonsBinding(@NonNull LinearLayout rootView, @NonNull View skipLayout, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.skipLayout = skipLayout;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      id = R.id.skip_layout;
      View skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The row's root is cast, so the included view must be a LinearLayout. Any other root throws
      // ClassCastException from inside StoryPageBinding.bind.
      return new StoryButtonsBinding((LinearLayout) rootView, skipLayout, continueButton);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

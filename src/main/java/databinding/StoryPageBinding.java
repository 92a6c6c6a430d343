/*
 * Wraps one page of a story: a progress strip, a title, an image, body text and a nested
 * StoryButtonsBinding for the buttons. inflate builds the page from story_page, and bind collects
 * its views by id in a fixed order. The buttons come as a second binding, so they are reached as
 * buttonLayout.skipLayout and buttonLayout.continueButton rather than as fields of this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renviren.android.coinidentifier.app.R;

/** Binding for the story_page layout. */
public final class StoryPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final TextView storyText;

  /**
   * Built from the button_layout view by StoryButtonsBinding.bind, so that binding's own checks
   * have already passed when this field is set.
   */
  @NonNull
  public final StoryButtonsBinding buttonLayout;

  private StoryPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressLayout, @NonNull TextView storyTitle, @NonNull ImageView storyImage, @NonNull TextView storyText, @NonNull StoryButtonsBinding buttonLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.storyTitle = storyTitle;
    this.storyImage = storyImage;
    this.storyText = storyText;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent gives the page the parent's layout parameters. addView happens
    // only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.story_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryPageBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the lookups, and id then names it in the exception.
    missingId: {
      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_text;
      TextView storyText = ViewBindings.findChildViewById(rootView, id);
      if (storyText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      View buttonLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutView == null) {
        break missingId;
      }
      // Two kinds of failure can end the bind here. A missing button_layout leaves through
      // missingId below. A missing skip_layout or continue_button throws from
      // StoryButtonsBinding.bind straight out of this method, naming that inner view.
      StoryButtonsBinding buttonLayout = StoryButtonsBinding.bind(buttonLayoutView);

      return new StoryPageBinding((LinearLayout) rootView, progressLayout, storyTitle, storyImage, storyText, buttonLayout);
    }
    // Example: with story_title and story_text both absent, only story_title is named, because the
    // lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Mirrors one R.color id as a constant in app.story2; instances cannot be made.
 */
package app.story2;

import com.renviren.android.coinidentifier.app.R;

public final class ColorIds {
    public static final int story_continue_button_text_color = R.color.story_continue_button_text_color;

    private ColorIds() {}
}

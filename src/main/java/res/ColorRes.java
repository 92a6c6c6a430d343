/*
 * Int constants equal to the two R.color fields of the same names, for Java callers.
 */
package res;

import com.renviren.android.coinidentifier.app.R;

/** Color resources, as the R table holds them. */
public final class ColorRes {
    public static final int cc_color_dialog_text = R.color.cc_color_dialog_text;
    public static final int cc_color_dialog_title = R.color.cc_color_dialog_title;

    private ColorRes() {}
}

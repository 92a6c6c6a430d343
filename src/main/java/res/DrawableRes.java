/*
 * Int constants equal to the R.drawable ids of the same names; they are only ids, so a Context
 * must still resolve them to drawables.
 */
package res;

import com.renviren.android.coinidentifier.app.R;

/** Drawable resources, as the R table holds them. */
public final class DrawableRes {
    public static final int cc_bg_results = R.drawable.cc_bg_results;
    public static final int cc_btn_primary = R.drawable.cc_btn_primary;
    public static final int cc_btn_secondary = R.drawable.cc_btn_secondary;
    public static final int cc_ic_close_dark = R.drawable.cc_ic_close_dark;

    private DrawableRes() {}
}

/*
 * Mirrors one R.drawable id as a constant in package coins; instances cannot be made.
 */
package coins;

import com.renviren.android.coinidentifier.app.R;

/** Drawable resources, as the R table holds them. */
public final class DrawableRes {
    public static final int wc_ic_arrow_back = R.drawable.wc_ic_arrow_back;

    private DrawableRes() {}
}

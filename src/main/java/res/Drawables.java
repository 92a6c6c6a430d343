/*
 * One R.drawable id; resources.Drawables shares this class name, so code using both needs a
 * package qualifier.
 */
package res;

import com.renviren.android.coinidentifier.app.R;

/** Drawable resources, as the R table holds them. */
public final class Drawables {
    public static final int base_bg_dialog_fragment = R.drawable.base_bg_dialog_fragment;

    private Drawables() {}
}

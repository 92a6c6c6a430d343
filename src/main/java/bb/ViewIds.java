/*
 * Mirrors two R.id ids as constants in package bb, each equal to the R value of its own name.
 */
package bb;

import com.renviren.android.coinidentifier.app.R;

/** Id resources, as the R table holds them. */
public final class ViewIds {
    public static final int image_name_textview = R.id.image_name_textview;
    public static final int image_score_textview = R.id.image_score_textview;

    private ViewIds() {}
}

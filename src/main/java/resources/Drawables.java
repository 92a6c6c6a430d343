/*
 * Int constants equal to four R.drawable ids. The class name is also used by res.Drawables, so a
 * file importing both must write one with its package.
 */
package resources;

import com.renviren.android.coinidentifier.app.R;

/** Drawable resources, as the R table holds them. */
public final class Drawables {
    public static final int imid_bg_results = R.drawable.imid_bg_results;
    public static final int imid_btn_primary = R.drawable.imid_btn_primary;
    public static final int imid_btn_secondary = R.drawable.imid_btn_secondary;
    public static final int imid_ic_arrow_back = R.drawable.imid_ic_arrow_back;

    private Drawables() {}
}

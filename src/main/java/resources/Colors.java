/*
 * Int constants equal to the two R.color ids of the same names; a Context turns them into colour
 * values.
 */
package resources;

import com.renviren.android.coinidentifier.app.R;

/** Color resources, as the R table holds them. */
public final class Colors {
    public static final int imid_color_dialog_text = R.color.imid_color_dialog_text;
    public static final int imid_color_dialog_title = R.color.imid_color_dialog_title;

    private Colors() {}
}

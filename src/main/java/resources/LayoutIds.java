/*
 * Int constants equal to the R.layout ids of the same names. They are R.layout values, a different
 * resource type from the R.id values in ViewIds, so the two must not be swapped.
 */
package resources;

import com.renviren.android.coinidentifier.app.R;

/** Layout resources, as the R table holds them. */
public final class LayoutIds {
    public static final int activity_image_identifier = R.layout.activity_image_identifier;
    public static final int imid_fragment_dialog_snap_tips = R.layout.imid_fragment_dialog_snap_tips;
    public static final int imid_fragment_history = R.layout.imid_fragment_history;
    public static final int imid_fragment_home = R.layout.imid_fragment_home;
    public static final int imid_fragment_not_found = R.layout.imid_fragment_not_found;
    public static final int imid_fragment_result = R.layout.imid_fragment_result;
    public static final int imid_list_history = R.layout.imid_list_history;

    private LayoutIds() {}
}

/*
 * Int constants equal to five R.string ids of the same names. Only ids are stored here, so any
 * format arguments a string expects are supplied where it is resolved.
 */
package resources;

import com.renviren.android.coinidentifier.app.R;

/** String resources, as the R table holds them. */
public final class Strings {
    public static final int imid_cancel = R.string.imid_cancel;
    public static final int imid_delete = R.string.imid_delete;
    public static final int imid_delete_item = R.string.imid_delete_item;
    public static final int imid_no_image_found = R.string.imid_no_image_found;
    public static final int imid_want_to_delete_item = R.string.imid_want_to_delete_item;

    private Strings() {}
}

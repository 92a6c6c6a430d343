/*
 * Mirrors one R.layout id as a constant in package bb; instances cannot be made.
 */
package bb;

import com.renviren.android.coinidentifier.app.R;

/** Layout resources, as the R table holds them. */
public final class LayoutIds {
    public static final int imid_list_recognition = R.layout.imid_list_recognition;

    private LayoutIds() {}
}

/*
 * Int constants equal to two R.string ids; a Context turns each into the text for the current
 * locale.
 */
package resources;

import com.renviren.android.coinidentifier.app.R;

/** String resources, as the R table holds them. */
public final class StringIds {
    public static final int imid_download_failure = R.string.imid_download_failure;
    public static final int imid_downloading_cancelled = R.string.imid_downloading_cancelled;

    private StringIds() {}
}

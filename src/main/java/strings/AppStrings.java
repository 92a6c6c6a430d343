/*
 * Int constant equal to R.string.ef_error_no_camera, for Java callers.
 */
package strings;

import com.renviren.android.coinidentifier.app.R;

/** String resources, as the R table holds them. */
public final class AppStrings {
    public static final int ef_error_no_camera = R.string.ef_error_no_camera;

    private AppStrings() {}
}

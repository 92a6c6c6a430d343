/*
 * colorPrimary holds the id of app_color_status_bar, so it resolves to that colour.
 */
package ui;

import com.renviren.android.coinidentifier.app.R;

/** The app's theme colours, as colour resources. */
public final class ThemeColors {
    public static final int colorPrimary = R.color.app_color_status_bar;

    private ThemeColors() {}
}

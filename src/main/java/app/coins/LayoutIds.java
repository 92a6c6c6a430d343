/*
 * Mirrors three layout ids the same way; each field equals the R.layout value of its name, and the
 * class cannot be instantiated.
 */
package app.coins;

import com.renviren.android.coinidentifier.app.R;

/** Layout resources, as the R table holds them. */
public final class LayoutIds {
    public static final int activity_world_currencies = R.layout.activity_world_currencies;
    public static final int wc_fragment_home = R.layout.wc_fragment_home;
    public static final int wc_list_country = R.layout.wc_list_country;

    private LayoutIds() {}
}

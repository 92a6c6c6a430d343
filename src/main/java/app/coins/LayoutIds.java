package app.coins;

import com.renviren.android.coinidentifier.app.R;

/** Layout resources, as the R table holds them. */
public final class LayoutIds {
    public static final int activity_world_currencies = R.layout.activity_world_currencies;

    private LayoutIds() {}
}

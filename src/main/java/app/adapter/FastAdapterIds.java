/*
 * Holds the two resource ids used as keys for View.setTag(int, Object), which accepts only ids
 * declared in resources.
 */
package app.adapter;

import com.renviren.android.coinidentifier.app.R;

/** The view tags a FastAdapter keeps on each row: its item and the adapter itself. */
public final class FastAdapterIds {
    public static final int fastadapter_item = R.id.fastadapter_item;
    public static final int fastadapter_item_adapter = R.id.fastadapter_item_adapter;

    private FastAdapterIds() {}
}

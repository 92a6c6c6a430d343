/*
 * Int constants equal to two R.layout ids, for code that inflates those layouts by id.
 */
package res;

import com.renviren.android.coinidentifier.app.R;

/** Layout resources, as the R table holds them. */
public final class LayoutRes {
    public static final int cc_fragment_save = R.layout.cc_fragment_save;
    public static final int cc_list_history = R.layout.cc_list_history;

    private LayoutRes() {}
}

/*
 * Re-exports view ids from the app's generated R class as constants in app.coins. Each field holds
 * the R.id value of the same name, so callers can refer to these ids without R, and the private
 * constructor keeps the class from being instantiated.
 */
package app.coins;

import com.renviren.android.coinidentifier.app.R;

/** Id resources, as the R table holds them. */
public final class IdRes {
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int center_layout = R.id.center_layout;
    public static final int country_textview = R.id.country_textview;
    public static final int currency_layout = R.id.currency_layout;
    public static final int currency_textview = R.id.currency_textview;
    public static final int image_imageview = R.id.image_imageview;
    public static final int main_banner = R.id.main_banner;
    public static final int main_native = R.id.main_native;
    public static final int nav_host_fragment_content_world_currencies = R.id.nav_host_fragment_content_world_currencies;
    public static final int recyclerViewCountry = R.id.recyclerViewCountry;
    public static final int rootLayout = R.id.rootLayout;
    public static final int search_view = R.id.search_view;
    public static final int searchview_layout = R.id.searchview_layout;
    public static final int symbol_textview = R.id.symbol_textview;
    public static final int toolbar = R.id.toolbar;
    public static final int top_layout = R.id.top_layout;

    private IdRes() {}
}

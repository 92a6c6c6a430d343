/*
 * Int constants equal to the R.id values of the same names, so each line must follow any rename of
 * its resource.
 */
package res;

import com.renviren.android.coinidentifier.app.R;

/** Id resources, as the R table holds them. */
public final class IdRes {
    /**
     * R.id holds one value per name across all layouts, so this id matches a view of that name in
     * any layout that declares it, not just one screen.
     */
    public static final int amount_edittext = R.id.amount_edittext;
    /**
     * bottom_layout, like several ids here, is also in resources.ViewIds; both constants read the
     * same R.id field and so hold the same value.
     */
    public static final int bottom_layout = R.id.bottom_layout;
    public static final int cc_home_to_history = R.id.cc_home_to_history;
    public static final int cc_home_to_save = R.id.cc_home_to_save;
    public static final int center_layout = R.id.center_layout;
    public static final int country_spinner = R.id.country_spinner;
    public static final int country_textview = R.id.country_textview;
    public static final int currency_amount_textview = R.id.currency_amount_textview;
    public static final int currency_layout = R.id.currency_layout;
    public static final int currency_spinner = R.id.currency_spinner;
    public static final int date_layout = R.id.date_layout;
    public static final int date_textview = R.id.date_textview;
    public static final int delete_layout = R.id.delete_layout;
    public static final int edit_layout = R.id.edit_layout;
    public static final int end_layout = R.id.end_layout;
    public static final int image_imageview = R.id.image_imageview;
    public static final int image_layout = R.id.image_layout;
    public static final int nav_cc_home = R.id.nav_cc_home;
    public static final int notes_edittext = R.id.notes_edittext;
    public static final int save_button = R.id.save_button;
    public static final int text_layout = R.id.text_layout;
    public static final int top_layout = R.id.top_layout;

    private IdRes() {}
}

/*
 * Int constants equal to the R.id values of the same names, for Java code that looks up views or
 * navigates by id. Each line reads its R field, so removing or renaming the resource stops
 * compilation in this file first.
 */
package resources;

import com.renviren.android.coinidentifier.app.R;

/** Id resources, as the R table holds them. */
public final class ViewIds {
    public static final int app_bar_image_identifier = R.id.app_bar_image_identifier;
    public static final int back_layout = R.id.back_layout;
    /**
     * bottom_layout, date_textview, delete_layout, image_imageview, image_layout and text_layout
     * also appear in res.IdRes; R.id has one field per name, so both classes hold the same values
     * for them.
     */
    public static final int bottom_layout = R.id.bottom_layout;
    /**
     * camera_button and gallery_button are the ids CoinCollectionTest clicks to start the camera
     * and photo-picker flows.
     */
    public static final int camera_button = R.id.camera_button;
    public static final int camera_gallery_imageview = R.id.camera_gallery_imageview;
    public static final int continue_button = R.id.continue_button;
    public static final int date_textview = R.id.date_textview;
    public static final int delete_layout = R.id.delete_layout;
    public static final int empty_imageview = R.id.empty_imageview;
    public static final int gallery_button = R.id.gallery_button;
    public static final int history_bg_imageview = R.id.history_bg_imageview;
    public static final int history_empty_layout = R.id.history_empty_layout;
    public static final int history_imageview = R.id.history_imageview;
    public static final int history_layout = R.id.history_layout;
    /**
     * The same R.id.history_recyclerview that CoinCollectionTest reads to find the history list.
     */
    public static final int history_recyclerview = R.id.history_recyclerview;
    public static final int history_title_layout = R.id.history_title_layout;
    /**
     * Six numbered ids, one field each; R gives no promise that their values are consecutive, so
     * code that walks them must name every one.
     */
    public static final int image_1_layout = R.id.image_1_layout;
    public static final int image_2_layout = R.id.image_2_layout;
    public static final int image_3_layout = R.id.image_3_layout;
    public static final int image_4_layout = R.id.image_4_layout;
    public static final int image_5_layout = R.id.image_5_layout;
    public static final int image_6_layout = R.id.image_6_layout;
    public static final int image_imageview = R.id.image_imageview;
    public static final int image_layout = R.id.image_layout;
    public static final int image_name_textview = R.id.image_name_textview;
    public static final int imid_history_to_result = R.id.imid_history_to_result;
    public static final int loading_layout = R.id.loading_layout;
    public static final int main_banner = R.id.main_banner;
    public static final int main_native = R.id.main_native;
    public static final int nav_host_fragment_content_image_identifier = R.id.nav_host_fragment_content_image_identifier;
    public static final int nav_imid_history = R.id.nav_imid_history;
    public static final int nav_imid_home = R.id.nav_imid_home;
    public static final int nav_imid_result = R.id.nav_imid_result;
    public static final int pid_image_identifier_result_to_image_not_found = R.id.pid_image_identifier_result_to_image_not_found;
    public static final int recognition_recyclerview = R.id.recognition_recyclerview;
    public static final int result_layout = R.id.result_layout;
    public static final int score_textview = R.id.score_textview;
    public static final int see_all_history_layout = R.id.see_all_history_layout;
    public static final int select_button = R.id.select_button;
    public static final int text_layout = R.id.text_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int try_again_button = R.id.try_again_button;

    private ViewIds() {}
}

/*
 * Int constants sharing the 0x7f14 prefix, listed alphabetically with values climbing in step, so
 * names with a shared prefix form numeric runs. Each is a compile-time constant that is inlined
 * into callers and can serve as a switch case label.
 */
package app.resources;

public final class StringIds {

	/**
	 * The four cd_ constants run consecutively from 0x7f1400a7 to 0x7f1400aa.
	 */
	public static final int cd_close_button = 0x7f1400a7;

	public static final int cd_flash_button = 0x7f1400a8;

	public static final int cd_photo_library_button = 0x7f1400a9;

	public static final int cd_settings_button = 0x7f1400aa;

	/**
	 * The live and static mode_ pairs share one run, 0x7f14017a to 0x7f14017d, with the subtitle
	 * before the title in each pair.
	 */
	public static final int mode_odt_live_subtitle = 0x7f14017a;

	public static final int mode_odt_live_title = 0x7f14017b;

	public static final int mode_odt_static_subtitle = 0x7f14017c;

	public static final int mode_odt_static_title = 0x7f14017d;

	/**
	 * Every pref_ constant from here to pref_total_value sits on consecutive values, twenty-three
	 * of them from 0x7f1401e4 to 0x7f1401fa.
	 */
	public static final int pref_add_button = 0x7f1401e4;

	public static final int pref_category_camera = 0x7f1401e5;

	public static final int pref_category_object_detection = 0x7f1401e6;

	public static final int pref_category_product_search = 0x7f1401e7;

	public static final int pref_coin_value = 0x7f1401e8;

	/**
	 * Each pref_key_ constant is an int, not a key string, so code that needs the key as text has
	 * to resolve it first.
	 */
	public static final int pref_key_confirmation_time_in_auto_search = 0x7f1401e9;

	public static final int pref_key_confirmation_time_in_manual_search = 0x7f1401ea;

	public static final int pref_key_enable_auto_search = 0x7f1401eb;

	public static final int pref_key_object_detector_enable_classification = 0x7f1401ec;

	public static final int pref_key_object_detector_enable_multiple_objects = 0x7f1401ed;

	public static final int pref_key_rear_camera_picture_size = 0x7f1401ee;

	public static final int pref_key_rear_camera_preview_size = 0x7f1401ef;

	public static final int pref_refresh_button = 0x7f1401f0;

	public static final int pref_reset_button = 0x7f1401f1;

	public static final int pref_summary_confirmation_time_in_auto_search = 0x7f1401f2;

	public static final int pref_summary_confirmation_time_in_manual_search = 0x7f1401f3;

	public static final int pref_title_confirmation_time_in_auto_search = 0x7f1401f4;

	public static final int pref_title_confirmation_time_in_manual_search = 0x7f1401f5;

	public static final int pref_title_enable_auto_search = 0x7f1401f6;

	public static final int pref_title_object_detector_enable_classification = 0x7f1401f7;

	public static final int pref_title_object_detector_enable_multiple_objects = 0x7f1401f8;

	public static final int pref_title_rear_camera_preview_size = 0x7f1401f9;

	public static final int pref_total_value = 0x7f1401fa;

	public static final int product_search_button = 0x7f1401fe;

	/**
	 * The four prompt_ constants run from 0x7f140200 to 0x7f140203.
	 */
	public static final int prompt_hold_camera_steady = 0x7f140200;

	public static final int prompt_move_camera_closer = 0x7f140201;

	public static final int prompt_point_at_an_object = 0x7f140202;

	public static final int prompt_searching = 0x7f140203;

	public static final int settings_title = 0x7f14022c;

	/**
	 * The five static_image_ constants close the class on 0x7f140231 through 0x7f140235.
	 */
	public static final int static_image_card_no_result_subtitle = 0x7f140231;

	public static final int static_image_card_no_result_title = 0x7f140232;

	public static final int static_image_preview_card_subtitle = 0x7f140233;

	public static final int static_image_prompt_detected_no_results = 0x7f140234;

	public static final int static_image_prompt_detected_results = 0x7f140235;
}

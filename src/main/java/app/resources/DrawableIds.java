/*
 * Twelve distinct int constants, ordered by name with values rising from 0x7f080095 to 0x7f08021c,
 * each compiled into the code that reads it.
 */
package app.resources;

public final class DrawableIds {

	public static final int barcode_field_box = 0x7f080095;

	public static final int camera_flash = 0x7f0800b5;

	/**
	 * ic_close through ic_flash_on occupy the consecutive values 0x7f08012e to 0x7f080130.
	 */
	public static final int ic_close_vd_white_24 = 0x7f08012e;

	public static final int ic_flash_off_vd_white_24 = 0x7f08012f;

	public static final int ic_flash_on_vd_white_24 = 0x7f080130;

	public static final int ic_image_search_vd_black_24 = 0x7f080133;

	public static final int ic_launcher_background = 0x7f080135;

	public static final int ic_photo_library_vd_white_24 = 0x7f08013f;

	public static final int ic_settings_vd_white_24 = 0x7f080142;

	public static final int logo_google_cloud = 0x7f080172;

	public static final int logo_mlkit = 0x7f080173;

	public static final int top_action_bar_scrim = 0x7f08021c;
}

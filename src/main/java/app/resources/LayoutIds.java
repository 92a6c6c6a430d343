/*
 * Fourteen int constants sharing the 0x7f0d prefix, ordered alphabetically by name with rising
 * values. As compile-time constants they are inlined at each use and are valid as switch case
 * labels.
 */
package app.resources;

public final class LayoutIds {

	public static final int activity_live_object = 0x7f0d0022;

	public static final int activity_object_detection_main = 0x7f0d0024;

	public static final int activity_object_detection_settings = 0x7f0d0025;

	public static final int activity_popup_window = 0x7f0d0027;

	public static final int activity_static_object = 0x7f0d0029;

	public static final int camera_preview_overlay = 0x7f0d0062;

	public static final int detection_mode_item = 0x7f0d0098;

	public static final int dropdown_menu_popup_item = 0x7f0d009f;

	public static final int od_entry_item = 0x7f0d010a;

	public static final int od_product_item = 0x7f0d010b;

	public static final int product_bottom_sheet = 0x7f0d011c;

	public static final int products_preview_card = 0x7f0d011d;

	/**
	 * The two top_action_bar_ constants differ by one: 0x7f0d012c and 0x7f0d012d.
	 */
	public static final int top_action_bar_in_live_camera = 0x7f0d012c;

	public static final int top_action_bar_in_static_image = 0x7f0d012d;
}

/*
 * Distinct int constants, alphabetical by name, with values rising from 0x7f0a0072 to 0x7f0a041e
 * and all carrying the 0x7f0a prefix. Because each value is unique within the class, any two of
 * them can be told apart by value alone. As static final literals they are inlined at each use and
 * can serve as case labels.
 */
package app.resources;

public final class ViewIds {

	public static final int add_button = 0x7f0a0072;

	/**
	 * The bottom_ constants occupy 0x7f0a00c1, then 0x7f0a00c3 through 0x7f0a00c6.
	 */
	public static final int bottom_button_layout = 0x7f0a00c1;

	public static final int bottom_prompt_chip = 0x7f0a00c3;

	public static final int bottom_sheet = 0x7f0a00c4;

	public static final int bottom_sheet_scrim_view = 0x7f0a00c5;

	public static final int bottom_sheet_title = 0x7f0a00c6;

	public static final int camera_preview = 0x7f0a00de;

	public static final int camera_preview_graphic_overlay = 0x7f0a00df;

	/**
	 * card_image, card_recycler_view, card_subtitle and card_title run consecutively from
	 * 0x7f0a00e4 to 0x7f0a00e7.
	 */
	public static final int card_image = 0x7f0a00e4;

	public static final int card_recycler_view = 0x7f0a00e5;

	public static final int card_subtitle = 0x7f0a00e6;

	public static final int card_title = 0x7f0a00e7;

	public static final int close_button = 0x7f0a0104;

	public static final int coin_button_padding = 0x7f0a010d;

	/**
	 * From coin_image at 0x7f0a0110 to coin_value_layout at 0x7f0a0117, the coin_ values have no
	 * gaps; coin_button_padding sits apart at 0x7f0a010d.
	 */
	public static final int coin_image = 0x7f0a0110;

	public static final int coin_padding = 0x7f0a0111;

	public static final int coin_subtitle = 0x7f0a0112;

	public static final int coin_title = 0x7f0a0113;

	public static final int coin_value = 0x7f0a0114;

	public static final int coin_value_dropdown = 0x7f0a0115;

	public static final int coin_value_label = 0x7f0a0116;

	public static final int coin_value_layout = 0x7f0a0117;

	public static final int dot_view_container = 0x7f0a0164;

	public static final int entry_subtitle = 0x7f0a0188;

	public static final int entry_title = 0x7f0a0189;

	public static final int flash_button = 0x7f0a01a1;

	public static final int input_image_view = 0x7f0a01f7;

	public static final int loading_view = 0x7f0a022c;

	public static final int mode_recycler_view = 0x7f0a025d;

	public static final int mode_subtitle = 0x7f0a025e;

	public static final int mode_title = 0x7f0a025f;

	public static final int photo_library_button = 0x7f0a02d1;

	/**
	 * The five product_ constants fill 0x7f0a02f0 to 0x7f0a02f4.
	 */
	public static final int product_image = 0x7f0a02f0;

	public static final int product_recycler_view = 0x7f0a02f1;

	public static final int product_search_button = 0x7f0a02f2;

	public static final int product_subtitle = 0x7f0a02f3;

	public static final int product_title = 0x7f0a02f4;

	public static final int refresh_button = 0x7f0a030f;

	public static final int reset_button = 0x7f0a0312;

	public static final int search_progress_bar = 0x7f0a034f;

	public static final int settings_button = 0x7f0a036b;

	public static final int settings_container = 0x7f0a036c;

	public static final int static_overlay_container = 0x7f0a03a8;

	public static final int top_button_layout = 0x7f0a0418;

	/**
	 * The four total_value constants end the class on 0x7f0a041b through 0x7f0a041e.
	 */
	public static final int total_value = 0x7f0a041b;

	public static final int total_value_dropdown = 0x7f0a041c;

	public static final int total_value_label = 0x7f0a041d;

	public static final int total_value_layout = 0x7f0a041e;
}

/*
 * Named int constants listed alphabetically, with values rising in step and every one starting
 * 0x7f07. Constants that share a name prefix sit on consecutive values, so a block of related
 * names reads as a numeric range. As static final int literals they are inlined at each use and
 * can serve as switch case labels; editing a value here does not reach code compiled against the
 * old one until that code is rebuilt.
 */
package app.resources;

public final class DimenIds {

	/**
	 * The eleven barcode_ constants take consecutive values 0x7f07005e through 0x7f070068. The run
	 * continues without a break through bounding_box_stroke_width at 0x7f070070, nineteen
	 * constants in all.
	 */
	public static final int barcode_bottom_sheet_padding_vertical = 0x7f07005e;

	public static final int barcode_field_label_padding = 0x7f07005f;

	public static final int barcode_field_label_size = 0x7f070060;

	public static final int barcode_field_padding_horizontal = 0x7f070061;

	public static final int barcode_field_padding_vertical = 0x7f070062;

	public static final int barcode_field_value_padding = 0x7f070063;

	public static final int barcode_field_value_size = 0x7f070064;

	public static final int barcode_reticle_corner_radius = 0x7f070065;

	public static final int barcode_reticle_ripple_size_offset = 0x7f070066;

	public static final int barcode_reticle_ripple_stroke_width = 0x7f070067;

	public static final int barcode_reticle_stroke_width = 0x7f070068;

	public static final int bottom_prompt_chip_corner_radius = 0x7f070069;

	public static final int bottom_prompt_chip_margin_bottom = 0x7f07006a;

	public static final int bottom_prompt_chip_text_size = 0x7f07006b;

	public static final int bottom_sheet_title_margin = 0x7f07006c;

	public static final int bottom_sheet_title_size = 0x7f07006d;

	public static final int bounding_box_confirmed_stroke_width = 0x7f07006e;

	public static final int bounding_box_corner_radius = 0x7f07006f;

	public static final int bounding_box_stroke_width = 0x7f070070;

	/**
	 * Stands apart from its neighbours: the value jumps from 0x7f070070 to 0x7f0700b4 here, and on
	 * to 0x7f0700cd at the next constant.
	 */
	public static final int divider_height = 0x7f0700b4;

	/**
	 * The nine home_page_ constants fill 0x7f0700cd through 0x7f0700d5 with no gaps, in the same
	 * order as their names.
	 */
	public static final int home_page_mode_item_padding_horizontal = 0x7f0700cd;

	public static final int home_page_mode_item_subtitle_padding_bottom = 0x7f0700ce;

	public static final int home_page_mode_item_subtitle_size = 0x7f0700cf;

	public static final int home_page_mode_item_title_padding_bottom = 0x7f0700d0;

	public static final int home_page_mode_item_title_padding_top = 0x7f0700d1;

	public static final int home_page_mode_item_title_size = 0x7f0700d2;

	public static final int home_page_title_padding_bottom = 0x7f0700d3;

	public static final int home_page_title_padding_top = 0x7f0700d4;

	public static final int home_page_title_size = 0x7f0700d5;

	/**
	 * The twelve object_ constants run consecutively from 0x7f070341 to 0x7f07034c.
	 */
	public static final int object_dot_radius = 0x7f070341;

	public static final int object_reticle_inner_ring_stroke_radius = 0x7f070342;

	public static final int object_reticle_inner_ring_stroke_width = 0x7f070343;

	public static final int object_reticle_outer_ring_fill_radius = 0x7f070344;

	public static final int object_reticle_outer_ring_stroke_radius = 0x7f070345;

	public static final int object_reticle_outer_ring_stroke_width = 0x7f070346;

	public static final int object_reticle_ripple_size_offset = 0x7f070347;

	public static final int object_reticle_ripple_stroke_width = 0x7f070348;

	public static final int object_selection_distance_threshold = 0x7f070349;

	public static final int object_thumbnail_height = 0x7f07034a;

	public static final int object_thumbnail_margin = 0x7f07034b;

	public static final int object_thumbnail_stroke_width = 0x7f07034c;

	/**
	 * preview_card_ runs from 0x7f070355 to 0x7f070361 over thirteen constants, and the five
	 * product_item_ values continue straight on to 0x7f070366.
	 */
	public static final int preview_card_carousel_height = 0x7f070355;

	public static final int preview_card_carousel_padding_bottom = 0x7f070356;

	public static final int preview_card_carousel_padding_top = 0x7f070357;

	public static final int preview_card_corner_radius = 0x7f070358;

	public static final int preview_card_height = 0x7f070359;

	public static final int preview_card_image_margin = 0x7f07035a;

	public static final int preview_card_image_size = 0x7f07035b;

	public static final int preview_card_spacing = 0x7f07035c;

	public static final int preview_card_subtitle_padding_top = 0x7f07035d;

	public static final int preview_card_subtitle_text_size = 0x7f07035e;

	public static final int preview_card_title_padding_top = 0x7f07035f;

	public static final int preview_card_title_text_size = 0x7f070360;

	public static final int preview_card_width = 0x7f070361;

	public static final int product_item_image_margin_end = 0x7f070362;

	public static final int product_item_image_size = 0x7f070363;

	public static final int product_item_padding = 0x7f070364;

	public static final int product_item_subtitle_size = 0x7f070365;

	public static final int product_item_title_size = 0x7f070366;

	/**
	 * search_ takes 0x7f07036a to 0x7f07036c, and static_image_ resumes at 0x7f07036e.
	 */
	public static final int search_button_margin_bottom = 0x7f07036a;

	public static final int search_button_text_size = 0x7f07036b;

	public static final int search_progress_bar_size = 0x7f07036c;

	/**
	 * The selected and unselected dot radii are separate constants on adjacent values, 0x7f07036e
	 * and 0x7f07036f, so one cannot stand in for the other.
	 */
	public static final int static_image_dot_radius_selected = 0x7f07036e;

	public static final int static_image_dot_radius_unselected = 0x7f07036f;

	public static final int static_image_dot_view_size = 0x7f070370;

	public static final int static_image_loading_view_text_margin_bottom = 0x7f070371;

	public static final int static_image_loading_view_text_size = 0x7f070372;

	public static final int static_image_view_padding_horizontal = 0x7f070373;

	/**
	 * The three top_ constants close the class at 0x7f07037f to 0x7f070381, the largest values
	 * here.
	 */
	public static final int top_action_bar_height = 0x7f07037f;

	public static final int top_action_bar_padding_horizontal = 0x7f070380;

	public static final int top_action_button_padding = 0x7f070381;
}

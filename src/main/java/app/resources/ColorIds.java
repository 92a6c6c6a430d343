/*
 * Named int constants in alphabetical order, with values that rise in the same order and all begin
 * with 0x7f06. No other class here uses that prefix, so a value from this class never equals one
 * from another. As static final int literals they are copied into callers at compile time and can
 * serve as switch case labels, so a change here reaches callers only after they are recompiled.
 */
package app.resources;

public final class ColorIds {

	public static final int barcode_field_box_stroke = 0x7f060049;

	public static final int barcode_field_value = 0x7f06004a;

	public static final int barcode_reticle_background = 0x7f06004b;

	public static final int barcode_reticle_stroke = 0x7f06004c;

	public static final int black = 0x7f06004e;

	public static final int bounding_box_gradient_end = 0x7f06004f;

	public static final int bounding_box_gradient_start = 0x7f060050;

	public static final int dark = 0x7f060084;

	public static final int home_page_mode_item_subtitle = 0x7f0600d5;

	public static final int lighter_grey = 0x7f0600db;

	public static final int object_confirmed_bg_gradient_end = 0x7f06035a;

	public static final int object_confirmed_bg_gradient_start = 0x7f06035b;

	public static final int object_detected_bg_gradient_end = 0x7f06035c;

	public static final int object_detected_bg_gradient_start = 0x7f06035d;

	public static final int object_reticle_inner_ring = 0x7f06035e;

	public static final int object_reticle_outer_ring_fill = 0x7f06035f;

	public static final int object_reticle_outer_ring_stroke = 0x7f060360;

	public static final int product_description = 0x7f06036c;

	public static final int reticle_ripple = 0x7f060370;

	public static final int transparent = 0x7f060388;

	public static final int white = 0x7f06039f;
}

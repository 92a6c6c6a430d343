/*
 * Three distinct int constants that all start with 0x7f02 and are copied into each caller at
 * compile time.
 */
package app.resources;

public final class AnimationIds {

	public static final int bottom_prompt_chip_enter = 0x7f020000;

	public static final int search_button_enter = 0x7f020027;

	public static final int static_image_dot_enter = 0x7f020028;
}

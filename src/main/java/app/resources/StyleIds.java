/*
 * A single int constant, compiled into each place that reads it.
 */
package app.resources;

public final class StyleIds {

	public static final int bottom_sheet_title = 0x7f120000;
}

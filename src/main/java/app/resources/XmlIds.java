/*
 * A single int constant, inlined wherever it is used.
 */
package app.resources;

public final class XmlIds {

	public static final int preferences = 0x7f170008;
}

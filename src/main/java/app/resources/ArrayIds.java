/*
 * One compile-time int constant, copied by the compiler into every place that reads it.
 */
package app.resources;

public final class ArrayIds {

	public static final int currency_id_array = 0x7f030001;
}

/*
 * Holds the weather settings menu id as a fixed int literal rather than an R reference.
 */
package app.weather.res;

public final class Menus{
   /**
    * This is a literal menu id; inflating a value not defined in the packaged resources throws
    * Resources.NotFoundException.
    */
   public static final int mym_weather_menu_settings = 2131689475;
}

/*
 * Holds compile-time constant string resource ids for the weather screens' labels, units, status
 * messages and settings keys. The values are copied into reading classes at compile time, so
 * changes need those classes rebuilt.
 */
package app.weather.res;

public final class Strings{
 public static final int humidity = 2132017437;
 public static final int location = 2132017491;

 public static final int thermometer = 2132017798;
 public static final int weather = 2132017873;
 public static final int pressure = 2132017661;
 public static final int wind = 2132017874;

 public static final int refreshed = 2132017669;
 public static final int inside = 2132017477;
 public static final int outside = 2132017630;
 public static final int temperature = 2132017797;

 public static final int min_max = 2132017529;
 public static final int type_city_name = 2132017799;

 /**
  * url_prefix and second_part are separate entries, so any full address built from them is
  * assembled by the code that reads both.
  */
 public static final int url_prefix = 2132017866;
 public static final int second_part = 2132017705;

 /**
  * These four share the mym_weather_ prefix, separating them from the plain display labels above.
  */
 public static final int mym_weather_weather = 2132017611;
 public static final int mym_weather_show_on_notification = 2132017610;
 public static final int mym_weather_base_url = 2132017608;
 public static final int mym_weather_imgUrl = 2132017609;

 public static final int save = 2132017700;
}

/*
 * Holds compile-time constant layout resource ids for the weather and thermometer activities,
 * their fragments, list items and the small and big notification layouts.
 */
package app.weather.res;

public final class Layout{
   public static final int activity_thermometer = 2131558443;
   public static final int layout_weather_action_settings = 2131558587;

   public static final int list_weather_item_forecast = 2131558589;
   public static final int fragment_search_weather = 2131558572;
   public static final int fragment_thermometer = 2131558575;
   public static final int activity_weather = 2131558446;
   public static final int fragment_weather = 2131558576;
   /**
    * Two notification layouts, so the notification can have a collapsed and an expanded view.
    */
   public static final int notification_weather_big = 2131558664;
   public static final int notification_weather_small = 2131558665;
   public static final int layout_add_city_item = 2131558586;

}

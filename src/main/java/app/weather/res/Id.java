/*
 * Holds integer resource id constants that the weather module's views, notification layouts, list
 * items, city search screen and navigation graph are looked up by. Each field is a static final
 * int set from a literal, so it is a compile-time constant that Java copies into every class that
 * reads it; a changed value only reaches those classes once they are recompiled. The class is
 * final but keeps the default constructor, and all members are static, so nothing depends on an
 * instance.
 */
package app.weather.res;

/** View and navigation resource ids used by the weather module. */
public final class Id{
   /**
    * Ids for the main weather and thermometer screens: unit selection, inside and outside
    * readings, the report rows, the forecast list and refresh control.
    */
   public static final int tv_inside = 2131362883;
   public static final int action_weather_to_search = 2131361879;
   public static final int bg_fahrenheit = 2131361977;
   public static final int action_thermometer_to_search = 2131361878;
   public static final int temp_layout = 2131362797;
   public static final int bg_celsius = 2131361976;
   public static final int layout_unit_selection = 2131362318;
   public static final int humidity_layout = 2131362266;
   public static final int wind_layout = 2131362923;
   public static final int pressure_layout = 2131362539;
   public static final int bg_outside = 2131361980;
   public static final int wreport_temp = 2131362937;
   public static final int wreport_location = 2131362934;
   public static final int windText = 2131362922;
   public static final int tv_celsius = 2131362880;
   public static final int itemRoot = 2131362305;
   public static final int tv_outside = 2131362886;
   public static final int weatherStatus = 2131362915;
   public static final int bg_inside = 2131361978;
   public static final int loadingWeather = 2131362345;
   public static final int tempTxt = 2131362796;
   public static final int pressureText = 2131362538;
   public static final int location_layout = 2131362350;
   public static final int toolbar = 2131362836;
   public static final int humidityText = 2131362265;
   public static final int recyclerForecast = 2131362570;
   public static final int weatherIcon = 2131362914;
   public static final int weatherDate = 2131362913;
   public static final int tv_fahrenheit = 2131362882;
   public static final int dailyLayout = 2131362106;
   public static final int btn_refresh = 2131362005;

   /**
    * The notif_ ids share their prefix with the notification layouts in Layout, and each names one
    * reading, matching the item_ and wreport_ groups below.
    */
   public static final int notif_celcius = 2131362483;
   public static final int notif_humidity = 2131362485;
   public static final int notif_wind = 2131362489;
   public static final int notif_pressure = 2131362487;
   public static final int notif_date = 2131362484;
   public static final int notif_status = 2131362488;
   public static final int notif_icon = 2131362486;

   /**
    * Per-row ids for the forecast list items; they cover the same readings as the notif_ group so
    * a row and the notification can be filled the same way.
    */
   public static final int item_celcius = 2131362306;
   public static final int item_date = 2131362307;
   public static final int item_humidity = 2131362308;
   public static final int item_icon = 2131362309;
   public static final int item_status = 2131362311;
   public static final int item_wind = 2131362313;
   public static final int item_pressure = 2131362310;

   /**
    * The wreport_ group adds min_max, which neither the notif_ nor the item_ group has.
    */
   public static final int mRoot = 2131362355;
   public static final int wreport_pressure = 2131362936;
   public static final int wreport_wind = 2131362939;
   public static final int wreport_humidity = 2131362932;
   public static final int wreport_min_max = 2131362935;
   public static final int wreport_weather = 2131362938;
   public static final int wreport_icon = 2131362933;

   /**
    * Ids for the city search list and its item container.
    */
   public static final int view = 2131362899;
   public static final int city_item_container = 2131362043;
   public static final int rv_cities = 2131362596;
   public static final int rootLayout = 2131362592;

   public static final int city_item_name = 2131362044;

   /**
    * Navigation graph, destination and action ids; the action_ ids at the top of the class lead
    * from the weather and thermometer screens to search.
    */
   public static final int search_city = 2131362633;
   public static final int bottom = 2131361984;
   public static final int top = 2131362837;
   public static final int mobile_navigation_weather = 2131362395;
   public static final int mobile_navigation_thermometer = 2131362394;

   /**
    * notifRoot and the settings switch id belong to the notification layouts and the settings
    * action layout.
    */
   public static final int notifRoot = 2131362482;
   public static final int adm_weather_switch_notif = 2131361911;
   public static final int nav_weather_home = 2131362454;
   public static final int nav_thermometer_home = 2131362451;
   public static final int nav_weather_search = 2131362455;

   /**
    * Each of the two activities has its own navigation host fragment id.
    */
   public static final int nav_host_fragment_content_weather = 2131362444;
   public static final int nav_host_fragment_content_thermometer = 2131362442;
}

/*
 * Holds the weather module's drawable resource ids as fixed int literals, not as references to R,
 * in four blocks that each carry their own note. A stale value is not caught when compiling, and
 * one that happens to match some other drawable loads that image with no error.
 */
package app.weather.res;

/** Drawable resource ids used by the weather module. */

public final class Drawables {
    /**
     * These are literal ids. Each must equal the id the packaged resources give the drawable of
     * that name, or loading it throws Resources.NotFoundException.
     */
    public static final int mym_weather_bg_1 = 2131231150;
    public static final int mym_weather_line_s = 2131231172;
    public static final int mym_weather_bg_notif_w = 2131231151;
    public static final int blue_btn_bg = 2131230884;
    public static final int white_bg2 = 2131231277;
    public static final int white_bg4 = 2131231278;

    /**
     * As static final int constants, these are inlined into callers at compile time. A changed
     * value reaches those callers only after they are rebuilt.
     */
    public static final int ic_t_hightemperature = 2131231045;
    public static final int ic_t_humidity = 2131231046;
    public static final int ic_t_location = 2131231047;
    public static final int ic_t_pressure = 2131231048;
    public static final int ic_t_weather = 2131231049;
    public static final int ic_t_wind = 2131231050;
    public static final int ic_arrow_back_black_24dp = 2131231010;
    public static final int ic_refresh = 2131231040;
    public static final int ic_baseline_wb_sunny_24 = 2131231013;

    /**
     * Being constant expressions, these fields can serve as switch case labels, and two equal
     * values in one switch would not compile.
     */
    public static final int mym_weather_icn_wh_2 = 2131231159;
    public static final int mym_weather_icn_wh_3 = 2131231160;
    public static final int mym_weather_icn_wh_4 = 2131231161;
    public static final int mym_weather_icn_wh_5 = 2131231162;
    public static final int mym_weather_icn_whs_4 = 2131231166;
    public static final int mym_weather_icn_whs_7 = 2131231169;

    /**
     * Declaration order is not id order, so look each one up by name and never by offset from a
     * neighbour.
     */
    public static final int mym_weather_icn_blc_1 = 2131231152;
    public static final int mym_weather_icn_blc_2 = 2131231153;
    public static final int mym_weather_icn_blc_3 = 2131231154;
    public static final int mym_weather_icn_whs_1 = 2131231163;
    public static final int mym_weather_icn_whs_10 = 2131231164;
    public static final int mym_weather_icn_whs_3 = 2131231165;
    public static final int mym_weather_icn_whs_5 = 2131231167;
    public static final int mym_weather_icn_whs_6 = 2131231168;
    public static final int mym_weather_icn_we_2 = 2131231155;
    public static final int mym_weather_icn_we_3 = 2131231156;
    public static final int mym_weather_icn_we_4 = 2131231157;
    public static final int mym_weather_icn_we_5 = 2131231158;
    public static final int mym_weather_icn_whs_8 = 2131231170;
    public static final int mym_weather_icn_whs_9 = 2131231171;
}

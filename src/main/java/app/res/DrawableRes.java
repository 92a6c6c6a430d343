/*
 * Drawable resource identifiers as compile-time int constants in ascending order. They split into
 * two blocks of consecutive values with a wide gap between them, so no id in one block can be
 * reached by counting from the other.
 */
package app.res;

public final class DrawableRes {
    /**
     * The six ic_call_ entries run consecutively from 2131231014 to 2131231019.
     */
    public static final int ic_call_answer = 2131231014;
    public static final int ic_call_answer_low = 2131231015;
    public static final int ic_call_answer_video = 2131231016;
    public static final int ic_call_answer_video_low = 2131231017;
    public static final int ic_call_decline = 2131231018;
    public static final int ic_call_decline_low = 2131231019;
    /**
     * The twelve entries from here to notify_panel_notification_icon_bg run consecutively from
     * 2131231176 to 2131231187.
     */
    public static final int notification_action_background = 2131231176;
    public static final int notification_bg = 2131231177;
    public static final int notification_bg_low = 2131231178;
    public static final int notification_bg_low_normal = 2131231179;
    public static final int notification_bg_low_pressed = 2131231180;
    public static final int notification_bg_normal = 2131231181;
    public static final int notification_bg_normal_pressed = 2131231182;
    public static final int notification_icon_background = 2131231183;
    public static final int notification_template_icon_bg = 2131231184;
    public static final int notification_template_icon_low_bg = 2131231185;
    public static final int notification_tile_bg = 2131231186;
    public static final int notify_panel_notification_icon_bg = 2131231187;
}

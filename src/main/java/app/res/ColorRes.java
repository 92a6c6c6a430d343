/*
 * Color resource identifiers as compile-time int constants, ascending, coming in adjacent pairs
 * such as 2131099742 and 2131099743.
 */
package app.res;

public final class ColorRes {
    public static final int androidx_core_ripple_material_light = 2131099708;
    public static final int androidx_core_secondary_text_default_material_light = 2131099709;
    public static final int call_notification_answer_color = 2131099742;
    public static final int call_notification_decline_color = 2131099743;
    public static final int notification_action_color_filter = 2131100503;
    public static final int notification_icon_bg_color = 2131100504;
}

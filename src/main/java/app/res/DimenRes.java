/*
 * Dimension resource identifiers kept as compile-time int constants, so code that reads them has
 * the value copied in and must be rebuilt after any edit here. The names form a compat_ group and
 * a notification_ group, and each group is one block of consecutive ids.
 */
package app.res;

public final class DimenRes {
    /**
     * The seven compat_ entries take the consecutive values 2131165303 to 2131165309.
     */
    public static final int compat_button_inset_horizontal_material = 2131165303;
    public static final int compat_button_inset_vertical_material = 2131165304;
    public static final int compat_button_padding_horizontal_material = 2131165305;
    public static final int compat_button_padding_vertical_material = 2131165306;
    public static final int compat_control_corner_material = 2131165307;
    /**
     * This max height and width pair is separate from notification_large_icon_height and
     * notification_large_icon_width, whose values are 2131166006 and 2131166007.
     */
    public static final int compat_notification_large_icon_max_height = 2131165308;
    public static final int compat_notification_large_icon_max_width = 2131165309;
    /**
     * The fifteen notification_ entries run without gaps from 2131166002 to 2131166016.
     */
    public static final int notification_action_icon_size = 2131166002;
    public static final int notification_action_text_size = 2131166003;
    public static final int notification_big_circle_margin = 2131166004;
    public static final int notification_content_margin_start = 2131166005;
    public static final int notification_large_icon_height = 2131166006;
    public static final int notification_large_icon_width = 2131166007;
    public static final int notification_main_column_padding_top = 2131166008;
    public static final int notification_media_narrow_margin = 2131166009;
    public static final int notification_right_icon_size = 2131166010;
    public static final int notification_right_side_padding_top = 2131166011;
    public static final int notification_small_icon_background_padding = 2131166012;
    public static final int notification_small_icon_size_as_large = 2131166013;
    public static final int notification_subtext_size = 2131166014;
    public static final int notification_top_pad = 2131166015;
    public static final int notification_top_pad_large_text = 2131166016;
}

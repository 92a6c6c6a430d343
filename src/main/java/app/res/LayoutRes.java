/*
 * Layout resource identifiers as ascending compile-time int constants. They are not contiguous:
 * 2131558650 is followed by 2131558657, so one id cannot be derived from another.
 */
package app.res;

public final class LayoutRes {
    public static final int custom_dialog = 2131558509;
    public static final int notification_action = 2131558649;
    public static final int notification_action_tombstone = 2131558650;
    public static final int notification_template_custom_big = 2131558657;
    public static final int notification_template_icon_group = 2131558658;
    public static final int notification_template_part_chronometer = 2131558662;
    public static final int notification_template_part_time = 2131558663;
}

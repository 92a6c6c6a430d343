/*
 * String resource identifiers as compile-time int constants. The seven call_notification_ entries
 * run consecutively from 2132017277 to 2132017283, while the overflow entry sits apart at
 * 2132017718.
 */
package app.res;

public final class StringRes {
    public static final int call_notification_answer_action = 2132017277;
    public static final int call_notification_answer_video_action = 2132017278;
    public static final int call_notification_decline_action = 2132017279;
    public static final int call_notification_hang_up_action = 2132017280;
    public static final int call_notification_incoming_text = 2132017281;
    public static final int call_notification_ongoing_text = 2132017282;
    public static final int call_notification_screening_text = 2132017283;
    public static final int status_bar_notification_info_overflow = 2132017718;
}

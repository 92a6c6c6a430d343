/*
 * A single integer resource identifier, kept as a compile-time constant that is inlined wherever
 * it is read.
 */
package app.res;

public final class IntegerRes {
    public static final int status_bar_notification_info_maxnum = 2131427398;
}

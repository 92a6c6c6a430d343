/*
 * Mirrors three R.string ids as constants in app.story2, and each field equals the R value of its
 * own name.
 */
package app.story2;

import com.renviren.android.coinidentifier.app.R;

public final class StringIds {
    public static final int story_continue = R.string.story_continue;
    public static final int story_next = R.string.story_next;
    public static final int story_finish = R.string.story_finish;

    private StringIds() {}
}

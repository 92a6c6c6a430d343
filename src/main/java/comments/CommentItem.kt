package comments

import androidx.annotation.StringRes

/** One user comment on the paywall: its text and who wrote it. */
class CommentItem(@StringRes val textRes: Int, @StringRes val authorRes: Int)

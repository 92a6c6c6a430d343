/*
 * Sends plain text through the system chooser, which gets no title. FLAG_ACTIVITY_NEW_TASK lets a
 * non-activity context start it.
 */
package ads2

import android.content.Context
import android.content.Intent

object ShareUtils {
    /** Opens the system chooser to share plain text. */
    fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

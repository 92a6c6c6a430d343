/*
 * Each page is a bare TextView built in code, and binding fills it from the item at that position
 * in the array.
 */
package comments

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/** Pages of the paywall's comments pager, one comment each, in the given text colour. */
class CommentPagerAdapter(
    private val activity: FragmentActivity,
    private val items: Array<CommentItem>,
    private val textColor: ColorStateList?
) : RecyclerView.Adapter<CommentPagerAdapter.Holder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        // A null colour leaves the TextView's default text colour in place.
        textColor?.let { setTextColor(it) }
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The two strings are joined on a new line with a dash before the author; e.g. the text
        // "Great app" and the author "A user" show as "Great app" over "— A user".
        holder.text.text = activity.getString(item.textRes) + "\n— " + activity.getString(item.authorRes)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}

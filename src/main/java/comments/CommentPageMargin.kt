/*
 * Gives each item the same left and right inset, so two neighbouring pages sit twice the margin
 * apart; e.g. 16 px on each side leaves 32 px between them.
 */
package comments

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Horizontal margin around each comment page, from a dimension resource. */
class CommentPageMargin(context: Context, @DimenRes marginRes: Int) : RecyclerView.ItemDecoration() {
    private val margin = context.resources.getDimensionPixelSize(marginRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = margin
        outRect.right = margin
    }
}

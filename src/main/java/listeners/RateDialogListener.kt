/*
 * Callbacks for two button clicks and for each BaseRatingBar value change, where yesView may be
 * null.
 */
package listeners

import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar

interface RateDialogListener {
    fun onNoClick()

    fun onYesClick()

    fun onRatingChanged(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean, yesView: TextView?)
}

/*
 * A rating of n stars reads starImages[n]. Values outside 0 to 5 fall outside the array.
 */
package images

import com.renviren.android.coinidentifier.app.R

object RateStarImages {
    /** One picture per whole rating, 0 to 5 stars. */
    @JvmField
    val starImages = intArrayOf(
        R.drawable.mym_rate_star_0, R.drawable.mym_rate_star_1, R.drawable.mym_rate_star_2,
        R.drawable.mym_rate_star_3, R.drawable.mym_rate_star_4, R.drawable.mym_rate_star_5
    )
}

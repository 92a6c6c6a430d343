/*
 * Converts a dimension resource from pixels to dp; 48px at density 3.0 gives 16, and missing input
 * gives 0.
 */
package app.utils

import android.content.Context

object DensityUtils {

    fun getDimensionInDp(context: Context?, resId: Int): Float {
        if (resId == 0
            || context == null
        ) {
            return 0f
        }

        return context.resources.getDimension(resId) / context.resources.displayMetrics.density
    }
}

/*
 * Resolves color and color state list resources, treating a zero resource ID or a null context as
 * nothing to resolve.
 */
package app.utils

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat

object ColorResources {

    fun getColor(context: Context?, resId: Int): Int {
        // Zero is both the missing-input result and a fully transparent color, so callers can't
        // tell the two apart.
        if (resId == 0
            || context == null
        ) {
            return 0
        }
        return ResourcesCompat.getColor(
            context.resources,
            resId,
            null
        )
    }

    fun getColorStateList(context: Context?, resId: Int): ColorStateList? {
        if (resId == 0
            || context == null
        ) {
            return null
        }
        return ResourcesCompat.getColorStateList(
            context.resources,
            resId,
            null
        )
    }
}

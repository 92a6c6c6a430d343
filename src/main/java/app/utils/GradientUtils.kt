/*
 * Loads drawables and builds GradientDrawable backgrounds from color resources.
 * createGradientDrawable fixes the direction to top-left to bottom-right and hands off to
 * createGradientDrawableWithOrientation, which resolves each color resource through ColorResources
 * and then sets colors, optional corner radius and orientation.
 */
package app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.graphics.drawable.GradientDrawable.Orientation.TL_BR
import androidx.core.content.res.ResourcesCompat

object GradientUtils {

    /**
     * A zero ID or null context returns null without asking Resources.
     */
    fun getDrawable(context: Context?, resId: Int): Drawable? {
        if (resId == 0
            || context == null
        ) {
            return null
        }
        return ResourcesCompat.getDrawable(
            context.resources,
            resId,
            null
        );
    }

    fun createGradientDrawable(
        context: Context,
        radius: Float,
        vararg colorRes: Int
    ): GradientDrawable? {
        return createGradientDrawableWithOrientation(
            context,
            radius,
            TL_BR,
            *colorRes
        )
    }

    fun createGradientDrawableWithOrientation(
        context: Context,
        radius: Float?,
        orientation: Orientation,
        vararg colorRes: Int
    ): GradientDrawable? {
        // No colors means no drawable, so callers must handle the null return.
        if (colorRes.isEmpty()) {
            return null
        }
        // A resource ID of 0 resolves to 0 here, so it becomes a transparent stop rather than
        // being skipped.
        val colorInts = colorRes.map {
            ColorResources.getColor(
                context,
                it
            )
        }.toIntArray()

        if (colorInts.isEmpty()) {
            return null
        }

        // A gradient needs at least two colors, so a single color is repeated
        val finalColor = if (colorInts.size == 1) {
            intArrayOf(
                colorInts[0],
                colorInts[0]
            )
        } else {
            colorInts
        }

        val gradientDrawable = GradientDrawable()
        gradientDrawable.colors = finalColor
        // A null radius leaves the drawable's default corners.
        if (radius != null) {
            gradientDrawable.cornerRadius = radius
        }
        gradientDrawable.orientation = orientation

        return gradientDrawable
    }
}

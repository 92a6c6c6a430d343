/*
 * Collects optional styling for BaseDialogFragment through chained with-methods, each of which
 * stores one value and returns the same instance. Drawables are built from the context as soon as
 * a with-method runs, but text colours are stored as resource ids and turned into colour ints only
 * when the get-text-color methods are called. A null field, or a size or typeface of 0, means
 * unset, and the dialog then keeps its layout default.
 */
package dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.utils.ColorResources
import app.utils.GradientUtils

/**
 * Design options for the dialog.
 * Anything left unset keeps the dialog's default look.
 */
class DialogDesign(private val context: Context) {

    /**
     * Used both for the root view in onViewCreated and for the window background in onStart.
     */
    var backgroundDrawable: Drawable? = null
        private set
    var headerBackground: Drawable? = null
        private set
    var bottomBackground: Drawable? = null
        private set
    /**
     * Defaults to true; the dialog only ever hides the bottom area and never forces it visible.
     */
    var isBottomVisible = true
        private set
    /**
     * Holds a colour resource id, not a colour int; it is resolved only by the matching getter.
     */
    private var titleTextColor: Int? = null
    private var messageTextColor: Int? = null
    /**
     * Stays 0 (unset) unless assigned; the dialog applies sizes and typefaces only when they are
     * greater than 0.
     */
    var titleTextSize = 0
        private set
    var messageTextSize = 0
        private set
    var titleTypeface = 0
        private set
    var messageTypeface = 0
        private set
    var leftButtonBackground: Drawable? = null
        private set
    var rightButtonBackground: Drawable? = null
        private set
    private var leftButtonTextColor: Int? = null
    private var rightButtonTextColor: Int? = null
    var closeImageResource: Int? = null
        private set
    var isCloseVisible = true
        private set
    /**
     * When non-null, the dialog shows the logo with this image even if there is no title.
     */
    var logoResource: Int? = null
        private set

    fun withHeaderBackground(@DrawableRes drawableRes: Int): DialogDesign {
        headerBackground = GradientUtils.getDrawable(context, drawableRes)
        return this
    }

    /**
     * Returns null when no colour id was set, which tells the dialog to keep the layout colour;
     * otherwise it resolves the id against the stored context.
     */
    fun getLeftButtonTextColor(): Int? {
        val textColor = leftButtonTextColor
        return if (textColor != null) {
            ColorResources.getColor(context, textColor)
        } else null
    }

    fun getMessageTextColor(): Int? {
        val textColor = messageTextColor
        return if (textColor != null) {
            ColorResources.getColor(context, textColor)
        } else null
    }

    fun getRightButtonTextColor(): Int? {
        val textColor = rightButtonTextColor
        return if (textColor != null) {
            ColorResources.getColor(context, textColor)
        } else null
    }

    fun getTitleTextColor(): Int? {
        val textColor = titleTextColor
        return if (textColor != null) {
            ColorResources.getColor(context, textColor)
        } else null
    }

    fun withLeftButtonBackground(@DrawableRes drawableRes: Int): DialogDesign {
        leftButtonBackground = GradientUtils.getDrawable(context, drawableRes)
        return this
    }

    fun withLeftButtonTextColor(@ColorRes colorRes: Int): DialogDesign {
        leftButtonTextColor = colorRes
        return this
    }

    fun withMessageTextColor(@ColorRes colorRes: Int): DialogDesign {
        messageTextColor = colorRes
        return this
    }

    fun withRightButtonBackground(@DrawableRes drawableRes: Int): DialogDesign {
        rightButtonBackground = GradientUtils.getDrawable(context, drawableRes)
        return this
    }

    fun withRightButtonTextColor(@ColorRes colorRes: Int): DialogDesign {
        rightButtonTextColor = colorRes
        return this
    }

    fun withTitleTextColor(@ColorRes colorRes: Int): DialogDesign {
        titleTextColor = colorRes
        return this
    }

    /**
     * Builds a gradient from the given colour ids, running from top right to bottom left, and
     * makes it the background drawable.
     */
    fun withBackgroundColors(@ColorRes vararg colorRes: Int): DialogDesign {
        val gd = GradientDrawable()
        // GradientDrawable needs at least two colours, so a single colour C becomes [C, C] and
        // gives a solid fill. At least one id must be passed, or colorRes[0] throws.
        val colorList = if (colorRes.size > 1) colorRes else intArrayOf(colorRes[0], colorRes[0]) // in case of single colors we create double value
        // Resolves each colour resource id to a colour int, keeping the order in which they were
        // passed.
        gd.colors = colorList.map { ColorResources.getColor(context, it) }.toIntArray()
        gd.orientation = GradientDrawable.Orientation.TR_BL
        backgroundDrawable = gd
        return this
    }

    /**
     * Passing true only keeps the default, because the dialog applies this flag by hiding the
     * bottom area when it is false.
     */
    fun withBottomVisible(bottomVisible: Boolean): DialogDesign {
        isBottomVisible = bottomVisible
        return this
    }

    fun withCloseImageResource(@DrawableRes imageRes: Int): DialogDesign {
        closeImageResource = imageRes
        return this
    }

    fun withCloseVisible(closeVisible: Boolean): DialogDesign {
        isCloseVisible = closeVisible
        return this
    }
}

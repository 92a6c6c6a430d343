/*
 * Collects appearance settings for a tutorial background through chainable setters and returns
 * them through getters, building on AbstractItem with the given context. Color and icon fields
 * hold resource ids, and their getters resolve them against the context on every call. Sizes,
 * fonts and flags are returned as stored. setGradientColors is the one setter that does more than
 * assign: it turns its ids into a GradientDrawable and passes it to the inherited setBackground.
 */
package app.tutorial2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.base.AbstractItem
import app.utils.CollectionUtils
import app.utils.ColorResources
import app.utils.GradientUtils

class TutorialBackgroundBuilder(
    context: Context
) : AbstractItem<TutorialBackgroundBuilder>(context) {

    // Colors
    private var titleTextColor: Int = 0
    private var titleTextSize: Int = 0
    private var rippleColor: Int = 0

    // Dimensions
    private var cornerSize: Int = 0
    private var titleFont: Int = 0
    private var elevation: Int = 0
    private var padding: Int = 0

    // Icons
    private var iconDrawable: Int = 0
    private var iconTint: Int = 0
    private var iconSize: Int = 0

    // Behavior
    private var clipToOutline: Boolean = false
    private var isAnimated: Boolean = false
    private var maxLines: Int = 0
    private var filled: Boolean = false
    private var shadowEnabled: Boolean = false
    private var bordered: Boolean = false

    /**
     * Each setter returns this, so calls chain, for example
     * setFilled(true).setBordered(true).setTitleFont(font).
     */
    fun setBordered(bordered: Boolean): TutorialBackgroundBuilder {
        this.bordered = bordered
        return this
    }

    fun setTitleTextSize(size: Int): TutorialBackgroundBuilder {
        this.titleTextSize = size
        return this
    }

    /**
     * An empty call returns at once and leaves the current background as it is; otherwise every
     * argument is read as a color resource id.
     */
    fun setGradientColors(vararg colors: Int): TutorialBackgroundBuilder {
        if (colors.isEmpty()) return this

        // A gradient needs at least two colors, so a single color is repeated
        val colorList = if (colors.size < 2) intArrayOf(colors[0], colors[0]) else colors
        val gradientDrawable = GradientDrawable().apply {
            // Ids are resolved to color ints with this builder's context before the drawable gets
            // them, so any int passed here is looked up as a resource id.
            this.colors = CollectionUtils.toIntArray(colorList.map { ColorResources.getColor(context, it) })
            // With TR_BL the first color starts at the top-right corner and the last ends at the
            // bottom-left.
            this.orientation = GradientDrawable.Orientation.TR_BL
        }

        // Only the finished drawable goes to setBackground; the ids themselves are not stored in
        // this class.
        setBackground(gradientDrawable)
        return this
    }

    fun setIconDrawable(drawable: Int): TutorialBackgroundBuilder {
        this.iconDrawable = drawable
        return this
    }

    fun setIconTint(tint: Int): TutorialBackgroundBuilder {
        this.iconTint = tint
        return this
    }

    fun setRippleColor(color: Int): TutorialBackgroundBuilder {
        this.rippleColor = color
        return this
    }

    /**
     * Sizes, fonts and flags like this one come back exactly as stored, with no resource lookup.
     */
    fun getElevation(): Int {
        return elevation
    }

    fun isFilled(): Boolean {
        return filled
    }

    /**
     * titleTextColor holds a color resource id that is resolved each time this runs, so
     * setTitleTextColor expects an id, not a color int.
     */
    fun getTitleTextColor(): Int {
        return ColorResources.getColor(context, titleTextColor)
    }

    fun isShadowEnabled(): Boolean {
        return shadowEnabled
    }

    fun getTitleFont(): Int {
        return titleFont
    }

    fun isBordered(): Boolean {
        return bordered
    }

    fun getTitleTextSize(): Int {
        return titleTextSize
    }

    /**
     * iconDrawable is a resource id given to GradientUtils.getDrawable with the context; the
     * result is nullable, so callers must handle null.
     */
    fun getIconDrawable(): Drawable? {
        return GradientUtils.getDrawable(context, iconDrawable)
    }

    /**
     * Like the title color, iconTint and rippleColor are ids that are resolved on every call.
     */
    fun getIconTint(): Int {
        return ColorResources.getColor(context, iconTint)
    }

    fun getMaxLines(): Int {
        return maxLines
    }

    fun getRippleColor(): Int {
        return ColorResources.getColor(context, rippleColor)
    }

    fun getIconSize(): Int {
        return iconSize
    }

    fun getPadding(): Int {
        return padding
    }

    fun isAnimated(): Boolean {
        return isAnimated
    }

    fun getCornerSize(): Int {
        return cornerSize
    }

    fun isClipToOutline(): Boolean {
        return clipToOutline
    }

    fun setFilled(filled: Boolean): TutorialBackgroundBuilder {
        this.filled = filled
        return this
    }

    fun setTitleTextColor(titleTextColor: Int): TutorialBackgroundBuilder {
        this.titleTextColor = titleTextColor
        return this
    }

    fun setShadowEnabled(shadowEnabled: Boolean): TutorialBackgroundBuilder {
        this.shadowEnabled = shadowEnabled
        return this
    }

    fun setTitleFont(titleFont: Int): TutorialBackgroundBuilder {
        this.titleFont = titleFont
        return this
    }
}

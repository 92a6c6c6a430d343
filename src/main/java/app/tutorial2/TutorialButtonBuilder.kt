/*
 * Holds tutorial button settings in a chainable AbstractItem builder and styles a MaterialButton
 * from RemoteConfig. styleButton sets the label. It then lets applyButtonStyle pick the
 * background, text, icon tint and stroke from the remote color and appearance keys, and then
 * reshapes all corners from the remote corner key. The button color comes from a fixed
 * name-to-resource table, with defaultColor as the fallback. On filled buttons the text color
 * follows that color's computed darkness. Most fields store resource ids: many getters resolve
 * them against the context, while the getters ending in Id return the raw value.
 */
package app.tutorial2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import ads2.ActivityUtils
import app.base.AbstractItem
import config.RemoteConfig
import app.res.R
import app.utils.CollectionUtils
import app.utils.ColorResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily

class TutorialButtonBuilder(context: Context) : AbstractItem<TutorialButtonBuilder>(context) {
    /**
     * BASIC unless setType is called; styleButton does not read it.
     */
    private var type: ButtonType = ButtonType.BASIC
    private var fourthTextColor: Int = 0
    private var thirdTextColor: Int = 0
    private var fourthTextSize: Int = 0


    /**
     * Darkness is 1 minus the weighted RGB luminance scaled to 0..1, alpha ignored, and 0.5 or
     * more counts as dark. Example: white gives 0, black 1, pure red 1 - 76.245/255 ≈ 0.70 (dark),
     * and grey 128,128,128 about 0.498 (light).
     */
    private fun isDarkColor(color: Int): Boolean {
        val darkness =
            1 - (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255
        // Logs the computed darkness at debug level under the tag button_design on every check.
        Log.d("button_design", ": $darkness")
        return darkness >= 0.5
    }


    private fun applyButtonStyle(
        button: MaterialButton,
    ) {
        val buttonColor = getButtonColor()
        // When the appearance key is empty, the style is taken from the button's current
        // background tint, where transparent means bordered and anything else means solid. In that
        // case the button must have a backgroundTintList, because the !! throws on null.
        val remoteStyle = getButtonAppearance() ?: run {
            val tint = button.backgroundTintList?.defaultColor!!
            if (tint == Color.TRANSPARENT) "bordered" else "solid"
        }

        // Only solid fills the background; bordered, borderless and any unknown string all get a
        // transparent background with text in the button color.
        val isFilled = remoteStyle == "solid"
        val bgColor = if (isFilled) buttonColor else Color.TRANSPARENT
        button.setBackgroundColor(bgColor)
        // A solid button takes its text color from getButtonTextColor, which reads RemoteConfig
        // again; other styles reuse buttonColor for the text.
        val textColor = if (isFilled) getButtonTextColor() else buttonColor
        button.setTextColor(textColor)
        // The icon tint always matches the text color chosen just above.
        button.iconTint = ColorStateList.valueOf(textColor)
        // Borderless leaves strokeColor as it was; every other style, unknown ones included, sets
        // the stroke to the button color.
        if (remoteStyle != "borderless") {
            button.strokeColor = ColorStateList.valueOf(buttonColor)
        }
    }

    /**
     * a function to get the button color from RemoteConfig
     * @return the final color which may from RemoteConfig
     */
    fun getButtonColor(): Int {
        val colorName = RemoteConfig.getConfigs().getString("tutorial_button_color")
        val tutorialColorId =
            if (colorName.isNotEmpty()) {
                when (colorName) {
                    "white" -> R.color.tutorialColorWhite
                    "black" -> R.color.tutorialColorBlack
                    "green" -> R.color.tutorialColorGreen
                    "blue" -> R.color.tutorialColorBlue
                    "purple" -> R.color.tutorialColorPurple
                    "grey" -> R.color.tutorialColorGrey
                    "sapphire" -> R.color.tutorialColorSapphire
                    "silver" -> R.color.tutorialColorSilver
                    "light_gray" -> R.color.tutorialColorLightGrey
                    else -> defaultColor
                }
            } else
                defaultColor

        // The chosen value is a resource id until this line resolves it to a color int.
        return ColorResources.getColor(context, tutorialColorId)
    }

    /**
     * a function to get the final text color according to the button color
     */
    private fun getButtonTextColor(): Int {
        val buttonColor = getButtonColor()

        // The choice uses the resolved color, not the name: a dark button gets the dark-button
        // text resource, and any other gets the light-button one.
        val textColor = if (isDarkColor(buttonColor)) {
            R.color.tutorialColorDarkButtonTextColor
        } else {
            R.color.tutorialColorLightButtonTextColor
        }
        return ColorResources.getColor(context, textColor)
    }

    /**
     * a function to get the final button appearance from RemoteConfig
     * @return final appearance as a string (bordered, solid or borderless )
     */
    private fun getButtonAppearance(): String? {
        val appearance = RemoteConfig.getConfigs().getString("tutorial_button_appearance")
        // An empty remote value becomes null, so applyButtonStyle can fall back with ?:.
        return appearance.ifEmpty { null }
    }

    /**
     * a function to get the final corner style from RemoteConfig
     * @return final corner style as a string
     */
    private fun getButtonCorner(): String? {
        val corner = RemoteConfig.getConfigs().getString("tutorial_button_corner")
        // An empty remote value becomes null, and styleButton then leaves the shape unchanged.
        return corner.ifEmpty { null }
    }

    fun getFourthTextColor(): Int {
        return ColorResources.getColor(context, fourthTextColor)
    }

    fun getFourthTextColorId(): Int {
        return fourthTextColor
    }

    fun getFourthTextFont(): Int {
        return fourthTextFont
    }

    fun getFourthTextSize(): Int {
        return fourthTextSize
    }

    fun getType(): ButtonType {
        return type
    }

    /**
     * Returns the ids exactly as passed to setGradientColors, not resolved colors; null until the
     * first non-empty call.
     */
    fun getGradientColors(): IntArray? {
        return gradientColors
    }

    fun setGradientColors(vararg colors: Int): TutorialButtonBuilder {
        // An empty call returns before storing, so gradientColors keeps any earlier value.
        if (colors.isEmpty()) return this
        gradientColors = colors

        // A gradient needs at least two colors, so a single color is repeated
        val colorList = if (colors.size < 2) intArrayOf(colors[0], colors[0]) else colors
        val gradientDrawable = GradientDrawable().apply {
            // Ids are resolved with the context, passed through CollectionUtils.toList and
            // toIntArray, and the drawable then goes to setBackground. For example, one id c gives
            // [color(c), color(c)].
            this.colors =
                CollectionUtils.toIntArray(CollectionUtils.toList(colorList.map { ColorResources.getColor(context, it) }))
            this.orientation = GradientDrawable.Orientation.TR_BL
        }

        setBackground(gradientDrawable)
        return this

    }

    /**
     * Sets the label, applies the colors, then rebuilds the shape from the button's current
     * shapeAppearanceModel through toBuilder, so only the corners change.
     */
    fun styleButton(button: MaterialButton) {
        button.setText(R.string.design_next)
        val radius = getButtonCorner()
        applyButtonStyle(button)

        // Corner mapping: oval is ROUNDED at 100 dp, rounded is ROUNDED at 10 dp, square is CUT at
        // 0 dp, and any other string is ROUNDED at 0 dp. The dp value goes through
        // ActivityUtils.dpToPx before use.
        radius?.let {
            if (it.isNotEmpty())
                button.shapeAppearanceModel = button.shapeAppearanceModel
                    .toBuilder()
                    .setAllCorners(
                        if (it == "square") CornerFamily.CUT else CornerFamily.ROUNDED,
                        ActivityUtils.dpToPx(
                            context,
                            when (it) {
                                "oval" -> 100f
                                "rounded" -> 10f
                                else -> 0f
                            }
                        )
                    )
                    .build()
        }

    }

    private val firstTextFont: Int = 0
    private val firstTextSize: Int = 0
    private var secondTextColor: Int = 0
    private var rippleColor: Int = 0
    private var firstTextColor: Int = 0
    private var secondTextSize: Int = 0
    private var thirdTextFont: Int = 0
    private val secondTextFont: Int = 0
    private var fourthTextFont: Int = 0


    private var animated: Boolean = false
    /**
     * A color resource id, not a color int; getButtonColor resolves it when the remote name is
     * empty or unknown.
     */
    private var defaultColor: Int = R.color.tutorial_button_default_color

    private var gradientColors: IntArray? = null
    /**
     * Null means no track color was set, and getTrackColor passes that null through.
     */
    private var trackColor: Int? = null
    /**
     * Stored as a resource id and resolved only in getIndicatorColor.
     */
    private var indicatorColor: Int = R.color.tutorialColorWhite

    private var thirdTextSize = 0

    fun setDefaultColor(color: Int): TutorialButtonBuilder {
        this.defaultColor = color
        return this
    }

    fun setRippleColor(ripple: Int): TutorialButtonBuilder {
        this.rippleColor = ripple
        return this
    }

    /**
     * Starts at 2; setLineCount stores any value without checks.
     */
    private var lineCount: Int = 2

    fun setLineCount(count: Int): TutorialButtonBuilder {
        this.lineCount = count
        return this
    }

    fun setTrackColor(trackColor: Int): TutorialButtonBuilder {
        this.trackColor = trackColor
        return this
    }

    fun setIndicatorColor(indicatorColor: Int): TutorialButtonBuilder {
        this.indicatorColor = indicatorColor
        return this
    }

    fun setThirdTextColor(thirdTextColor: Int): TutorialButtonBuilder {
        this.thirdTextColor = thirdTextColor
        return this
    }

    fun setThirdTextSize(thirdTextSize: Int): TutorialButtonBuilder {
        this.thirdTextSize = thirdTextSize
        return this
    }

    fun setType(type: ButtonType): TutorialButtonBuilder {
        this.type = type
        return this
    }

    fun isAnimated(): Boolean {
        return animated
    }

    /**
     * Resolves rippleColor against the context, while getRippleColor below returns the stored
     * value unchanged.
     */
    fun getRippleColorRes(): Int {
        return ColorResources.getColor(context, rippleColor)
    }

    fun getRippleColor(): Int {
        return rippleColor
    }

    fun getLineCount(): Int {
        return lineCount
    }

    /**
     * Null when no track color was set; otherwise the resolved color, not the stored id.
     */
    fun getTrackColor(): Int? {
        trackColor?.let {
            return ColorResources.getColor(context, it)
        }
        return trackColor
    }

    fun getIndicatorColor(): Int {
        return ColorResources.getColor(context, indicatorColor)
    }

    fun getFirstTextColor(): Int {
        return ColorResources.getColor(context, firstTextColor)
    }

    /**
     * Each getter ending in Id returns the stored value with no resource lookup, while its
     * plain-named partner resolves the same value through ColorResources.
     */
    fun getFirstTextColorId(): Int {
        return firstTextColor
    }

    fun getFirstTextFont(): Int {
        return firstTextFont
    }

    fun getFirstTextSize(): Int {
        return firstTextSize
    }

    fun getSecondTextColor(): Int {
        return ColorResources.getColor(context, secondTextColor)
    }

    fun getSecondTextColorId(): Int {
        return secondTextColor
    }

    fun getSecondTextFont(): Int {
        return secondTextFont
    }

    fun getSecondTextSize(): Int {
        return secondTextSize
    }

    fun getThirdTextColor(): Int {
        return ColorResources.getColor(context, thirdTextColor)
    }

    fun getThirdTextColorId(): Int {
        return thirdTextColor
    }

    fun getThirdTextFont(): Int {
        return thirdTextFont
    }

    fun getThirdTextSize(): Int {
        return thirdTextSize
    }


}

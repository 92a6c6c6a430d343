package app.subscription

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import ads2.ActivityUtils
import app.base.AbstractItem
import comments.CommentItem
import app.utils.ColorResources
import app.utils.GradientUtils

/**
 * Chainable styling item for one plan: setters return this, and getters resolve the stored
 * resource ids against context on every call.
 */
class SubscriptionPlanItem(context: Context) : AbstractItem<SubscriptionPlanItem>(context) {
    private var selectedRes: Int? = null
    private var bgColorSelectedRes: Int? = null
    private var strokeColorRes: Int? = null
    private var accentColor: Int = 0
    private var featureRes: IntArray? = null
    private var elevation: Float? = null
    private var fontRes: Int = 0
    private var fontSize: Int = 0
    private var fontStyle: Int = 0
    private var textColorRes : Int = 0
    private var topPadding: Int = 0
    private var iconSize: Int = 0
    /**
     * The only drawable field with a non-zero default, so getCheckIconRes has an icon to resolve
     * without a setter call.
     */
    private var checkIconRes: Int = R.drawable.subs_ic_check
    private var badgeBgRes: Int? = null
    private var stylers: Array<CommentItem>? = null
    private var bgColorRes : Int = 0
    private var bgColorSelect : Int? = null
    private var titleRes: Int? = null
    private var accentTextColorRes: Int = 0
    private var textColor : Int = 0
    private var priceColorRes : Int = 0
    private var rightIconRes : Int = 0
    private var leftIconRes : Int = 0
    private var titleColorRes : Int = 0
    private var badgeTextSize : Int = 0
    private var titleTextSize : Int = 0
    private var subtitleColorRes : Int? = null
    private var iconColorRes : Int = 0
    private var iconTint : Int = 0
    private var strokeWidth : Int = 0
    private var selectedColorRes : Int = 0
    private var backgroundColorRes : Int = 0
    private var imageUri : Uri? = null
    private var title : String? = null
    private var backgroundIconRes : Int = 0
    private var bgColorBestPriceRes : Int?= null
    private var iconTintSelected : Int?= null
    private var scaleType : ImageView.ScaleType= ImageView.ScaleType.FIT_START
    private var textStyleRes : Int?= null
    private var badgeTextStyle : Int = 0
    private var paddingStart : Int = 0
    private var iconPadding : Int = 0
    private var textColorStateRes : Int = 0
    private var paddingEnd : Int = 0
    private var textColorBestPriceRes : Int= 0
    private var fontResBestPrice : Int = 0
    private var backgroundRes : Int = 0
    private var backgroundDrawableRes : Int = 0
    private var elevationDrawableRes : Int = 0
    private var periodTextSize : Int = 0
    private var badgeIconRes : Int = 0
    private var priceTextSize : Int = 0

    /**
     * Resolved through GradientUtils on each call; SubscriptionPeriod.getBackground uses it for
     * best-price periods and falls back to its own drawable when it is null.
     */
    fun getElevationDrawableRes(): Drawable? {
        return GradientUtils.getDrawable(context, elevationDrawableRes)
    }

    fun setElevationDrawableRes(elevationDrawableRes: Int): SubscriptionPlanItem {
        this.elevationDrawableRes = elevationDrawableRes
        return this
    }

    /**
     * Returns a resolved color, the default color of the state list, not a resource id; null when
     * ColorResources resolves nothing.
     */
    fun getIconColorRes(): Int? {
        return ColorResources.getColorStateList(context, iconColorRes)?.defaultColor
    }

    fun getPeriodTextSize(): Int {
        return periodTextSize
    }

    /**
     * Each stored string id is resolved against context on every call; null until setFeatureRes is
     * called, empty after a call with no ids.
     */
    fun getFeatureRes(): List<String>? {
        return featureRes?.map { context.getString(it) }
    }

    fun getBadgeIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, badgeIconRes)
    }

    fun getBackgroundRes(): Drawable? {
        return GradientUtils.getDrawable(context, backgroundRes)
    }

    /**
     * Font resource id; SubscriptionPeriod.getTypeface ignores values of 0 or less.
     */
    fun getFontRes(): Int {
        return fontRes
    }

    /**
     * SubscriptionPeriod.getStrokeWidth treats 0 or less as unset.
     */
    fun getStrokeWidth(): Int {
        return strokeWidth
    }

    fun getBackgroundColorRes(): Int? {
        // SubscriptionPeriod.getTextColor uses this for most-popular periods and falls back to its
        // own color when it is null.
        return ColorResources.getColorStateList(context, backgroundColorRes)?.defaultColor
    }

    fun getTopPadding(): Int {
        return topPadding
    }

    fun getBadgeTextStyle(): Int {
        return badgeTextStyle
    }

    fun getTextColorRes(): Int? {
        return ColorResources.getColorStateList(context, textColorRes)?.defaultColor
    }

    fun getFontStyle(): Int {
        return fontStyle
    }

    fun getFontSize(): Int {
        return fontSize
    }

    fun getIconTint(): Int? {
        return ColorResources.getColorStateList(context, iconTint)?.defaultColor
    }

    fun getBgColorRes(): Int? {
        return ColorResources.getColorStateList(context, bgColorRes)?.defaultColor
    }

    fun getAccentTextColorRes(): Int? {
        return ColorResources.getColorStateList(context, accentTextColorRes)?.defaultColor
    }

    fun getIconSize(): Int {
        return iconSize
    }

    fun getLeftIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, leftIconRes)
    }

    fun getTitleTextSize(): Int {
        return titleTextSize
    }

    fun getBadgeTextSize(): Int {
        return badgeTextSize
    }

    fun getTitleRes(): Int? {
        return titleRes
    }

    fun getSubtitleColorRes(): Int? {
        // Unlike the other color getters, an unset id gives null directly without calling
        // ColorResources.
        return subtitleColorRes?.let { ColorResources.getColorStateList(context, it)?.defaultColor }
    }

    fun getPaddingEnd(): Int {
        return paddingEnd
    }

    fun getPaddingStart(): Int {
        return paddingStart
    }

    fun getSelectedRes(): Int? {
        return selectedRes
    }

    fun getPriceColorRes(): Int? {
        return ColorResources.getColorStateList(context, priceColorRes)?.defaultColor
    }

    fun getRightIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, rightIconRes)
    }

    fun getTitle(): String? {
        return title
    }

    fun getImageUri(): Uri? {
        return imageUri
    }

    fun getTitleColorRes(): Int? {
        return ColorResources.getColorStateList(context, titleColorRes)?.defaultColor
    }

    fun setTitleColorRes(titleColorRes: Int): SubscriptionPlanItem {
        this.titleColorRes = titleColorRes
        return this
    }

    fun getScaleType(): ImageView.ScaleType {
        return scaleType
    }

    fun setBackgroundDrawableRes(backgroundDrawableRes: Int): SubscriptionPlanItem {
        this.backgroundDrawableRes = backgroundDrawableRes
        return this
    }

    fun getPriceTextSize(): Int {
        return priceTextSize
    }

     fun  getBadgeBgRes() : Int? {
        return badgeBgRes
    }
    fun setTextColorBestPriceRes(textColorBestPriceRes: Int): SubscriptionPlanItem {
        this.textColorBestPriceRes = textColorBestPriceRes
        return this
    }

    fun getBackgroundDrawableRes(): Drawable? {
        return GradientUtils.getDrawable(context, backgroundDrawableRes)
    }

    fun getBgColorSelect(): Int? {
        return bgColorSelect
    }

    /**
     * Takes a color resource id, which getTextColor resolves later.
     */
    fun setTextColor(textColor: Int): SubscriptionPlanItem {
        this.textColor = textColor
        return this
    }

    /**
     * Best-price font id; SubscriptionPeriod.getTypeface ignores values of 0 or less.
     */
    fun getFontResBestPrice(): Int {
        return fontResBestPrice
    }
    fun setSelectedColorRes(selectedColorRes: Int): SubscriptionPlanItem {
        this.selectedColorRes = selectedColorRes
        return this
    }

    fun getAccentColor(): Int {
        return accentColor
    }
    fun setCheckIconRes(checkIconRes: Int): SubscriptionPlanItem {
        this.checkIconRes = checkIconRes
        return this
    }

    fun getTextColorBestPriceRes(): Int? {
        // Best-price text color for SubscriptionPeriod.getTextColor; null here selects its default
        // color.
        return ColorResources.getColorStateList(context, textColorBestPriceRes)?.defaultColor
    }

    fun getIconPadding(): Int {
        return iconPadding
    }
    fun setIconColorRes(iconColorRes: Int): SubscriptionPlanItem {
        this.iconColorRes = iconColorRes
        return this
    }

    /**
     * textColor holds a resource id; the default color of its state list is returned.
     */
    fun getTextColor(): Int? {
        return ColorResources.getColorStateList(context, textColor)?.defaultColor
    }
    /**
     * getFeatureRes resolves the ids in the given order; a second call replaces the list rather
     * than appending.
     */
    fun setFeatureRes(vararg featureRes: Int): SubscriptionPlanItem {
        this.featureRes = featureRes
        return this
    }
    fun getElevation(): Float? {
        // Stored in dp and converted with ActivityUtils.dpToPx on each read; null when unset.
        return elevation?.let { ActivityUtils.dpToPx(context, it) }
    }
    fun setBackgroundRes(backgroundRes: Int): SubscriptionPlanItem {
        this.backgroundRes = backgroundRes
        return this
    }

    fun getTextStyleRes(): Int? {
        return textStyleRes
    }
    fun setBackgroundColorRes(backgroundColorRes: Int): SubscriptionPlanItem {
        this.backgroundColorRes = backgroundColorRes
        return this
    }

    fun getSelectedColorRes(): Int? {
        return ColorResources.getColorStateList(context, selectedColorRes)?.defaultColor
    }
    fun setTextColorRes(textColorRes: Int): SubscriptionPlanItem {
        this.textColorRes = textColorRes
        return this
    }

    fun getStrokeColorRes(): Int? {
        return strokeColorRes
    }
    fun setIconTint(iconTint: Int): SubscriptionPlanItem {
        this.iconTint = iconTint
        return this
    }

    fun getBgColorSelectedRes(): Int? {
        return bgColorSelectedRes
    }
    fun setAccentTextColorRes(accentTextColorRes: Int): SubscriptionPlanItem {
        this.accentTextColorRes = accentTextColorRes
        return this
    }

    fun getCheckIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, checkIconRes)
    }
    fun setIconSize(iconSize: Int): SubscriptionPlanItem {
        this.iconSize = iconSize
        return this
    }

    fun setLeftIconRes(leftIconRes: Int): SubscriptionPlanItem {
        this.leftIconRes = leftIconRes
        return this
    }

    /**
     * Returns the whole ColorStateList, not only its default color as the other color getters do.
     */
    fun getTextColorStateRes(): ColorStateList? {
        return ColorResources.getColorStateList(context, textColorStateRes)
    }

    fun setRightIconRes(rightIconRes: Int): SubscriptionPlanItem {
        this.rightIconRes = rightIconRes
        return this
    }

    fun getStylers(): Array<CommentItem>? {
        return stylers
    }
    fun getBackgroundIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, backgroundIconRes)
    }

    fun getIconTintSelected(): Int? {
        return iconTintSelected
    }

    fun getBgColorBestPriceRes(): Int? {
        return bgColorBestPriceRes
    }
}

/*
 * Holds a subscription plan screen's appearance settings as resource ids and raw sizes, set
 * through setters that return the item for chaining. Most getters named with Res do not return the
 * id. Color ones turn it into the default color of a ColorResources state list, drawable ones load
 * it through GradientUtils, and the feature list turns each string id into text.
 * SubscriptionPeriod reads the background, font, stroke and text color getters to style badged
 * plans.
 */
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

class SubscriptionPlanItem(context: Context) : AbstractItem<SubscriptionPlanItem>(context) {
    /**
     * Non-null Int fields default to 0. Nullable ones stay null until set, and getters that return
     * them directly then give null.
     */
    private var titleRes: Int? = null
    private var buttonTextSize: Int? = null
    private var buttonFontRes: Int? = null
    private var accentColor: Int = 0
    private var featureRes: IntArray? = null
    /**
     * Kept in dp; getButtonCornerRadius converts it to pixels.
     */
    private var buttonCornerRadius: Float? = null
    private var fontRes: Int = 0
    private var fontSize: Int = 0
    private var featureFont: Int = 0
    private var textColorRes : Int = 0
    private var topPadding: Int = 0
    private var restoreTextSize: Int = 0
    /**
     * The only drawable id with a non-zero default, so getCheckIconRes has an icon to load even
     * when never set.
     */
    private var checkIconRes: Int = R.drawable.subs_ic_check
    private var backgroundImageRes: Int? = null
    /**
     * getComments hands back this same array.
     */
    private var comments: Array<CommentItem>? = null
    private var renewDescriptionColorRes : Int = 0
    private var featureVerticalMargin : Int? = null
    private var subtitleRes: Int? = null
    private var restoreTextColorRes: Int = 0
    private var buttonColor : Int = 0
    private var titleColorRes : Int = 0
    private var rightIconRes : Int = 0
    private var leftIconRes : Int = 0
    private var autoRenewColorRes : Int = 0
    private var subtitleTextSize : Int = 0
    private var subtitleFont : Int = 0
    private var subtitleColorRes : Int? = null
    private var featureTextColorRes : Int = 0
    private var iconTint : Int = 0
    private var strokeWidth : Int = 0
    private var buttonTextColorRes : Int = 0
    private var backgroundColorRes : Int = 0
    private var videoUri : Uri? = null
    private var videoPath : String? = null
    private var diamondIconRes : Int = 0
    private var featureHorizontalMargin : Int?= null
    private var featureDrawablePadding : Int?= null
    private var scaleType : ImageView.ScaleType= ImageView.ScaleType.FIT_START
    private var continueTextRes : Int?= null
    private var badgeTextStyle : Int = 0
    private var titleTextSize : Int = 0
    private var continueDelaySeconds : Int = 0
    private var textColorStateRes : Int = 0
    private var titleFont : Int = 0
    private var textColorBestPriceRes : Int= 0
    private var fontResBestPrice : Int = 0
    private var backgroundRes : Int = 0
    private var backgroundDrawableRes : Int = 0
    private var elevationDrawableRes : Int = 0
    private var featureTextSize : Int = 0
    private var imageRes : Int = 0
    private var priceTextSize : Int = 0

    /**
     * Every drawable getter reloads its id through GradientUtils.getDrawable on each call; nothing
     * is cached here.
     */
    fun getElevationDrawableRes(): Drawable? {
        return GradientUtils.getDrawable(context, elevationDrawableRes)
    }

    fun setElevationDrawableRes(elevationDrawableRes: Int): SubscriptionPlanItem {
        this.elevationDrawableRes = elevationDrawableRes
        return this
    }

    fun getFeatureTextColorRes(): Int? {
        // Gives the state list's default color, not the id, or null when ColorResources returns no
        // list.
        return ColorResources.getColorStateList(context, featureTextColorRes)?.defaultColor
    }

    fun getFeatureTextSize(): Int {
        return featureTextSize
    }

    fun getFeatureRes(): List<String>? {
        // Ids are resolved in the order they were set. The result is null if setFeatureRes was
        // never called and an empty list if it was called with no ids.
        return featureRes?.map { context.getString(it) }
    }

    fun getImageRes(): Drawable? {
        return GradientUtils.getDrawable(context, imageRes)
    }

    fun getBackgroundRes(): Drawable? {
        // Used by SubscriptionPeriod.getBackground for the most-popular badge, which falls back to
        // its own drawable when this is null.
        return GradientUtils.getDrawable(context, backgroundRes)
    }

    fun getFontRes(): Int {
        // A value of 0 or less makes SubscriptionPeriod.getTypeface return null for the
        // most-popular badge.
        return fontRes
    }

    fun getStrokeWidth(): Int {
        // Read by both badge branches of SubscriptionPeriod.getStrokeWidth, which ignores values
        // of 0 or less.
        return strokeWidth
    }

    fun getBackgroundColorRes(): Int? {
        return ColorResources.getColorStateList(context, backgroundColorRes)?.defaultColor
    }

    fun getTopPadding(): Int {
        return topPadding
    }

    fun getBadgeTextStyle(): Int {
        return badgeTextStyle
    }

    fun getTextColorRes(): Int? {
        // Most-popular text color. When it is null, SubscriptionPeriod.getTextColor uses its own
        // default.
        return ColorResources.getColorStateList(context, textColorRes)?.defaultColor
    }

    fun getFeatureFont(): Int {
        return featureFont
    }

    fun getFontSize(): Int {
        return fontSize
    }

    fun getIconTint(): Int? {
        return ColorResources.getColorStateList(context, iconTint)?.defaultColor
    }

    fun getRenewDescriptionColorRes(): Int? {
        return ColorResources.getColorStateList(context, renewDescriptionColorRes)?.defaultColor
    }

    fun getRestoreTextColorRes(): Int? {
        return ColorResources.getColorStateList(context, restoreTextColorRes)?.defaultColor
    }

    fun getRestoreTextSize(): Int {
        return restoreTextSize
    }

    fun getLeftIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, leftIconRes)
    }

    fun getSubtitleFont(): Int {
        return subtitleFont
    }

    fun getSubtitleTextSize(): Int {
        return subtitleTextSize
    }

    fun getSubtitleRes(): Int? {
        return subtitleRes
    }

    fun getSubtitleColorRes(): Int? {
        // Unlike the other color getters, this returns null without calling ColorResources when no
        // id was stored.
        return subtitleColorRes?.let { ColorResources.getColorStateList(context, it)?.defaultColor }
    }

    fun getTitleFont(): Int {
        return titleFont
    }

    fun getTitleTextSize(): Int {
        return titleTextSize
    }

    fun getTitleRes(): Int? {
        return titleRes
    }

    fun getTitleColorRes(): Int? {
        return ColorResources.getColorStateList(context, titleColorRes)?.defaultColor
    }

    fun getRightIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, rightIconRes)
    }

    fun getVideoPath(): String? {
        return videoPath
    }

    fun getVideoUri(): Uri? {
        return videoUri
    }

    fun getAutoRenewColorRes(): Int? {
        return ColorResources.getColorStateList(context, autoRenewColorRes)?.defaultColor
    }

    fun setAutoRenewColorRes(autoRenewColorRes: Int): SubscriptionPlanItem {
        this.autoRenewColorRes = autoRenewColorRes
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

     fun  getBackgroundImageRes() : Int? {
        // Returned as a raw id, not loaded, unlike getBackgroundRes.
        return backgroundImageRes
    }
    fun setTextColorBestPriceRes(textColorBestPriceRes: Int): SubscriptionPlanItem {
        this.textColorBestPriceRes = textColorBestPriceRes
        return this
    }

    fun getBackgroundDrawableRes(): Drawable? {
        // Best-price counterpart of getBackgroundRes in SubscriptionPeriod.getBackground.
        return GradientUtils.getDrawable(context, backgroundDrawableRes)
    }

    fun getFeatureVerticalMargin(): Int? {
        return featureVerticalMargin
    }

    /**
     * Takes a color resource id, which getButtonColor resolves later.
     */
    fun setButtonColor(buttonColor: Int): SubscriptionPlanItem {
        this.buttonColor = buttonColor
        return this
    }

    fun getFontResBestPrice(): Int {
        // Best-price counterpart of getFontRes; 0 or less means no custom typeface.
        return fontResBestPrice
    }
    fun setButtonTextColorRes(buttonTextColorRes: Int): SubscriptionPlanItem {
        this.buttonTextColorRes = buttonTextColorRes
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
        // Best-price counterpart of getTextColorRes in SubscriptionPeriod.getTextColor.
        return ColorResources.getColorStateList(context, textColorBestPriceRes)?.defaultColor
    }

    fun getContinueDelaySeconds(): Int {
        return continueDelaySeconds
    }
    fun setFeatureTextColorRes(featureTextColorRes: Int): SubscriptionPlanItem {
        this.featureTextColorRes = featureTextColorRes
        return this
    }

    /**
     * buttonColor holds a resource id; the default color of its state list is returned.
     */
    fun getButtonColor(): Int? {
        return ColorResources.getColorStateList(context, buttonColor)?.defaultColor
    }
    fun setFeatureRes(vararg featureRes: Int): SubscriptionPlanItem {
        // The vararg array is stored as given, and getFeatureRes keeps its order.
        this.featureRes = featureRes
        return this
    }
    fun getButtonCornerRadius(): Float? {
        // Converted from dp with ActivityUtils.dpToPx on each call; null while the field is null.
        return buttonCornerRadius?.let { ActivityUtils.dpToPx(context, it) }
    }
    fun setBackgroundRes(backgroundRes: Int): SubscriptionPlanItem {
        this.backgroundRes = backgroundRes
        return this
    }

    fun getContinueTextRes(): Int? {
        return continueTextRes
    }
    fun setBackgroundColorRes(backgroundColorRes: Int): SubscriptionPlanItem {
        this.backgroundColorRes = backgroundColorRes
        return this
    }

    fun getButtonTextColorRes(): Int? {
        return ColorResources.getColorStateList(context, buttonTextColorRes)?.defaultColor
    }
    fun setTextColorRes(textColorRes: Int): SubscriptionPlanItem {
        this.textColorRes = textColorRes
        return this
    }

    fun getButtonFontRes(): Int? {
        return buttonFontRes
    }
    fun setIconTint(iconTint: Int): SubscriptionPlanItem {
        this.iconTint = iconTint
        return this
    }

    fun getButtonTextSize(): Int? {
        return buttonTextSize
    }
    fun setRestoreTextColorRes(restoreTextColorRes: Int): SubscriptionPlanItem {
        this.restoreTextColorRes = restoreTextColorRes
        return this
    }

    fun getCheckIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, checkIconRes)
    }
    fun setRestoreTextSize(restoreTextSize: Int): SubscriptionPlanItem {
        this.restoreTextSize = restoreTextSize
        return this
    }

    fun setLeftIconRes(leftIconRes: Int): SubscriptionPlanItem {
        this.leftIconRes = leftIconRes
        return this
    }

    fun getTextColorStateRes(): ColorStateList? {
        // Unlike the other color getters, this returns the whole state list, so colors that change
        // with view state are kept.
        return ColorResources.getColorStateList(context, textColorStateRes)
    }

    fun setRightIconRes(rightIconRes: Int): SubscriptionPlanItem {
        this.rightIconRes = rightIconRes
        return this
    }

    fun getComments(): Array<CommentItem>? {
        return comments
    }
    fun getDiamondIconRes(): Drawable? {
        return GradientUtils.getDrawable(context, diamondIconRes)
    }

    fun getFeatureDrawablePadding(): Int? {
        return featureDrawablePadding
    }

    fun getFeatureHorizontalMargin(): Int? {
        return featureHorizontalMargin
    }
}

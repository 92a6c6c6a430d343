package app.story2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import config.RemoteConfig.Companion.getConfigs
import app.tutorial.TutorialColors
import app.utils.ColorResources
import java.lang.ref.WeakReference

/**
 * Story colours, text sizes, fonts, texts and behaviour; a null value means nothing was set for it on the Builder.
 */
@Suppress("unused")
class StorySettings(
    private var application: Application,
    private var preferences: SharedPreferences?,
    @param:DrawableRes internal var background: Int?,
    @param:ColorInt internal var titleTextColor: Int?,
    internal var titleTextSize: Int?,
    @param:ColorInt internal var textColor: Int?,
    @param:FontRes internal var titleFont: Int?,
    internal var textSize: Int?,
    @param:ColorInt internal var continueTextColor: Int?,
    @param:FontRes internal var textFont: Int?,
    @param:ColorRes private var defaultColor: Int,
    internal var continueBackground: Int?,
    @param:ColorInt internal var trackColor: Int?,
    @param:FontRes internal var continueFont: Int?,
    @param:ColorInt internal var indicatorColor: Int?,
    internal var dismissible: Boolean,
    @param:ColorInt internal var thumbnailTextColor: Int?,
    internal var thumbnailTextSize: Int?,
    internal var noAdPages: IntArray?,
    @param:StringRes internal var continueTextId: Int?,
    @param:StringRes internal var nextTextId: Int?,
    @param:StringRes internal var finishTextId: Int?
) {
    /**
     * Tutorial button color chosen by remote config; falls back to [defaultColor]
     * when the value is empty or not recognised.
     */
    val defaultTutorialColorStateList: ColorStateList?
        get() {
            // Any value not listed, including an empty string, takes the else branch and returns
            // the [defaultColor] resource early.
            val color = when (getConfigs().getString("tutorial_button_color")) {
                "white" -> TutorialColors.tutorialColorWhite
                "black" -> TutorialColors.tutorialColorBlack
                "silver" -> TutorialColors.tutorialColorSilver
                "grey" -> TutorialColors.tutorialColorGrey
                "light_gray" -> TutorialColors.tutorialColorLightGrey
                "blue" -> TutorialColors.tutorialColorBlue
                "sapphire" -> TutorialColors.tutorialColorSapphire
                "green" -> TutorialColors.tutorialColorGreen
                "purple" -> TutorialColors.tutorialColorPurple
                else -> return ColorResources.getColorStateList(application, defaultColor)
            }
            // Reached only for a recognised name; the chosen value is passed as a color resource,
            // the same way [defaultColor] is.
            return ColorResources.getColorStateList(application, color)
        }

    @ColorInt
    fun getThumbnailTextColor(): Int? = thumbnailTextColor

    fun getThumbnailTextSize(): Int? = thumbnailTextSize

    fun getBackground(): Int? = background

    fun getContinueBackground(): Int? = continueBackground

    @ColorInt
    fun getTrackColor(): Int? = trackColor

    fun getTextFont(): Int? = textFont

    fun getContinueTextId(): Int? = continueTextId

    fun getFinishTextId(): Int? = finishTextId

    fun getNextTextId(): Int? = nextTextId

    @ColorInt
    fun getIndicatorColor(): Int? = indicatorColor

    fun getContinueFont(): Int? = continueFont

    fun getTitleFont(): Int? = titleFont

    @ColorInt
    fun getContinueTextColor(): Int? = continueTextColor

    fun getTextSize(): Int? = textSize

    @ColorInt
    fun getTitleTextColor(): Int? = titleTextColor

    @ColorInt
    fun getTextColor(): Int? = textColor

    fun getTitleTextSize(): Int? = titleTextSize

    fun getNoAdPages(): IntArray? = noAdPages

    fun isDismissible(): Boolean = dismissible

    /**
     * Replaces the preferences passed to the constructor; null is accepted.
     */
    fun setPreferences(preferences: SharedPreferences?) {
        this.preferences = preferences
    }

    companion object {
        /**
         * Single shared instance with no synchronization; it stays null until a Builder's build
         * stores one.
         */
        private var instance: StorySettings? = null

        fun getInstance(): StorySettings? = instance

        /**
         * Replaces any previous instance; passing null clears it.
         */
        fun setInstance(newInstance: StorySettings?) {
            instance = newInstance
        }
    }

    class Builder(context: Application) {
        /**
         * Only the application context is held. build and the resolving setters read it through
         * get(), which returns null once it is cleared.
         */
        private val context: WeakReference<Context> = WeakReference(context.applicationContext)

        private var background: Int? = null

        @ColorInt
        private var titleTextColor: Int? = null

        private var titleTextSize: Int? = null

        @ColorInt
        private var textColor: Int? = null

        private var titleFont: Int? = null

        private var textSize: Int? = null

        @ColorInt
        private var continueTextColor: Int? = null

        /**
         * Read as the story text's font id, so it has no default: a colour id is no font.
         */
        private var textFont: Int? = null

        /**
         * A resource id, resolved each time defaultTutorialColorStateList falls back.
         */
        @ColorRes
        private var defaultColor = TutorialColors.tutorial_button_default_color

        @DrawableRes
        private var continueBackground: Int? = null

        @ColorInt
        private var trackColor: Int? = null

        private var continueFont: Int? = null

        @ColorInt
        private var indicatorColor: Int? = null

        /**
         * Settings are dismissible unless this is changed before build.
         */
        private var isDismissible = true

        @ColorInt
        private var thumbnailTextColor: Int? = null

        private var thumbnailTextSize: Int? = null

        private var noAdPages: IntArray? = null

        private var continueTextId: Int? = null

        private var nextTextId: Int? = null

        private var finishTextId: Int? = null

        /**
         * Sets up the [StorySettings] singleton using the provided parameters.
         */
        fun build() {
            // Throws when the weak reference is cleared, because the cast below fails on null
            // before the !! is reached.
            val context = context.get()
            val application = context?.applicationContext as Application
            val sharedPreferences: SharedPreferences = context!!.getSharedPreferences(
                "story_settings",
                Context.MODE_PRIVATE
            )
            setInstance(
                StorySettings(
                    application,
                    sharedPreferences,
                    background,
                    titleTextColor,
                    titleTextSize,
                    textColor,
                    titleFont,
                    textSize,
                    continueTextColor,
                    textFont,
                    defaultColor,
                    continueBackground,
                    trackColor,
                    continueFont,
                    indicatorColor,
                    isDismissible,
                    thumbnailTextColor,
                    thumbnailTextSize,
                    noAdPages,
                    continueTextId,
                    nextTextId,
                    finishTextId
                )
            )
            // Non-null here because setInstance has just stored a new object.
            val storySettings: StorySettings = getInstance()!!
            storySettings.setPreferences(sharedPreferences)
        }

        /**
         * Sets the background of the story screen.
         * @param color The drawable resource to set.
         */
        fun setBackground(@DrawableRes color: Int): Builder {
            background = color
            return this
        }

        /**
         * Sets the background of the continue button.
         * @param color The drawable resource to set.
         */
        fun setContinueBackground(@DrawableRes color: Int): Builder {
            // Kept as a resource id and not resolved here, unlike the indicator colour and the
            // font setters.
            continueBackground = color
            return this
        }

        /**
         * Sets the font of the story text.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setTextFont(@ColorRes color: Int): Builder {
            val context = context.get()
            // Resolved when called. If the context is gone, the value becomes null and replaces
            // any earlier value, including the default.
            this.textFont = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }

        /**
         * Sets the indicator colour of the progress bars.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setIndicatorColor(@ColorRes color: Int): Builder {
            val context = context.get()
            this.indicatorColor = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }

        /** Sets the story text colour. */
        fun setTextColor(@ColorRes color: Int): Builder {
            textColor = context.get()?.let { ColorResources.getColor(it, color) }
            return this
        }

        /** Sets the colour of the continue button's text. */
        fun setContinueTextColor(@ColorRes color: Int): Builder {
            continueTextColor = context.get()?.let { ColorResources.getColor(it, color) }
            return this
        }

        /** Sets the track colour of the progress bars. */
        fun setTrackColor(@ColorRes color: Int): Builder {
            trackColor = context.get()?.let { ColorResources.getColor(it, color) }
            return this
        }

        /**
         * Sets the font of the continue button.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setContinueFont(@ColorRes color: Int): Builder {
            val context = context.get()
            this.continueFont = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }

        /**
         * Sets the font of the story title.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setTitleFont(@ColorRes color: Int): Builder {
            val context = context.get()
            this.titleFont = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }
    }
}

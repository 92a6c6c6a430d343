package app.story2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import config.RemoteConfig.Companion.getConfigs
import app.tutorial.TutorialColors
import app.utils.ColorResources
import java.lang.ref.WeakReference

/**
 * Story color and behavior settings; a null color means nothing was set for it on the Builder.
 */
@Suppress("unused")
class StorySettings(
    private var application: Application,
    private var preferences: SharedPreferences?,
    @param:ColorInt internal var titleColor: Int?,
    @param:ColorInt internal var headingColor: Int?,
    @param:ColorInt internal var accentColor: Int?,
    @param:ColorInt internal var buttonBorderColor: Int?,
    @param:ColorInt internal var tintColor: Int?,
    @param:ColorInt internal var bodyTextColor: Int?,
    @param:ColorInt internal var descriptionColor: Int?,
    @param:ColorInt internal var buttonTextColor: Int?,
    @param:ColorRes private var defaultColor: Int,
    internal var closeButtonColor: Int?,
    @param:ColorInt internal var overlayColor: Int?,
    @param:ColorInt internal var counterColor: Int?,
    @param:ColorInt internal var shadowColor: Int?,
    internal var dismissible: Boolean,
    @param:ColorInt internal var skipButtonColor: Int?,
    @param:ColorInt internal var nextButtonColor: Int?,
    internal var dotColors: IntArray?,
    @param:ColorInt internal var iconColor: Int?,
    @param:ColorInt internal var progressColor: Int?,
    @param:ColorInt internal var arrowColor: Int?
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
    fun getSkipButtonColor(): Int? = skipButtonColor

    @ColorInt
    fun getNextButtonColor(): Int? = nextButtonColor

    @ColorInt
    fun getTitleColor(): Int? = titleColor

    fun getCloseButtonColor(): Int? = closeButtonColor

    @ColorInt
    fun getOverlayColor(): Int? = overlayColor

    @ColorInt
    fun getButtonTextColor(): Int? = buttonTextColor

    @ColorInt
    fun getIconColor(): Int? = iconColor

    @ColorInt
    fun getArrowColor(): Int? = arrowColor

    @ColorInt
    fun getProgressColor(): Int? = progressColor

    @ColorInt
    fun getShadowColor(): Int? = shadowColor

    @ColorInt
    fun getCounterColor(): Int? = counterColor

    @ColorInt
    fun getTintColor(): Int? = tintColor

    @ColorInt
    fun getDescriptionColor(): Int? = descriptionColor

    @ColorInt
    fun getBodyTextColor(): Int? = bodyTextColor

    @ColorInt
    fun getHeadingColor(): Int? = headingColor

    @ColorInt
    fun getButtonBorderColor(): Int? = buttonBorderColor

    @ColorInt
    fun getAccentColor(): Int? = accentColor

    fun getDotColors(): IntArray? = dotColors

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
         * Returns the same nullable value as getInstance and does not throw when unset.
         */
        fun requireInstance(): StorySettings? = getInstance()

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

        @ColorInt
        private var titleColor: Int? = null

        @ColorInt
        private var headingColor: Int? = null

        @ColorInt
        private var accentColor: Int? = null

        @ColorInt
        private var buttonBorderColor: Int? = null

        @ColorInt
        private var tintColor: Int? = null

        @ColorInt
        private var bodyTextColor: Int? = null

        @ColorInt
        private var descriptionColor: Int? = null

        /**
         * Read as the story text's font id, so it has no default: a colour id is no font.
         */
        private var buttonTextColor: Int? = null

        /**
         * A resource id, resolved each time defaultTutorialColorStateList falls back.
         */
        @ColorRes
        private var defaultColor = TutorialColors.tutorial_button_default_color

        @ColorRes
        private var closeButtonColor: Int? = null

        @ColorInt
        private var overlayColor: Int? = null

        @ColorInt
        private var counterColor: Int? = null

        @ColorInt
        private var shadowColor: Int? = null

        /**
         * Settings are dismissible unless this is changed before build.
         */
        private var isDismissible = true

        @ColorInt
        private var skipButtonColor: Int? = null

        @ColorInt
        private var nextButtonColor: Int? = null

        private var dotColors: IntArray? = null

        @ColorInt
        private var iconColor: Int? = null

        @ColorInt
        private var progressColor: Int? = null

        @ColorInt
        private var arrowColor: Int? = null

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
                    titleColor,
                    headingColor,
                    accentColor,
                    buttonBorderColor,
                    tintColor,
                    bodyTextColor,
                    descriptionColor,
                    buttonTextColor,
                    defaultColor,
                    closeButtonColor,
                    overlayColor,
                    counterColor,
                    shadowColor,
                    isDismissible,
                    skipButtonColor,
                    nextButtonColor,
                    dotColors,
                    iconColor,
                    progressColor,
                    arrowColor
                )
            )
            // Non-null here because setInstance has just stored a new object.
            val storySettings: StorySettings = getInstance()!!
            storySettings.setPreferences(sharedPreferences)
        }

        /**
         * Sets the title color for the story settings.
         * @param color The title color to set.
         */
        fun setTitleColor(@ColorInt color: Int): Builder {
            titleColor = color
            return this
        }

        /**
         * Sets the close button color for the story settings.
         * @param color The close button color to set.
         */
        fun setCloseButtonColor(@ColorRes color: Int): Builder {
            // Kept as a resource id and not resolved here, unlike the shadow, counter, tint and
            // button text setters.
            closeButtonColor = color
            return this
        }

        /**
         * Sets the text color for buttons in the story settings.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setButtonTextColor(@ColorRes color: Int): Builder {
            val context = context.get()
            // Resolved when called. If the context is gone, the value becomes null and replaces
            // any earlier value, including the default.
            this.buttonTextColor = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }

        /**
         * Sets the shadow color for the story settings.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setShadowColor(@ColorRes color: Int): Builder {
            val context = context.get()
            this.shadowColor = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }

        /** Sets the story text colour. */
        fun setButtonBorderColor(@ColorRes color: Int): Builder {
            buttonBorderColor = context.get()?.let { ColorResources.getColor(it, color) }
            return this
        }

        /** Sets the colour of the continue button's text. */
        fun setDescriptionColor(@ColorRes color: Int): Builder {
            descriptionColor = context.get()?.let { ColorResources.getColor(it, color) }
            return this
        }

        /** Sets the track colour of the progress bars. */
        fun setOverlayColor(@ColorRes color: Int): Builder {
            overlayColor = context.get()?.let { ColorResources.getColor(it, color) }
            return this
        }

        /**
         * Sets the counter color for the story settings.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setCounterColor(@ColorRes color: Int): Builder {
            val context = context.get()
            this.counterColor = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }

        /**
         * Sets the tint color for the story settings.
         * @param color The color resource to resolve; the value becomes null when the context is gone.
         */
        fun setTintColor(@ColorRes color: Int): Builder {
            val context = context.get()
            this.tintColor = if (context != null) ColorResources.getColor(context, color) else null
            return this
        }
    }
}

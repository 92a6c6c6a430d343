/*
 * Holds the rate prompt's look as one process-wide instance that RatingConfig creates, and
 * getInstance returns null until then. Only the title colour and the yes-button drawable carry
 * values; the other getters always give 0 or null. The threshold and the enable switch are read
 * from RemoteConfig on every access, so a fetched change applies without rebuilding anything.
 */
package rate

import android.graphics.drawable.Drawable
import config.RemoteConfig

/**
 * The look of the rate prompt, set once by RatingConfig. A resource id of 0 and a null drawable mean
 * "use the dialog's default".
 */
class RateConfig internal constructor(
    private val titleColor: Int,
    private var yesButtonDrawable: Drawable?
) {
    fun getTitleResId(): Int = 0

    fun getDialogBackgroundResId(): Int = 0

    fun getEmptyStarResId(): Int = 0

    fun getFilledStarResId(): Int = 0

    fun getStarImages(): IntArray? = null

    fun getYesButtonDrawable(): Drawable? = yesButtonDrawable

    fun setYesButtonDrawable(drawable: Drawable?) {
        yesButtonDrawable = drawable
    }

    fun getYesButtonResId(): Int = 0

    fun getNoButtonDrawable(): Drawable? = null

    fun getNoButtonResId(): Int = 0

    fun getTitleColor(): Int = titleColor

    fun getImageResId(): Int = 0

    companion object {
        private var instance: RateConfig? = null

        /** Ratings at or above this go on to the store; below it they count as feedback. */
        val rateThreshold: Float
            get() = RemoteConfig.getConfig().getLong("min_rate_limit_to_go_store").toFloat()

        /** Whether the prompt may show when it is not forced. */
        val isEnabled: Boolean
            get() = RemoteConfig.getConfig().getBoolean("rate_enable")

        @JvmStatic
        fun getInstance(): RateConfig? = instance

        /**
         * Replaces any earlier instance; being internal, only this module can install one.
         */
        internal fun setInstance(config: RateConfig) {
            instance = config
        }
    }
}

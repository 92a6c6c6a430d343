/*
 * Builder collects the button colours and the text colour; build turns them into a RateConfig and
 * installs it as the shared instance.
 */
package rating

import android.app.Application
import app.utils.GradientUtils
import rate.RateConfig

/** Sets up the rate prompt at start-up: its yes-button gradient and its text colour. */
class RatingConfig private constructor() {
    class Builder(private val application: Application) {
        private var buttonStartColor = 0
        private var buttonEndColor = 0
        private var descriptionColor = 0

        fun setButtonColors(startColor: Int, endColor: Int): Builder {
            buttonStartColor = startColor
            buttonEndColor = endColor
            return this
        }

        fun setDescriptionColor(color: Int): Builder {
            descriptionColor = color
            return this
        }

        fun build() {
            // A start colour of 0 means no gradient: the yes button stays null, which is the
            // dialog default, and the end colour is then ignored.
            val yesButton = if (buttonStartColor == 0) null else GradientUtils.createGradientDrawable(
                application, 100f, buttonStartColor, buttonEndColor
            )
            RateConfig.setInstance(RateConfig(descriptionColor, yesButton))
        }
    }
}

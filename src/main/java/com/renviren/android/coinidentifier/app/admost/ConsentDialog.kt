/*
 * Holds the look of the consent dialog as seven colour and icon values. Builder collects them, and
 * its build stores the result as the single shared instance instead of returning it.
 */
package com.renviren.android.coinidentifier.app.admost

import android.app.Application

/** The colours and lock icon of the consent dialog, set once at start-up. */
class ConsentDialog private constructor(
    val positiveButtonColor: Int,
    val negativeButtonColor: Int,
    val titleColor: Int,
    val firstTextColor: Int,
    val secondTextColor: Int,
    val checkboxColor: Int,
    val lockIcon: Int
) {
    /**
     * Every setter returns the builder so calls chain, and any value that is never set stays 0.
     */
    class Builder(private val application: Application) {
        private var positiveButtonColor = 0
        private var negativeButtonColor = 0
        private var titleColor = 0
        private var firstTextColor = 0
        private var secondTextColor = 0
        private var checkboxColor = 0
        private var lockIcon = 0

        fun setButtonColors(positive: Int, negative: Int) = apply {
            positiveButtonColor = positive
            negativeButtonColor = negative
        }

        fun setTitleColor(color: Int) = apply { titleColor = color }

        fun setFirstTextColor(color: Int) = apply { firstTextColor = color }

        fun setSecondTextColor(color: Int) = apply { secondTextColor = color }

        fun setCheckboxColor(color: Int) = apply { checkboxColor = color }

        fun setLockIcon(icon: Int) = apply { lockIcon = icon }

        /**
         * Returns nothing: each call builds from the builder's current values and replaces the
         * instance kept in the companion, so the last build wins.
         */
        fun build() {
            instance = ConsentDialog(
                positiveButtonColor, negativeButtonColor, titleColor, firstTextColor, secondTextColor,
                checkboxColor, lockIcon
            )
        }
    }

    companion object {
        private var instance: ConsentDialog? = null
    }
}

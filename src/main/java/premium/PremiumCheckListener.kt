/*
 * Callback through which a premium check hands its result to whoever started it.
 */
package premium

interface PremiumCheckListener {
    /** hasPremium is null when the state could not be told. */
    fun onPremiumChecked(hasPremium: Boolean?)
}

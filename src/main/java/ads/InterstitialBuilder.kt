/*
 * Collects an AdConfig and an optional revenue listener; build then creates the InterstitialAd
 * from them.
 */
package ads

import android.app.Activity

class InterstitialBuilder(private val activity: Activity) {
    /**
     * Must be set before build, whose !! throws NullPointerException while it is null.
     */
    private var adConfig: AdConfig? = null
    private var revenueListener: RevenueListener? = null

    fun setAdConfig(adConfig: AdConfig): InterstitialBuilder {
        this.adConfig = adConfig
        return this
    }

    fun setRevenueListener(listener: RevenueListener): InterstitialBuilder {
        revenueListener = listener
        return this
    }

    /** Builds the ad and starts loading it. */
    fun build(): InterstitialAd = InterstitialAd(activity, adConfig!!, revenueListener)

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface RevenueListener {
        /** cpm is the revenue of this one impression, in USD. */
        fun onRevenue(zoneId: String, ad: admost.sdk.AdMostInterstitial, network: String, cpm: Double?)
    }
}

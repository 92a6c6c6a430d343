package ads

import admost.sdk.AdMostInterstitial
import admost.sdk.base.AdMost
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.util.Log
import config.RemoteConfig
import premium.AdDebug

/**
 * One interstitial placement. show() runs the action after the ad closes, or at once when no ad
 * shows: premium users, a switched-off placement, no consent, a request skipped by the frequency
 * rule, or an ad that is not loaded yet.
 */
class InterstitialAd internal constructor(
    activity: Activity,
    private val adConfig: AdConfig,
    private val revenueListener: InterstitialBuilder.RevenueListener?
) : AdMostAdListener {
    private var placement: String? = null
    private var afterAd: Runnable? = null
    private var ecpm = 0
    private var requests = 0L
    private val ad = AdMostInterstitial(activity, adConfig.getZoneId(), this)

    init {
        ad.refreshAd(false)
    }

    fun setPlacement(placement: String?): InterstitialAd {
        this.placement = placement
        return this
    }

    /**
     * frequencyKey names the remote-config value N: without force, only every N-th request shows an
     * ad, the first one included.
     */
    fun show(frequencyKey: String, afterAd: Runnable?, force: Boolean) {
        val frequency = RemoteConfig.getConfig().getLong(frequencyKey).coerceAtLeast(1)
        val request = requests++
        val blocked = AdDebug.isPremium() || !adConfig.isEnabled() || !AdMost.getInstance().canRequestAds()
        if (blocked || (!force && request % frequency != 0L) || !ad.isLoaded) {
            if (!ad.isLoaded) ad.refreshAd(false)
            afterAd?.run()
            return
        }
        this.afterAd = afterAd
        ad.show(placement)
    }

    override fun onReady(network: String, ecpm: Int) {
        this.ecpm = ecpm
    }

    override fun onFail(errorCode: Int) {
        Log.w("MYM_Interstitial", "load failed: $errorCode")
    }

    override fun onShown(network: String) {
        revenueListener?.onRevenue(ad.zoneId, ad, network, ecpm / 100.0 / 1000.0)
    }

    override fun onDismiss(message: String) {
        val action = afterAd
        afterAd = null
        ad.refreshAd(false)
        action?.run()
    }
}

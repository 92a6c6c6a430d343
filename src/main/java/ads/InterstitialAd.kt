/*
 * Wraps one interstitial unit, which starts loading when built and loads again after each close or
 * whenever a show finds it unloaded. show applies the block checks and a frequency counter. It
 * then either shows the ad and keeps the action until onDismiss, or runs the action at once.
 * showWhenLoaded parks its call in pendingShow and pendingAction until onReady or onFail settles
 * it.
 */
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
    private val activity: Activity,
    private val adConfig: AdConfig,
    private val revenueListener: InterstitialBuilder.RevenueListener?
) : AdMostAdListener {
    private var placement: String? = null
    private var afterAd: Runnable? = null
    private var ecpm = 0
    /**
     * Counts every show() call, whether it showed, was blocked or was forced.
     */
    private var requests = 0L
    /** A show waiting for the load (showWhenLoaded), and its action, which runs alone if the load fails. */
    private var pendingShow: Runnable? = null
    private var pendingAction: Runnable? = null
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
        // A value of 0 or below becomes 1, so every request passes the frequency test.
        val frequency = RemoteConfig.getConfig().getLong(frequencyKey).coerceAtLeast(1)
        // Post-increment, so the first call tests 0. With N = 3, calls 0, 3 and 6 show, while 1,
        // 2, 4 and 5 run the action at once.
        val request = requests++
        if (isBlocked() || (!force && request % frequency != 0L) || !ad.isLoaded) {
            // A new load starts only when no ad is ready; the action still runs now rather than
            // waiting for it.
            if (!ad.isLoaded) ad.refreshAd(false)
            afterAd?.run()
            return
        }
        this.afterAd = afterAd
        ad.show(placement)
    }

    /**
     * As show(), for an ad built just before: it shows once its load completes (at once if it is
     * loaded already), and the action runs without it when the load fails. Nothing shows once the
     * activity is finishing.
     */
    fun showWhenLoaded(frequencyKey: String, afterAd: Runnable, force: Boolean) {
        if (ad.isLoaded || isBlocked()) {
            show(frequencyKey, afterAd, force)
            return
        }
        // A second call before the load completes replaces the earlier pending show and action.
        pendingShow = Runnable { show(frequencyKey, afterAd, force) }
        pendingAction = afterAd
    }

    private fun isBlocked() = AdDebug.isPremium() || !adConfig.isEnabled() || !AdMost.getInstance().canRequestAds()

    override fun onReady(network: String, ecpm: Int) {
        this.ecpm = ecpm
        val waiting = pendingShow ?: return
        pendingShow = null
        pendingAction = null
        // The show still re-checks blocking and frequency, so it may only run the action. If the
        // activity is finishing, the show and its action are both dropped.
        if (!activity.isFinishing) waiting.run()
    }

    override fun onFail(errorCode: Int) {
        Log.w("MYM_Interstitial", "load failed: $errorCode")
        val action = pendingAction ?: return
        pendingShow = null
        pendingAction = null
        action.run()
    }

    override fun onShown(network: String) {
        // The ecpm saved in onReady is scaled here: 250 is reported as 250 / 100 / 1000 = 0.0025.
        revenueListener?.onRevenue(ad.zoneId, ad, network, ecpm / 100.0 / 1000.0)
    }

    override fun onDismiss(message: String) {
        val action = afterAd
        // Cleared before it runs, so a later dismiss cannot run the same action again.
        afterAd = null
        ad.refreshAd(false)
        action?.run()
    }
}

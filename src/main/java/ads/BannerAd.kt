/*
 * Fills one LinearLayout with a banner. showIn empties the container and checks whether an ad may
 * show. If one may, it starts a banner load whose listener puts the loaded view in the container,
 * or hides the container on failure.
 */
package ads

import admost.sdk.AdMostView
import admost.sdk.base.AdMost
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import config.RemoteConfig
import premium.AdDebug

/**
 * One banner placement. The container shows the ad network's banner, and stays empty and hidden
 * for a premium user, while ads are off or the placement is switched off, or without consent.
 */
class BannerAd(private val activity: Activity, private val adConfig: AdConfig) {

    fun showIn(container: LinearLayout) {
        container.removeAllViews()
        // The checks run in the order premium, global ad switch, placement switch, consent; the
        // first that fails hides the container without any load.
        if (AdDebug.isPremium() || !RemoteConfig.areAdsEnabled() || !adConfig.isEnabled() || !AdMost.getInstance().canRequestAds()) {
            container.visibility = View.GONE
            return
        }
        AdMostView(activity, adConfig.getZoneId(), object : AdMostView.BannerListener {
            override fun onReady(network: String, ecpm: Int, adView: View) {
                // Clearing again keeps at most one banner in the container if onReady runs more
                // than once.
                container.removeAllViews()
                container.addView(adView)
                container.visibility = View.VISIBLE
            }

            override fun onFail(errorCode: Int) {
                Log.w("MYM_Banner", "banner failed: $errorCode")
                container.visibility = View.GONE
            }
        }).load()
    }
}

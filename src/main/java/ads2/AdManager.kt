/*
 * Process-wide bridge that holds one interstitial and banner listener and one native listener, set
 * by AdModule constructors, and forwards show requests to them. Each setter replaces the previous
 * listener, so the most recently registered one receives all calls. With no listener, banner and
 * native requests do nothing.
 */
package ads2

import ads2.AdModule.AdListener
import ads2.AdModule.NativeAdListener
import android.app.Activity
import android.widget.LinearLayout
import java.io.Serializable

/**
 * Gets ads function from app
 */

@Suppress("unused")
object AdManager : Serializable {

    private var interstitialListener: AdListener? = null
    private var nativeListener: NativeAdListener? = null

    // ------- app -> ads ----------
    fun setAdListener(listener: AdListener?) {
        interstitialListener = listener
    }

    fun setNativeListener(listener: NativeAdListener?) {
        nativeListener = listener
    }


    // ------- ads -> app ----------
    fun showInterstitial(
        placement: String?,
        runnable: Runnable?,
        unitId: String?,
        forceToShow: Boolean
    ) {
        // Without a listener the continuation runs at once, so callers waiting on the interstitial
        // still proceed.
        if (interstitialListener != null) {
            interstitialListener!!.showInterstitial(placement, runnable, unitId, forceToShow)
        } else runnable?.run()
    }

    fun showBottomBanner(activity: Activity?, container: LinearLayout?) {
        interstitialListener?.showBottomBanner(activity, container)
    }

    fun showTopBanner(activity: Activity?, container: LinearLayout?) {
        interstitialListener?.showTopBanner(activity, container)
    }

    fun showNativeAd(activity: Activity?, container: LinearLayout?) {
        nativeListener?.showNativeAd(activity, container)
    }
}

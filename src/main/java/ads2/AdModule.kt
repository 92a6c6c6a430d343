/*
 * Base class for a feature's ad entry points: each show method first checks the named unit against
 * a remote-config boolean and, if allowed, forwards to AdManager, which hands off to the
 * registered listener. Constructing a module registers its listeners on the shared AdManager and
 * replaces whatever an earlier module set, so the last constructed module's listeners serve every
 * module. When a unit is switched off, interstitials run their continuation directly and banner or
 * native containers are hidden.
 */
package ads2

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import config.RemoteConfig
import java.io.Serializable

@Suppress("unused")
abstract class AdModule : Serializable {

    private val interstitialUnit: AdConfig?
    private val nativeUnit: AdUnit?
    private val moduleName: String

    interface NativeAdListener : Serializable{
        fun showNativeAd(activity: Activity?, container: LinearLayout?)
    }

    interface AdListener : Serializable{
        fun showBottomBanner(activity: Activity?, container: LinearLayout?)
        fun showTopBanner(activity: Activity?, container: LinearLayout?)

        /**
         * Shows interstitial
         */
        fun showInterstitial(
            placement: String?,
            runnable: Runnable?,
            adUnit: String?,
            force: Boolean
        )
    }

    /**
     * Sets both AdManager listeners, and a null argument clears that listener.
     */
    constructor(
        moduleName: String,
        listener: AdListener? = null,
        intersUnit: AdConfig? = null,
        nativeListener: NativeAdListener? = null,
        nativeUnit: AdUnit? = null
    ) {
        // ---set connector----
        AdManager.setNativeListener(nativeListener)
        AdManager.setAdListener(listener)

        this.moduleName = moduleName
        this.nativeUnit = nativeUnit
        this.interstitialUnit = intersUnit
    }

    /**
     * Replaces only the native listener; any interstitial listener registered earlier stays in
     * AdManager.
     */
    constructor(moduleName: String, listener: NativeAdListener?, nativeUnit: AdUnit?) {
        AdManager.setNativeListener(listener)
        this.moduleName = moduleName
        this.nativeUnit = nativeUnit
        this.interstitialUnit = null
    }

    /**
     * An empty name counts as disabled; otherwise the unit shows only when remote config holds
     * true under that exact key, and a false value is logged.
     */
    private fun shouldShowAds(unitName: String, tag: String): Boolean {
        if (TextUtils.isEmpty(unitName)) return false
        if (!RemoteConfig.getConfig().getBoolean(unitName)) {
            Log.w("MyM_$tag", "$unitName false, display:no")
            return false
        }
        return true
    }

    fun showInterstitial(
        runnable: Runnable?,
        placement: String?,
        adUnit: String? = null,
        force: Boolean = false
    ) {
        var unitId: String? = adUnit

        // For module name home, an empty or null adUnit becomes m_home_int.
        val defaultId = "m_" + moduleName + "_int"
        if (TextUtils.isEmpty(adUnit)) unitId = defaultId

        // check its ads unit has been disabled
        if (interstitialUnit != null) {
            val unitName = interstitialUnit.interstitialUnitName
            // A null unit name skips the check and the ad is requested; a disabled unit runs the
            // continuation here so the caller's flow still goes on.
            if (unitName != null && !shouldShowAds(unitName, "INTERS")) {
                runnable?.run()
                return
            }
        }

        AdManager.showInterstitial(placement, runnable, unitId, force)
    }

    fun showInterstitialSimple(runnable: Runnable?, placement: String?, force: Boolean) {
        showInterstitial(runnable, placement, null, force)
    }

    /**
     * Shows ad on bottom
     */
    fun showBottomBanner(activity: Activity?, container: LinearLayout?) {
        var adShow = true
        if (interstitialUnit != null) {
            val unitName = interstitialUnit.bottomBannerUnitName
            // A null name means no gate, but an empty string fails shouldShowAds and hides the
            // container.
            adShow = unitName == null || shouldShowAds(unitName, "BOTTOM")
        }

        if (adShow) {
            AdManager.showBottomBanner(activity, container)
        } else container?.visibility = View.GONE
    }

    /**
     * Shows ad on top
     */
    fun showTopBanner(activity: Activity?, container: LinearLayout?) {
        var adShow = true
        if (interstitialUnit != null) {
            val unitName = interstitialUnit.topBannerUnitName
            adShow = unitName == null || shouldShowAds(unitName, "TOP")
        }

        if (adShow) {
            AdManager.showTopBanner(activity, container)
        } else container?.visibility = View.GONE
    }

    /**
     * Shows native ad
     */
    fun showNativeAd(activity: Activity?, container: LinearLayout?) {
        var adShow = true
        if (nativeUnit != null) {
            val unitName = nativeUnit.adUnitId
            // Same gating as the banners, keyed on the native unit's id instead of an AdConfig
            // name.
            adShow = unitName == null || shouldShowAds(unitName, "NATIVE")
        }
        if (adShow) {
            AdManager.showNativeAd(activity, container)
        } else container?.visibility = View.GONE
    }
}

/*
 * Start screen built on BaseStartActivity. It gives the base class the app open ad zone, ad SDK
 * start-up, consent forwarding, revenue tracking, the subscription manager and the splash look. It
 * also names MainActivity and TutorialActivity as the screens to open next. The native ad binding,
 * optional config and splash-shown hooks do nothing.
 */
package com.renviren.android.coinidentifier.app.activities

import ads.AdConfig
import ads2.NativeAdPlaceholder
import ads2.ValueCallback
import android.annotation.SuppressLint
import android.os.Bundle
import com.renviren.android.coinidentifier.app.MyApplication
import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.admost.AdMostConsent
import com.renviren.android.coinidentifier.app.admost.AdMostHelper
import com.renviren.android.coinidentifier.app.admost.AdMostZoneConfig
import com.renviren.android.coinidentifier.app.core.activities.BaseStartActivity
import app.core.CpmTracker
import systembars.SystemBars
import app.tutorial2.TutorialBackgroundBuilder

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseStartActivity() {

    /**
     * Passes the consent outcome to the AdMost SDK so its ad requests follow it, and to Adjust.
     */
    override fun applyAdConsent(canRequestAds: Boolean) {
        AdMostConsent.applyConsent(canRequestAds)
    }

    override fun getAppOpenAdConfig(): AdConfig {
        // The app open ad is gated by the app_open_start_enable key and uses the app open zone id.
        return AdMostZoneConfig("app_open_start_enable")
            .setZoneIds("admost_app_id", "app_open_inters_zone_id")
    }

    override fun getRevenueCallback(): ValueCallback {
        // Each revenue value is forwarded to CpmTracker with this activity as context.
        return ValueCallback { CpmTracker.trackRevenue(this, it) }
    }

    override fun getMainActivityClass() = MainActivity::class.java

    override fun getTutorialActivityClass() = TutorialActivity::class.java

    /**
     * Uses ?. so null comes back when the application instance is not set; the manager itself is
     * created by getPurchases on first use.
     */
    override fun getSubscriptionProvider() = MyApplication.getInstance()?.getPurchases()

    override fun initAdSdk(onSuccess: Runnable) {
        // onSuccess is handed unchanged to AdMostHelper.initialize together with the app id name.
        AdMostHelper.initialize(this, "admost_app_id", onSuccess)
    }

    override fun getOptionalConfig(): Nothing? = null

    override fun bindNativeAd(nativeViewPlaceholder: NativeAdPlaceholder<*>?) {}

    override fun onSplashShown() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate has done its work.
        SystemBars.setSystemBarColor(this, android.R.color.transparent, true)
    }

    override fun getSplashConfig(): TutorialBackgroundBuilder {
        // The icon tint and ripple both use the splash text colour, and the gradient is
        // transparent.
        return TutorialBackgroundBuilder(this)
            .setIconDrawable(R.drawable.splash_img)
            .setGradientColors(android.R.color.transparent)
            .setTitleTextColor(R.color.app_color_splash_text)
            .setTitleTextSize(24)
            .setTitleFont(R.font.bergentext_regular)
            .setFilled(true)
            .setBordered(true)
            .setShadowEnabled(true)
            .setIconTint(R.color.app_color_splash_text)
            .setRippleColor(R.color.app_color_splash_text)
    }


}

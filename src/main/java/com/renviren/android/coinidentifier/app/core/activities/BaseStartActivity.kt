/*
 * Runs the launch sequence: splash styling, a premium check, consent, ad SDK start-up and the
 * app-open ad. It ends in exactly one jump to the tutorial or the main screen. Every route ends in
 * openNextScreen, which the nextScreenOpened flag lets act only once. An 8-second fallback posted
 * on handler covers any route that never calls back. Subclasses supply the ad, consent and screen
 * choices through the abstract methods.
 */
package com.renviren.android.coinidentifier.app.core.activities

import ads.AdConfig
import ads.InterstitialBuilder
import ads2.ConfigReceiver
import ads2.GoogleConsent
import ads2.NativeAdPlaceholder
import ads2.ValueCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import app.tutorial2.TutorialBackgroundBuilder
import com.google.android.ump.UserMessagingPlatform
import com.renviren.android.coinidentifier.app.R
import premium.AdDebug
import startup.StartupModule

/**
 * The splash screen: it shows the splash styled by getSplashConfig, checks premium, asks for
 * consent, starts the ad SDK and shows the app-open ad (not for premium users), then opens the
 * tutorial on the first run and the main screen on later runs. The next screen is reached on every
 * path, also when consent, the ad SDK or the network fail (at the latest after NEXT_SCREEN_TIMEOUT).
 */
abstract class BaseStartActivity : AppCompatActivity() {
    /**
     * Runs the fallback timer on the main thread; all its callbacks are removed once the next
     * screen opens or the activity is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first openNextScreen call; later calls from the timer, the ad or the premium path
     * do nothing.
     */
    private var nextScreenOpened = false

    /**
     * Receives the consent platform's canRequestAds answer before the ad SDK starts.
     */
    abstract fun applyAdConsent(canRequestAds: Boolean)

    abstract fun getAppOpenAdConfig(): AdConfig

    abstract fun getRevenueCallback(): ValueCallback

    abstract fun getMainActivityClass(): Class<out Activity>

    abstract fun getTutorialActivityClass(): Class<out Activity>

    /**
     * Called in onCreate only for its side effect; the returned value is not used.
     */
    abstract fun getSubscriptionProvider(): ConfigReceiver?

    abstract fun initAdSdk(onSuccess: Runnable)

    abstract fun getOptionalConfig(): Any?

    abstract fun bindNativeAd(nativeViewPlaceholder: NativeAdPlaceholder<*>?)

    abstract fun onSplashShown()

    abstract fun getSplashConfig(): TutorialBackgroundBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_splash)
        applySplashConfig(getSplashConfig())
        onSplashShown()
        // The fallback: if consent or ads stall, the next screen still opens 8 seconds after
        // start.
        handler.postDelayed({ openNextScreen() }, NEXT_SCREEN_TIMEOUT)
        // Building the provider refreshes the stored premium state.
        getSubscriptionProvider()
        // Premium users skip consent and ads and leave at once.
        if (AdDebug.isPremium()) {
            openNextScreen()
            return
        }
        // The first callback forwards the consent result and starts the ad SDK; the app-open ad is
        // tried only once initAdSdk runs its success callback.
        GoogleConsent.requestConsent({
            applyAdConsent(UserMessagingPlatform.getConsentInformation(this).canRequestAds())
            initAdSdk { showAppOpenAd() }
        }, this, false, object : GoogleConsent.ConsentHelper.ConsentSuccessListener {
            override fun onSuccess(canRequestAds: Boolean) {}
        }, object : GoogleConsent.ConsentHelper.ConsentFailureListener {
            override fun onFailure(errorCode: Int, message: String) {
                // A failure is only logged, and the fallback timer still moves the user on.
                Log.w(TAG, "consent failed: $errorCode $message")
            }
        })
    }

    /** The splash look: background, tinted icon, and the app name in the configured size and font. */
    private fun applySplashConfig(config: TutorialBackgroundBuilder) {
        config.getBackground()?.let { findViewById<android.view.View>(R.id.splash_root).background = it }
        findViewById<ImageView>(R.id.splash_icon).apply {
            setImageDrawable(config.getIconDrawable())
            // Treats a tint of 0, a font of 0 and a size of 0 or less as unset, which keeps the
            // layout's own values.
            if (config.getIconTint() != 0) setColorFilter(config.getIconTint())
        }
        findViewById<TextView>(R.id.splash_title).apply {
            setTextColor(config.getTitleTextColor())
            if (config.getTitleTextSize() > 0) textSize = config.getTitleTextSize().toFloat()
            if (config.getTitleFont() != 0) typeface = ResourcesCompat.getFont(this@BaseStartActivity, config.getTitleFont())
            // Adds a soft shadow 2 px below the text with a 4 px blur.
            if (config.isShadowEnabled()) setShadowLayer(4f, 0f, 2f, 0x66000000)
        }
    }

    private fun showAppOpenAd() {
        // The fallback may already have left the splash while the SDK was starting.
        if (nextScreenOpened) return
        val config = getAppOpenAdConfig()
        // Shows no ad for premium users or a disabled placement.
        if (AdDebug.isPremium() || !config.isEnabled()) {
            openNextScreen()
            return
        }
        // The revenue listener forwards only the cpm, and the callback given to showWhenLoaded
        // opens the next screen.
        InterstitialBuilder(this)
            .setAdConfig(config)
            .setRevenueListener { _, _, _, cpm -> getRevenueCallback().onValue(cpm) }
            .build()
            .setPlacement("app_open_start")
            .showWhenLoaded("inters_frequency_key", { openNextScreen() }, true)
    }

    private fun openNextScreen() {
        // isFinishing also blocks a start once the activity is already closing.
        if (nextScreenOpened || isFinishing) return
        nextScreenOpened = true
        // Drops the pending fallback so it cannot fire later.
        handler.removeCallbacksAndMessages(null)
        val startup = StartupModule.getInstance()
        // Without a StartupModule the main screen is chosen. The first run is marked done before
        // the tutorial starts, so the next launch goes to the main screen even if the tutorial is
        // left early.
        val next = if (startup != null && startup.isFirstRun()) {
            startup.setFirstRunDone()
            getTutorialActivityClass()
        } else {
            getMainActivityClass()
        }
        startActivity(Intent(this, next))
        // finish takes the splash off the back stack.
        finish()
    }

    override fun onDestroy() {
        // Removes any pending timer so it does not run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private companion object {
        const val TAG = "MYM_Splash"
        /**
         * In milliseconds, so 8 seconds.
         */
        const val NEXT_SCREEN_TIMEOUT = 8000L
    }
}

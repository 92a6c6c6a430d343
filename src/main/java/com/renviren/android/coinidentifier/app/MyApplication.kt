/*
 * Sets up the app's shared state once per process. onCreate first publishes the instance through
 * the companion getter and opens the private settings preferences. It then runs a fixed sequence
 * of builders for remote config, notifications, rating, consent, startup and feature settings, and
 * calls initAdjust last. The subscription manager is not built in onCreate: getPurchases creates
 * it on first use, styled by buildPaywallConfig, and caches it in purchases. Other classes reach
 * all of this through getInstance, which stays null until onCreate has run.
 */
package com.renviren.android.coinidentifier.app

import app.analytics.AdjustHelper
import android.content.Context
import android.content.SharedPreferences
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.coins.CoinSettings
import com.renviren.android.coinidentifier.app.activities.SplashActivity
import com.renviren.android.coinidentifier.app.admost.ConsentDialog
import com.renviren.android.coinidentifier.app.periodicnotification.PeriodicNotificationBuilder
import app.core.RemoteConfig
import app.gps.GpsState
import prefs.PrefsProvider
import rating.RatingConfig
import remoteconfig.RemoteConfigSetup
import startup.StartupModule
import app.story2.StorySettings
import app.subscription.SubscriptionManager
import app.subscription.SubscriptionPlanItem
import app.weather.res.WeatherNotification

class MyApplication : MultiDexApplication() {

    /**
     * Assigned in onCreate from the settings_name file in private mode, so getPreferences returns
     * null before that.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Built lazily by getPurchases; after the first call it holds the one manager used for the
     * rest of the process.
     */
    private var purchases: SubscriptionManager? = null

    /**
     * Called only from getPurchases when the manager is first created. Each setter returns the
     * builder, so the chain yields one SubscriptionPlanItem holding every paywall colour, icon,
     * feature string and the restore text size of 14.
     */
    private fun buildPaywallConfig(): SubscriptionPlanItem {
        return SubscriptionPlanItem(this)
            .setBgIconRes(R.drawable.subs_close_ic)
            .setBackgroundDrawable(R.drawable.subs_bg)
            .setCheckIconRes(R.drawable.subs_checkmark_ic)
            .setFeatureRes(R.string.subs_text_1, R.string.subs_text_2, R.string.subs_text_3)
            .setFeatureTextColorRes(android.R.color.white)
            .setButtonTextColorRes(R.color.subs_button_text_color)
            .setAutoRenewColorRes(android.R.color.white)
            .setRestoreTextColorRes(R.color.subs_restore_text_color)
            .setRestoreTextSize(14)
            .setButtonColor(R.color.subs_button_bg_color)
            .setIconTint(android.R.color.white)
            .setTextColorRes(android.R.color.white)
            .setLeftIconRes(R.drawable.subs_selected_rec)
            .setRightIconRes(R.drawable.subs_unselected_rec)
            .setBackgroundRes(R.drawable.subs_most_popular)
            .setBackgroundDrawableRes(R.drawable.subs_best_price)
            .setBackgroundColorRes(android.R.color.white)
            .setTextColorBestPriceRes(android.R.color.white)
    }

    /** Starts Adjust, unless it has started or consent does not allow it yet (see AdMostConsent). */
    fun initAdjust() {
        // Adjust
        AdjustHelper.initialize(
            this,
            R.string.adjust_app_token,
            R.string.adjust_secret_id,
            R.string.adjust_info_1,
            R.string.adjust_info_2,
            R.string.adjust_info_3,
            R.string.adjust_info_4,
            null,
            null
        )
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs right after super so the secondary dex files are loaded before onCreate or any
        // class in them is used.
        MultiDex.install(this)
    }

    fun getPreferences(): SharedPreferences? = preferences

    /**
     * The first call builds the manager from the SDK key resource and the paywall design; later
     * calls return that same object. Nothing resets purchases, so a design change only takes
     * effect in a new process.
     */
    fun getPurchases(): SubscriptionManager? {
        if (purchases == null) {
            purchases = SubscriptionManager(this, R.string.revenue_cat_sdk_key)
                .withDesignConfiguration(buildPaywallConfig())
        }
        return purchases
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance is non-null while the builders below run.
        instance = this
        preferences = getSharedPreferences("settings_name", Context.MODE_PRIVATE)

        // Remote config gets RemoteConfig's defaults before any of the feature builders below run.
        RemoteConfigSetup.Builder(RemoteConfig.getDefaults()).build()

        // Periodic Notification Builder
        PeriodicNotificationBuilder.Builder(this)
            .setIcon(R.drawable.notif_icon)
            .setTargetActivity(SplashActivity::class.java)
            .build()

        // Rating Prompt
        RatingConfig.Builder(this)
            .setButtonColors(R.color.button_color, R.color.button_color)
            .setDescriptionColor(R.color.popup_rate_desc_color)
            .build()

        // Ad Consent Dialog
        ConsentDialog.Builder(this)
            .setButtonColors(R.color.button_color, R.color.button_color)
            .setTitleColor(R.color.consent_title_color)
            .setFirstTextColor(R.color.consent_text_1_color)
            .setSecondTextColor(R.color.consent_text_2_color)
            .setCheckboxColor(R.color.consent_checkbox_color)
            .setLockIcon(R.drawable.consent_ic_lock)
            .build()

        PrefsProvider.Builder(this).build()
        StartupModule.Builder(this).build()

        // Additional Initializations
        CoinSettings.Initializer(this).initialize()
        GpsState.GpsStateBuilder(this).save()
        // The weather notification is tied to the weather_enable key.
        WeatherNotification.Builder(this, "weather_enable").apply()
        StorySettings.Builder(this)
            .setBackground(R.drawable.bg)
            .setTextColor(R.color.tutorial_text_color)
            .setContinueTextColor(R.color.tutorial_next_button_text_color)
            .setContinueBackground(R.drawable.btn_next)
            .setTrackColor(R.color.tutorial_progress_bg_color)
            .setIndicatorColor(R.color.tutorial_progress_indicator_color)
            .build()

        // Runs last, after the consent dialog and every other module have been configured.
        initAdjust()
    }

    companion object {
        /**
         * Written only in onCreate and never cleared.
         */
        private var instance: MyApplication? = null

        /**
         * Null before onCreate.
         */
        @JvmStatic
        fun getInstance(): MyApplication? = instance
    }

}

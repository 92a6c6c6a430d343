/*
 * Hosts the navigation graph and keeps the toolbar icon and bottom bar in step with the current
 * destination. As the AdModule listener, it shows banners and interstitials with zone configs
 * built here. onCreate sets up binding, system bars, navigation and back handling, then initAds,
 * then the home_start paywall. That paywall's callback requests ad consent, and AdDismissListener
 * brings completion back into resumeAfterAd, which counts toward the rate dialog. Toolbar up and
 * system back both go through onSupportNavigateUp, which adds a two second double-press exit at
 * the root.
 */
package com.renviren.android.coinidentifier.app.activities

import ads2.AdModule
import ads.InterstitialAd
import ads.InterstitialBuilder
import ads.BannerAd
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.renviren.android.coinidentifier.app.MyApplication
import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.admost.AdMostConsent
import com.renviren.android.coinidentifier.app.admost.AdMostZoneConfig
import app.core.CpmTracker
import app.core.RatePrefs
import databinding.ActivityMainBinding
import app.interstitial.RockInterstitialConfig
import premium.PremiumCheckListener
import ratedialog.RateDialog
import systembars.SystemBars
import app.utils.AnalyticsLogger
import app.utils.StatusBarUtils
import java.io.Serializable

/**
 * Hosts the navigation graph. Every screen's interstitials and banners are shown through it.
 */
class MainActivity : AppCompatActivity(), AdModule.AdListener,
    Serializable, PremiumCheckListener{

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * True for 2000 ms after a first back press at the root; a second press in that window
     * finishes the task.
     */
    private var backPressedOnce = false
    /**
     * Set in initAds; getAdController returns it.
     */
    internal var adController: AdModule? = null
    /**
     * Null until initAds runs in onCreate; until then showInterstitial skips the ad and runs the
     * action straight away.
     */
    private var interstitialAd: InterstitialAd? = null

    private fun initAds() {
        adController = RockInterstitialConfig(this)
        loadInterstitial()
    }

    /**
     * Each call builds a new interstitial for the main_inters_enable zone. The revenue listener
     * passes only cpmValue to CpmTracker and ignores the zone id, ad and network.
     */
    private fun loadInterstitial() {
        interstitialAd = InterstitialBuilder(this)
            .setAdConfig(
                AdMostZoneConfig("main_inters_enable")
                    .setZoneIds(
                        "admost_app_id",
                        "inters_zone_id"
                    )
            )
            .setRevenueListener { zoneId, ad, network, cpmValue ->
                CpmTracker.trackRevenue(this, cpmValue)
            }
            .build()
            .setPlacement("inters_main")
    }

    /**
     * Only home and settings change the bar; any other destination keeps whatever visibility was
     * set last.
     */
    private fun updateBottomBarVisibility(destinationId: Int) {
        when (destinationId) {
            R.id.nav_home -> binding.appBarMain.bottomBar.visibility = android.view.View.VISIBLE
            R.id.nav_settings -> binding.appBarMain.bottomBar.visibility = android.view.View.GONE
        }
    }

    // Counts the calls and shows the rate dialog on every second one
    private fun showPeriodicAd() {
        // Example: a stored 3 becomes 4, which is even, so the dialog shows; the next call stores
        // 5 and shows nothing. The count is saved before the check, so it grows whether or not the
        // dialog appears.
        val rateNumber = RatePrefs.getRateNumber() + 1
        RatePrefs.setRateNumber(rateNumber)
        if (rateNumber % 2 == 0) {
            RateDialog(this).show(true)
        }
    }
    companion object{
        /**
         * Lets AdDismissListener reach the private showPeriodicAd.
         */
        fun resumeAfterAd(activity: MainActivity) {
            activity.showPeriodicAd()
        }
    }

    private fun showHomeStartAd() {
        // Both !! throw if the application instance or its subscription manager is null. The
        // trailing lambda requests consent with an empty result callback and leaves completion to
        // AdDismissListener.
        MyApplication.getInstance()!!.getPurchases()!!.showPaywall(this, "home_start", this) {
            AdMostConsent.requestConsent(this, false, { onSuccess, canRequestAds ->
            }, AdDismissListener(this))
        }
    }

    fun getAdController(): AdModule? = adController

    override fun onPremiumChecked(hasPremium: Boolean?) { }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp is tried first; the default handling runs only when there is nothing to pop.
        val dismissed = if (!navController.navigateUp()) {
            super.onSupportNavigateUp()
        } else {
            true
        }

        // Both failed, so the user is at the root. The first press arms the flag, shows a toast
        // and posts a reset after 2000 ms; a second press before the reset finishes and removes
        // the task. This branch always reports the press as handled.
        if (!dismissed) {
            if (backPressedOnce) {
                finishAndRemoveTask()
            } else {
                backPressedOnce = true
                Toast.makeText(this, R.string.press_back, Toast.LENGTH_SHORT).show()
                Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
            }
            return true
        }
        return dismissed
    }
    override fun showBottomBanner(activity: Activity?, bottomAdsLayout: LinearLayout?) = showBanner(activity, bottomAdsLayout)

    override fun showTopBanner(activity: Activity?, topAdsLayout: LinearLayout?) = showBanner(activity, topAdsLayout)

    private fun showBanner(activity: Activity?, container: LinearLayout?) {
        // A missing activity or container means no banner is shown.
        if (activity == null || container == null) return
        // A new BannerAd is created on every call, gated by banner_enable, and top and bottom
        // requests share one zone.
        BannerAd(activity, AdMostZoneConfig("banner_enable").setZoneIds("admost_app_id", "banner_zone_id")).showIn(container)
    }

    override fun showInterstitial(
        placement: String?,
        runnable: Runnable?,
        adUnit: String?,
        force: Boolean
    ) {
        // The placement comes from adUnit, not placement. If interstitialAd is null,
        // runnable runs at once.
        interstitialAd?.setPlacement(adUnit)?.show(
            "inters_frequency_key", runnable, force
        ) ?: runnable?.run()
    }

    override fun onResume() {
        super.onResume()
        // Returns without change when the graph has no current destination yet.
        val destId = navController.currentDestination?.id ?: return
        updateBottomBarVisibility(destId)
    }

    /** Shows the main interstitial, then runs the action; at once when no ad shows. */
    fun showInterstitial(runnable: Runnable) = showMainInterstitial(runnable)

    /**
     * Passes the inters_main ad unit with force false and no placement.
     */
    fun showMainInterstitial(runnable: Runnable) {
        showInterstitial(null, runnable, "inters_main", false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemBars.setSystemBarColor(this, R.color.color_bg_toolbar, true)
        SystemBars.setStatusBarColor(this, R.color.app_color_status_bar, true)
        StatusBarUtils.setLightStatusBar(this)
        AnalyticsLogger.logEvent(this, "home_start")
        setSupportActionBar(binding.appBarMain.toolbar)
        // Looked up only after setContentView, because the nav host fragment lives in the inflated
        // layout.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateBottomBarVisibility(destination.id)
            // The home screen clears the toolbar's navigation icon; every other destination shows
            // the back arrow.
            if (destination.id == R.id.nav_home) {
                binding.appBarMain.toolbar.navigationIcon = null
            } else {
                binding.appBarMain.toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
            }
        }
        // Cleared up front as well as in the listener.
        binding.appBarMain.toolbar.navigationIcon = null
        // The callback is enabled, so every system back press goes to onSupportNavigateUp and its
        // double-press exit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
        // initAds runs before the paywall is shown, so adController and interstitialAd exist by
        // then.
        initAds()

        showHomeStartAd()
    }

    fun showInterstitialForTag(tag: String) {
        // Shows the paywall for the given tag with an empty completion lambda.
        MyApplication.getInstance()!!.getPurchases()!!
            .showPaywall(this, tag, this) {
            }
    }

    fun onAdsReady() {

    }

}

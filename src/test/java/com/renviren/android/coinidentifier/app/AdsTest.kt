/*
 * Robolectric tests of the ad layer as seen from the activity that home() returns: interstitial
 * frequency, banners, revenue events, consent and the ad settings row. A test that needs premium
 * switches it on through AdDebug, and the After method switches it off again.
 */
package com.renviren.android.coinidentifier.app

import admost.sdk.base.AdMost
import ads.InterstitialBuilder
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.core.CpmTracker
import com.adjust.sdk.AdjustFactory
import com.renviren.android.coinidentifier.app.admost.AdMostZoneConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import premium.AdDebug

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun notPremium() = AdDebug.setPremium(false)

    @Test
    fun interstitialsShowOnEveryFourthRequestAndTheActionAlwaysRuns() {
        val main = home()
        AdMost.getInstance().setCanRequestAds(true)
        var shown = 0
        var actions = 0
        val ad = InterstitialBuilder(main)
            .setAdConfig(AdMostZoneConfig("main_inters_enable").setZoneIds("admost_app_id", "inters_zone_id"))
            .setRevenueListener { _, _, _, _ -> shown++ }
            .build()
        // The ad SDK reports each load on the main looper after it is asked for.
        fun show(force: Boolean) {
            shadowOf(Looper.getMainLooper()).idle()
            ad.show("inters_frequency_key", { actions++ }, force)
        }
        // Eight unforced requests with the frequency key: the action runs every time, but an ad
        // shows on only two of them, one per four requests.
        repeat(8) { show(false) }
        assertEquals(8, actions)
        assertEquals(2, shown)
        // Forcing skips the frequency count, so the ninth request shows a third ad.
        show(true)
        assertEquals(3, shown)

        AdDebug.setPremium(true)
        // For premium users even a forced request shows nothing, yet the action still runs: 8 + 1
        // + 1 gives 10.
        show(true)
        assertEquals(3, shown)
        assertEquals(10, actions)
    }

    @Test
    fun aBannerFillsItsContainerExceptForPremiumUsers() {
        val main = home()
        val container = LinearLayout(main)
        main.showBottomBanner(main, container)
        assertEquals(1, container.childCount)
        assertEquals(View.VISIBLE, container.visibility)

        AdDebug.setPremium(true)
        main.showTopBanner(main, container)
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun adRevenueReachesTheTierEventsByItsThresholds() {
        val main = home()
        // The placeholder Adjust token leaves the SDK unstarted, so it logs each event it is handed
        // (to a new logger: the production config that consent started quiets the old one).
        AdjustFactory.setLogger(null)
        // Clears the captured logs, tracks one revenue value, and counts the Adjust log lines for
        // trackEvent, meaning the events that revenue fired.
        fun trackedEvents(cpm: Double): Int {
            ShadowLog.clear()
            CpmTracker.trackRevenue(main, cpm)
            return ShadowLog.getLogsForTag("Adjust").count { it.msg.contains("trackEvent") }
        }
        // Higher revenue crosses more tiers: 0.004 fires none, 0.05 fires one tier event and 0.2
        // fires two, so the thresholds lie in those gaps.
        assertEquals(0, trackedEvents(0.004))
        assertEquals(1, trackedEvents(0.05))
        assertEquals(2, trackedEvents(0.2))
    }

    @Test
    fun consentGivenBeforeReachesTheAdSdkWhenHomeStartsWithoutTheSplash() {
        home()
        // Android restores the app in a new process: the ad SDK has not heard the stored answer.
        AdMost.getInstance().setCanRequestAds(false)
        // A second home() start must pass the stored consent to the SDK again.
        home()
        assertTrue(AdMost.getInstance().canRequestAds())
    }

    @Test
    fun theAdSettingsRowFollowsTheConsentStatus() {
        // Each call opens a new home screen, picks Settings from its menu and idles before the row
        // is read.
        fun adSettingsRow(): Int {
            val main = home()
            shadowOf(main).clickMenuItem(R.id.action_settings)
            shadowOf(Looper.getMainLooper()).idle()
            return main.findViewById<View>(R.id.ad_settings_layout).visibility
        }
        assertEquals(View.VISIBLE, adSettingsRow())
        AdDebug.setPremium(true)
        assertEquals(View.GONE, adSettingsRow())
    }
}

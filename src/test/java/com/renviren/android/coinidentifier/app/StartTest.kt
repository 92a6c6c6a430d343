/*
 * Covers the start of the app. The splash routes to the tutorial on the first run and to home
 * afterwards. The tutorial goes through its pages, an ad and a paywall before reaching home. A
 * page hides a text whose resource id is zero. The app-open ad is skipped when its load fails, and
 * consent given on the splash starts Adjust. An ad counts as shown when the analytics log holds an
 * "ad_revenue" entry.
 */
package com.renviren.android.coinidentifier.app

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.analytics.AdjustHelper
import app.subscription.PaywallDialog
import app.tutorial.ui.TutorialFragment
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.renviren.android.coinidentifier.app.activities.SplashActivity
import com.renviren.android.coinidentifier.app.activities.TutorialActivity
import com.renviren.android.coinidentifier.app.core.configurations.TutorialPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling lets the splash's posted routing run before its started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    @Test
    fun launcherOpensTheTutorialOnTheFirstRunAndHomeAfterwards() {
        val first = launchSplash()
        // On the first run the splash starts the tutorial and finishes itself.
        assertEquals(TutorialActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        assertTrue(first.isFinishing)

        // The second launch takes the first run as done and goes to home.
        val second = launchSplash()
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }

    @Test
    fun theTutorialGoesThroughItsPagesTheAdAndItsPaywallToHome() {
        // The tutorial is built from the intent the splash started; the log is then cleared so
        // that only the tutorial's ad is counted.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, shadowOf(launchSplash()).nextStartedActivity).setup().get()
        ShadowLog.clear()
        // Six next clicks go through the pages and the ad to reach the paywall.
        repeat(6) {
            tutorial.findViewById<View>(R.id.tutorial_next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("ad_revenue") })
        val paywall = ShadowDialog.getLatestDialog() as PaywallDialog
        // The paywall's private "tag" field is read by reflection, so renaming the field breaks
        // this only at run time.
        assertEquals("tutorial_after_paywall", PaywallDialog::class.java.getDeclaredField("tag").apply { isAccessible = true }.get(paywall))
        paywall.findViewById<View>(R.id.subs_dialog_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(tutorial).nextStartedActivity.component?.className)
    }

    @Test
    fun aTutorialPageHidesATextWhoseIdIsZero() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // The first text id is zero, so its view is hidden while the second text stays visible.
        val page = TutorialFragment.newInstance(TutorialPage(0, R.string.story_1_text_1, null, null, null, null))
        // commitNow creates the page view at once, so requireView works on the next line.
        tutorial.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.tutorial_text_1).visibility)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.tutorial_text_2).visibility)
    }

    @Test
    fun theAppOpenAdShowsOnceItsLoadIsReportedAndTheStartGoesOnWithoutItWhenTheLoadFails() {
        // The start must go on to another activity whether or not an ad showed.
        fun startShowedAnAd(): Boolean {
            ShadowLog.clear()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(shadowOf(splash).nextStartedActivity)
            return ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("ad_revenue") }
        }
        assertTrue(startShowedAnAd())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network the ad load fails, yet the start continues without an ad.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(startShowedAnAd())
    }

    @Test
    fun consentGivenOnTheSplashStartsAdjust() {
        // Adjust stays unstarted at the application's start, before any consent.
        AdjustHelper::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        // With the config reset to null, it is only the splash's consent step that can set it
        // again.
        launchSplash()
        assertNotNull(AdjustHelper.getConfig())
    }
}

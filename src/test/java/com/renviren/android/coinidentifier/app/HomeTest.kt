/*
 * Checks two home-screen behaviours. A tile click leads through the interstitial to its target
 * screen and passes an AdModule extra. Two back presses in a row end the activity, with a toast
 * after the first press.
 */
package com.renviren.android.coinidentifier.app

import android.os.Looper
import com.renviren.android.coinidentifier.app.weather.activities.WeatherActivity
import ads2.AdModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun aHomeTileOpensItsScreenAfterTheInterstitial() {
        val main = home()
        main.findViewById<android.view.View>(R.id.weather_layout).performClick()
        // Idling the main looper lets posted work run, including the step after the interstitial,
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WeatherActivity::class.java.name, started.component?.className)
        // getSerializableExtra(String) is deprecated on newer APIs; the cast with as? turns a
        // wrong extra type into null, which the assertion rejects.
        @Suppress("DEPRECATION")
        assertNotNull(started.getSerializableExtra("ads") as? AdModule)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheApp() {
        val main = home()
        main.onBackPressedDispatcher.onBackPressed()
        // The first press only shows the press_back toast and leaves the activity running.
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.press_back), ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}

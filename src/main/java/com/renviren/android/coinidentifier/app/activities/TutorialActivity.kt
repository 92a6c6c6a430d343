/*
 * Tutorial screen built on BaseTutorialActivity. It supplies the next-button styling, a revenue
 * callback, the tutorial interstitial zone and the six story pages. onCreate only adds a
 * transparent system bar after the base setup, and onViewPagerReady does nothing.
 */
package com.renviren.android.coinidentifier.app.activities

import ads2.ValueCallback
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.admost.AdMostZoneConfig
import com.renviren.android.coinidentifier.app.core.activities.BaseTutorialActivity
import com.renviren.android.coinidentifier.app.core.configurations.TutorialPage
import app.core.CpmTracker
import systembars.SystemBars
import app.tutorial2.ButtonType
import app.tutorial2.TutorialButtonBuilder

class TutorialActivity : BaseTutorialActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.setSystemBarColor(this, android.R.color.transparent, true)
    }

    override fun getTutorialConfig(): TutorialButtonBuilder {
        // Story-type button with two lines. The indicator and track colours match those passed to
        // StorySettings in MyApplication.
        return TutorialButtonBuilder(this)
            .setDefaultColor(R.color.tutorial_next_button_bg_color)
            .setRippleColor(R.color.tutorial_next_button_text_color)
            .setThirdTextColor(R.color.tutorial_text_color)
            .setType(ButtonType.STORY)
            .setLineCount(2)
            .setThirdTextSize(18)
            .setIndicatorColor(R.color.tutorial_progress_indicator_color)
            .setTrackColor(R.color.tutorial_progress_bg_color)
            .setGradientColors(R.color.tutorial_bg_color)
    }

    override fun getRevenueCallback() = ValueCallback {
        // Each ad revenue value goes to CpmTracker with this activity as context.
        CpmTracker.trackRevenue(this, it)
    }

    /**
     * Gated by tutorial_inters_enable, but uses the same inters_zone_id name as the main screen's
     * interstitial.
     */
    override fun getInterstitialAdConfig() = AdMostZoneConfig("tutorial_inters_enable")
        .setZoneIds("admost_app_id", "inters_zone_id")

    override fun onViewPagerReady(viewPager: ViewPager2) {

    }

    /**
     * List order is page order. Every page sets only topText and mainImage; titleRes, description
     * and backgroundRes stay null. Each story_N group of strings supplies two consecutive pages.
     */
    override fun getTutorialPages(): List<TutorialPage> {
        // A new list is built on each call, so one caller's changes never reach the next call.
        val list = mutableListOf<TutorialPage>()
        // Pages one and two pair the story_1 texts with the coin identifier and world currencies
        // images.
        list.add(TutorialPage(
            titleRes = null,description = null,
            topText = R.string.story_1_text_1,
            mainImage = R.drawable.tut_1_img_coin_identifier,
            backgroundRes = null)
        )
        list.add(TutorialPage(
            titleRes = null,description = null,
            topText = R.string.story_1_text_2,
            mainImage = R.drawable.tut_2_img_world_currencies,
            backgroundRes = null)
        )
        // Pages three and four pair the story_2 texts with the coin collection and weather images.
        list.add(TutorialPage(
            titleRes = null,description = null,
            topText = R.string.story_2_text_1,
            mainImage = R.drawable.tut_3_img_coin_collection,
            backgroundRes = null)
        )
        list.add(TutorialPage(
            titleRes = null,description = null,
            topText = R.string.story_2_text_2,
            mainImage = R.drawable.tut_4_img_weather,
            backgroundRes = null)
        )
        // Pages five and six pair the story_3 texts with the GPS location and unit converter
        // images.
        list.add(TutorialPage(
            titleRes = null,description = null,
            topText = R.string.story_3_text_1,
            mainImage = R.drawable.tut_5_img_gps_location,
            backgroundRes = null)
        )
        list.add(TutorialPage(
            titleRes = null,description = null,
            topText = R.string.story_3_text_2,
            mainImage = R.drawable.tut_6_img_unit_converter,
            backgroundRes = null)
        )
        // Always returns exactly six pages.
        return list
    }

}

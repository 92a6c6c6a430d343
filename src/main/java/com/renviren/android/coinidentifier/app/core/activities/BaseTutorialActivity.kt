/*
 * Runs the first-run tutorial: a ViewPager2 of TutorialFragment pages, an optional progress bar,
 * and one Next button that turns the page or, on the last page, ends the tutorial. Ending goes to
 * the interstitial, then the paywall if purchases are available, then MainActivity, each step
 * started from the previous one's callback. The design from getTutorialConfig is built once in
 * onCreate and shared with the pages through getDesignTutorial.
 */
package com.renviren.android.coinidentifier.app.core.activities

import ads.AdConfig
import ads.InterstitialBuilder
import ads2.ValueCallback
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.tutorial.ui.TutorialFragment
import app.tutorial2.ButtonType
import app.tutorial2.TutorialButtonBuilder
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renviren.android.coinidentifier.app.MyApplication
import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.activities.MainActivity
import com.renviren.android.coinidentifier.app.core.configurations.TutorialPage

/**
 * The first-run tutorial: the pages of getTutorialPages in a pager, and a Next button styled by
 * getTutorialConfig. After the last page come the interstitial of getInterstitialAdConfig and the
 * "tutorial_after_paywall" paywall, then the main screen.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {
    /**
     * Set first thing in onCreate; it is lateinit, so reading it through getDesignTutorial before
     * then throws.
     */
    private lateinit var designTutorial: TutorialButtonBuilder
    private lateinit var viewPager: ViewPager2
    /**
     * Stops extra Next taps on the last page from starting a second interstitial.
     */
    private var finishing = false

    abstract fun getTutorialConfig(): TutorialButtonBuilder

    abstract fun getRevenueCallback(): ValueCallback

    abstract fun getInterstitialAdConfig(): AdConfig

    abstract fun onViewPagerReady(viewPager: ViewPager2)

    abstract fun getTutorialPages(): List<TutorialPage>

    /** The design the pages style themselves with; built once from getTutorialConfig. */
    fun getDesignTutorial(): TutorialButtonBuilder = designTutorial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the layout and pages so the fragments created later find it ready.
        designTutorial = getTutorialConfig()
        setContentView(R.layout.base_tutorial)
        designTutorial.getBackground()?.let { findViewById<View>(R.id.tutorial_root).background = it }

        val pages = getTutorialPages()
        val indicator = findViewById<LinearProgressIndicator>(R.id.tutorial_progress).apply {
            // The bar shows only for the STORY button type.
            visibility = if (designTutorial.getType() == ButtonType.STORY) View.VISIBLE else View.GONE
            max = pages.size
            setIndicatorColor(designTutorial.getIndicatorColor())
            designTutorial.getTrackColor()?.let { trackColor = it }
        }
        viewPager = findViewById(R.id.tutorial_pager)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int): Fragment = TutorialFragment.newInstance(pages[position])
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // max is the page count and progress is the 1-based page number. With 4 pages, the
                // second page shows 2 of 4 and the last page fills the bar.
                indicator.progress = position + 1
            }
        })
        findViewById<MaterialButton>(R.id.tutorial_next).apply {
            designTutorial.styleButton(this)
            maxLines = designTutorial.getLineCount()
            setOnClickListener {
                // With an empty page list the check 0 < -1 fails, so the first tap ends the
                // tutorial.
                if (viewPager.currentItem < pages.size - 1) viewPager.currentItem += 1 else finishTutorial()
            }
        }
        // Called after the adapter and callbacks are set, so the subclass receives a working
        // pager.
        onViewPagerReady(viewPager)
    }

    private fun finishTutorial() {
        if (finishing) return
        finishing = true
        InterstitialBuilder(this)
            .setAdConfig(getInterstitialAdConfig())
            .setRevenueListener { _, _, _, cpm -> getRevenueCallback().onValue(cpm) }
            .build()
            .setPlacement("inters_tutorial")
            .showWhenLoaded("inters_frequency_key", { showPaywallThenMain() }, true)
    }

    private fun showPaywallThenMain() {
        val purchases = MyApplication.getInstance()?.getPurchases()
        // Without a purchases object there is no paywall, and the user goes straight on.
        if (purchases == null) {
            openMain()
            return
        }
        purchases.showPaywall(this, "tutorial_after_paywall", null) { openMain() }
    }

    private fun openMain() {
        // Prevents a second start if the callback runs after the activity is closing.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}

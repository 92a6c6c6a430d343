/*
 * Shows groups of story pages flattened into one ViewPager2 sequence, with an optional bottom
 * banner and an interstitial ad when a story ends. startStory packs the groups into Intent extras
 * keyed "size" and "0" to "n-1", plus the ad module and a start position. onCreate unpacks these,
 * builds the pager and sets up back handling. The pages report through PageNavigationListener
 * callbacks, which move the pager forward, jump to the next group or close the activity. The
 * banner is hidden on no-ad pages, and this is checked on every page selection.
 */
package com.renviren.android.coinidentifier.app.story.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ads2.AdModule
import com.renviren.android.coinidentifier.app.story.models.StoryPage
import databinding.StoryBinding
import navigation.PageNavigationListener
import app.story2.StorySettings
import app.story.ui.StoryPagerAdapter
import app.tutorial.TutorialPages

class StoryActivity : AppCompatActivity(), PageNavigationListener {

    companion object {
        /**
         * The numbered keys let onCreate rebuild the groups in their original order. ads is read
         * back with getSerializableExtra, so the module passed here has to come back as an
         * AdModule.
         */
        fun startStory(
            context: Context,
            storyPageListOfList: ArrayList<ArrayList<StoryPage>>,
            ads: AdModule?,
            startPagePosition: Int
        ) {
            val intent = Intent(context, StoryActivity::class.java)
            val storyPageListOfListSize = storyPageListOfList.size
            intent.putExtra(
                "size",
                storyPageListOfListSize
            )
            var i = 0
            for (list in storyPageListOfList) {
                intent.putParcelableArrayListExtra("$i", list)
                i++
            }
            intent.putExtra(
                "ads",
                ads
            )
            intent.putExtra(
                "startPagePosition",
                startPagePosition
            )
            context.startActivity(intent)
        }
    }

    private fun getGroupCount(): Int {
        if (pageGroups.isEmpty())
            return 0
        return pageGroups.size
    }

    private fun showNextPage() {
        val index = binding.viewPager.currentItem
        // Stops at the last flattened page. For example, with 6 pages, index 5 has no next page.
        if (index >= allPages.size - 1) {
            return
        }
        // false switches to the page without a scroll animation.
        binding.viewPager.setCurrentItem(index + 1, false)
    }


    private fun showPreviousPage() {
        val index: Int = binding.viewPager.currentItem
        if (index == 0) {
            return
        }
        binding.viewPager.setCurrentItem(index - 1, false)
    }

    private lateinit var binding: StoryBinding
    private var ads: AdModule? = null
    /**
     * Counts completed first pages. Once it reaches the group count and ads exist, the
     * interstitial is shown and the count resets to 0.
     */
    private var completedSteps = 0 //tracks to show advertisement
    private val pageGroups = ArrayList<ArrayList<StoryPage>>()
    private val allPages = ArrayList<StoryPage>()
    /**
     * Holds the size of the last non-empty group read in onCreate. The adapter and onSkip use this
     * one size for every group.
     */
    private var currentGroupSize = 1
    /**
     * -1 means no start position was given. Only values above 0 move the pager.
     */
    private var startPosition = -1

    private fun loadAds() {
        if (ads == null)
            return
        ads!!.showBottomBanner(this, binding.adContainer)
    }

    private fun setupPager() {
        val adapter = StoryPagerAdapter(
            supportFragmentManager,
            lifecycle,
            allPages,
            currentGroupSize
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateAdVisibility(position)
            }
        })
        // ViewPager2's first child is its internal RecyclerView. Turning off its overscroll
        // removes the edge glow at both ends.
        val recyclerView = binding.viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        if (startPosition > 0) {
            binding.viewPager.setCurrentItem(startPosition, false)
        }
    }


    override fun onPageStarted(isLastPage: Boolean, isFirstPage: Boolean) {
    }

    /** Skip leaves the current story: on to the first page of the next one, or out after the last. */
    override fun onSkip(isLastPage: Boolean, isFirstPage: Boolean) {
        if (isLastPage) {
            closeActivity()
            return
        }
        // Integer division finds the current group and moves to the first page of the next one.
        // For example, with groups of 3, index 4 gives (4/3+1)*3 = 6.
        binding.viewPager.setCurrentItem((binding.viewPager.currentItem / currentGroupSize + 1) * currentGroupSize, false)
    }

    override fun onPageCompleted(isLastPage: Boolean, isFirstPage: Boolean) {
        // A step counts only on a page flagged as first. Closing needs both flags, as on a
        // one-page group. Any other completion just advances one page.
        if (isFirstPage)
            completedSteps++
        if (isLastPage && isFirstPage) {
            // The interstitial is shown only after completedSteps reaches the number of groups. In
            // that branch the activity closes only through the lambda handed to
            // showInterstitialSimple.
            if (ads != null // group completed, show ads
                && completedSteps >= getGroupCount()
            ) {
                completedSteps = 0
                ads?.showInterstitialSimple({ closeActivity() }, null, true)
            } else {
                closeActivity()
            }
        } else {
            showNextPage()
        }
    }

    private fun closeActivity() {
        finish()
    }

    override fun onPageChanged(isFirstPage: Boolean, isLastPage: Boolean) {
        // On the last page the change is ignored. Otherwise the pager advances one page.
        if (isLastPage) {
            return
        }
        showNextPage()
    }

    private fun updateAdVisibility(position: Int) {
        // Page numbers are 1-based, for example position 0 is page 1. They are matched against
        // noAdPages, or else the remote no-ad pages.
        val page = position + 1 // positions start with 0
        if (StorySettings.getInstance()?.noAdPages != null &&
            StorySettings.getInstance()?.noAdPages?.size!! > 0
        ) {
            // The == true turns a null result (no settings instance) into false, so the banner
            // stays visible.
            val ignoreForPositions = StorySettings.getInstance()?.noAdPages?.contains(page) == true

            binding.adContainer.visibility =
                if (ignoreForPositions)
                    View.GONE
                else View.VISIBLE
        } else {
            // Without pages set in StorySettings, the remote no-ad pages decide.
            binding.adContainer.visibility =
                if (TutorialPages.loadNoAdPages().contains(page))
                    View.GONE
                else
                    View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoryBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        val size = this
            .intent
            .getIntExtra("size", 0)
        // Missing or empty groups are skipped, so pageGroups can end up with fewer groups than
        // size.
        for (i in 0 until size) {
            val storyPages: ArrayList<StoryPage>?
            val index = "$i"
            // API 33 added the typed getter. Older versions fall back to the deprecated untyped
            // call.
            if (Build.VERSION.SDK_INT >= 33) {
                storyPages = this@StoryActivity.intent.getParcelableArrayListExtra(
                    index,
                    StoryPage::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                storyPages = this@StoryActivity.intent.getParcelableArrayListExtra(index)
            }

            // Only non-empty groups change currentGroupSize. If every group is missing, it stays 1
            // and the pager has no pages.
            if (storyPages != null && storyPages.isNotEmpty()) {
                pageGroups.add(storyPages)
                allPages.addAll(storyPages)
                currentGroupSize = storyPages.size
            }
        }
        ads = if (Build.VERSION.SDK_INT >= 33) {
            this@StoryActivity.intent.getSerializableExtra(
                "ads",
                AdModule::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            this@StoryActivity.intent.getSerializableExtra("ads") as? AdModule
        }
        // Defaults to -1 when startStory's extra is absent.
        startPosition = this@StoryActivity.intent.getIntExtra("startPagePosition", -1)
        setupPager()
        loadAds()
        StorySettings.getInstance()?.background?.let { binding.root.setBackgroundResource(it) }
        // Sets the banner for the first page shown, including a start position applied in
        // setupPager.
        updateAdVisibility(binding.viewPager.currentItem)
        // Back steps one page back; on the first page it leaves the story.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Checks index 0 directly, because showPreviousPage does nothing on the first page
                // and would leave Back with no effect.
                if (binding.viewPager.currentItem == 0) closeActivity() else showPreviousPage()
            }
        })
    }

}

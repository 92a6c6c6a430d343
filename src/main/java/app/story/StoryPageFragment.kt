/*
 * Shows one page of a story: newInstance packs the page and its flags into arguments, onCreateView
 * reads them back and styles the views from StorySettings, and onViewCreated builds one progress
 * bar per page and starts a 3-second countdown that fills the current bar. When the countdown
 * ends, or the user taps continue or skip, the hosting activity is called as a
 * PageNavigationListener, but only if it is a StoryActivity and the ActivityUtils checks pass. The
 * timer is started in onViewCreated and onResume and cancelled in onPause and onDestroyView. The
 * binding is non-null only from onCreateView to onDestroyView.
 */
package app.story

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.story2.ColorIds
import app.story2.StringIds
import app.story2.StorySettings
import app.utils.ColorResources
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renviren.android.coinidentifier.app.story.activities.StoryActivity
import com.renviren.android.coinidentifier.app.story.models.StoryPage
import databinding.StoryPageBinding
import navigation.PageNavigationListener
import ads2.ActivityUtils

class StoryPageFragment : Fragment() {
    private var binding: StoryPageBinding? = null
    /**
     * Index of this page that may run past one story's page count; position % storyPageCount picks
     * this page's bar, so with 3 pages position 7 uses bar 1.
     */
    private var position = 0
    private var storyPage: StoryPage? = null
    private var storyPageCount = 0
    private var isLastStory = false
    private var isLastStoryPage = false
    private var timer: CountDownTimer? = null
    /**
     * Set in onPause and cleared in onResume; the timer's onFinish reads it so that a paused page
     * does not advance.
     */
    private var paused = false
    /**
     * Bars in left-to-right order, one per page, so index i is page i's bar; filled by
     * addProgressIndicators and emptied in onDestroyView.
     */
    private val progressIndicators: MutableList<LinearProgressIndicator> = ArrayList()

    /**
     * Read again on every access rather than cached; it may be null, so every use below goes
     * through a safe call.
     */
    private val storySettings: StorySettings?
        get() = StorySettings.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoryPageBinding.inflate(inflater, container, false)
        if (arguments != null) {
            position = requireArguments().getInt("position")
            val args = requireArguments()
            // API 33 and later use the typed getParcelable; older versions read it untyped and
            // safe-cast, so a value of another type becomes null and bindPage then binds nothing.
            storyPage = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("storyPage", StoryPage::class.java)
            } else {
                args.getParcelable<Parcelable>("storyPage") as? StoryPage
            }
            storyPageCount = requireArguments().getInt("storyPageCount")
            isLastStory = requireArguments().getBoolean("isLastStory")
            isLastStoryPage = requireArguments().getBoolean("isLastStoryPage")
        }

        // Each tap is passed to AnalyticsTracker under the given event name along with the
        // handler, which then forwards it to the activity.
        AnalyticsTracker.trackClick(
            binding!!.buttonLayout.skipLayout,
            "story_skip_click"
        ) { v: View? -> notifySkip() }
        AnalyticsTracker.trackClick(
            binding!!.buttonLayout.continueButton,
            "story_continue_click"
        ) { v: View? -> notifyContinue() }

        // Обновляем стили
        storySettings?.continueTextColor?.let { binding!!.buttonLayout.continueButton.setTextColor(it) }
        // When continueBackground is set, it is applied as a background resource and
        // buttonColorStateList is ignored.
        if (storySettings?.continueBackground != null) {
            storySettings?.continueBackground?.let { binding!!.buttonLayout.continueButton.setBackgroundResource(it) }
        } else {
            storySettings?.defaultTutorialColorStateList?.let { binding!!.buttonLayout.continueButton.backgroundTintList = it }
        }
        storySettings?.continueFont?.let {
            // If the context is null at this point the typeface is set to null, which leaves the
            // view on its default font.
            binding!!.buttonLayout.continueButton.typeface =
                context?.let { it2: Context -> ResourcesCompat.getFont(it2, it) }
        }
        // Обновляем стили заголовка/текста
        storySettings?.titleTextColor?.let { binding!!.storyTitle.setTextColor(it) }
        // The textSize property setter takes the value in sp, so the setting is read as sp.
        storySettings?.titleTextSize?.let { binding!!.storyTitle.textSize = it.toFloat() }
        storySettings?.titleFont?.let {
            binding!!.storyTitle.typeface =
                context?.let { it2: Context -> ResourcesCompat.getFont(it2, it) }
        }
        storySettings?.textColor?.let { binding!!.storyText.setTextColor(it) }
        storySettings?.textSize?.let { binding!!.storyText.textSize = it.toFloat() }
        storySettings?.textFont?.let {
            binding!!.storyText.typeface =
                context?.let { it2: Context -> ResourcesCompat.getFont(it2, it) }
        }
        return binding!!.root
    }

    /**
     * The timer is cancelled before the binding is dropped, so no tick or finish callback runs
     * once the view is gone. The bars go with the view; a new view adds its own.
     */
    override fun onDestroyView() {
        cancelTimer()
        super.onDestroyView()
        binding = null
        // Clearing here lets the next view's addProgressIndicators start again from index 0
        // instead of appending after stale bars.
        progressIndicators.clear()
    }

    override fun onPause() {
        // Set before the cancel so that any finish callback that still arrives sees the page as
        // paused and returns.
        paused = true
        cancelTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Cleared before startTimer so the new countdown's onFinish is allowed to notify the
        // activity.
        paused = false
        startTimer()
    }

    private fun restoreProgress() {
        // Fills every earlier page's bar; with position 5 and 3 pages the index is 2, so bars 0
        // and 1 are set to 100. storyPageCount must be above zero here, since % by zero throws.
        val index = position % storyPageCount
        for (i in 0 until index) {
            progressIndicators[i].setProgress(100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the bars must exist before restoreProgress and before the timer's first
        // tick, both of which index progressIndicators.
        bindButtonLabel()
        addProgressIndicators(storyPageCount)
        restoreProgress()

        startTimer()
        bindPage()
    }

    private fun notifyContinue() {
        // Each guard returns silently, so a tap on a detached fragment or a non-StoryActivity host
        // does nothing.
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }
        if (activity !is StoryActivity) {
            return
        }
        // On the final page of the final story the button is disabled before reporting, so further
        // taps cannot report completion again.
        if (isLastStory && isLastStoryPage) {
            binding!!.buttonLayout.continueButton.isEnabled = false
        }
        (activity as PageNavigationListener).onPageCompleted(
            isLastStory,
            isLastStoryPage
        )
    }

    /**
     * Called only from the timer's onFinish; unlike a continue tap it reports onPageChanged rather
     * than onPageCompleted.
     */
    private fun notifyFinished() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }
        if (activity !is StoryActivity) {
            return
        }
        (activity as PageNavigationListener).onPageChanged(
            isLastStory,
            isLastStoryPage
        )
    }

    /**
     * Same guards as notifyContinue, but reports onSkip with the same two flags.
     */
    private fun notifySkip() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        if (ActivityUtils.isActivityInvalid(activity)) {
            return
        }
        if (activity !is StoryActivity) {
            return
        }
        (activity as PageNavigationListener).onSkip(
            isLastStory,
            isLastStoryPage
        )
    }

    private fun startTimer() {
        // onViewCreated and onResume both start it: one countdown runs at a time.
        cancelTimer()
        // 3000 ms in 30 ms steps gives about 100 ticks, matching the 0..100 range that
        // updateProgress writes.
        timer =
            object : CountDownTimer(3000L, 30L) {
                override fun onTick(millisUntilFinished: Long) {
                    updateProgress(millisUntilFinished)
                }

                override fun onFinish() {
                    // onFinish sets the bar to 100 itself and only then moves on, so the bar looks
                    // full even if the last tick fell short.
                    if (paused) {
                        return
                    }
                    updateProgress(0)
                    notifyFinished()
                }
            }
        timer!!.start()
    }

    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    private fun updateProgress(millisUntilFinished: Long) {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        // Elapsed part of the 3 s countdown, scaled to 0..100
        val progressValue = ((3000L - millisUntilFinished) / 30).toInt()
        // Integer division truncates: 1500 ms left gives (3000 - 1500) / 30 = 50, and 0 ms left
        // gives 100.
        progressIndicators[position % storyPageCount].setProgress(progressValue)
    }

    private fun bindPage() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        val page = storyPage ?: return
        // An image id of 0 or less leaves the layout's own image in place.
        if (page.imageRes > 0) {
            binding!!.storyImage.setImageResource(page.imageRes)
        }
        // A null title or text hides its view; styling from onCreateView still applies but is not
        // seen.
        if (page.titleRes != null) {
            binding!!.storyTitle.text = page.titleRes?.let { getString(it) }
        } else {
            binding!!.storyTitle.visibility = View.GONE
        }
        if (page.textRes != null) {
            binding!!.storyText.text = page.textRes?.let { getString(it) }
        } else {
            binding!!.storyText.visibility = View.GONE
        }
        // Without a backgroundRes the root keeps the layout's background.
        if (page.backgroundRes != null) {
            page.backgroundRes?.let { binding!!.root.setBackgroundResource(it) }
        }
    }

    private fun bindButtonLabel() {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        val settings = storySettings
        // The last page of the last story gets the finish label, the last page of any other story
        // gets next, and every other page gets continue; a setting that is null or 0 falls back to
        // the matching StringIds default.
        val buttonTextId = if (isLastStoryPage) {
            if (isLastStory) {
                if (settings?.finishTextId == null || settings.finishTextId == 0) StringIds.story_finish else
                    settings.finishTextId!!
            } else {
                if (settings?.nextTextId == null || settings.nextTextId == 0) StringIds.story_next else
                    settings.nextTextId!!
            }
        } else {
            if (settings?.continueTextId == null || settings.continueTextId == 0) StringIds.story_continue else
                settings.continueTextId!!
        }
        binding!!.buttonLayout.continueButton.text = getString(buttonTextId)
    }

    private fun addProgressIndicators(storyPageCount: Int) {
        if (ActivityUtils.isFragmentInvalid(this)) {
            return
        }
        if (ActivityUtils.isContextInvalid(context)) {
            return
        }
        // A count of zero or less adds no row, which leaves progressIndicators empty.
        if (storyPageCount <= 0) {
            return
        }
        if (context == null) {
            return
        }
        val linearLayout = LinearLayout(requireContext())
        val containerParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        containerParams.weight = 1f
        linearLayout.layoutParams = containerParams
        // Width 0 with weight 1 splits the row equally among the bars; one params object is shared
        // by every bar, and setMargins takes pixels.
        val indicatorParams =
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        indicatorParams.weight = 1f
        indicatorParams.setMargins(10, 20, 10, 10)
        val settings = storySettings
        // White is the default bar colour unless indicatorColor is set. trackColor likewise
        // replaces the default track background.
        var progressColor =
            ColorResources.getColor(
                requireContext(),
                android.R.color.white
            )
        if (settings?.indicatorColor != null) {
            progressColor = settings.indicatorColor!!
        }
        // The track colour defaults to ColorIds.story_continue_button_text_color and is replaced
        // only when trackColor is set.
        var bgColor =
            ColorResources.getColor(
                requireContext(),
                ColorIds.story_continue_button_text_color
            )
        if (settings?.trackColor != null) {
            bgColor = settings.trackColor!!
        }
        // Each bar starts at 0 and is added to the row and to the list in the same order, keeping
        // list index and on-screen position aligned.
        for (i in 0 until storyPageCount) {
            val indicator = LinearProgressIndicator(requireContext())
            indicator.setIndicatorColor(progressColor)
            indicator.setBackgroundColor(bgColor)
            indicator.progress = 0
            indicator.layoutParams = indicatorParams
            linearLayout.addView(indicator)
            progressIndicators.add(indicator)
        }
        // The row is added to progressLayout once per view; a recreated view builds a new row from
        // a cleared list.
        binding!!.progressLayout.addView(linearLayout)
    }

    companion object {
        /**
         * The keys written here must match those read in onCreateView. A null storyPage is stored
         * as is, and bindPage then returns early.
         */
        fun newInstance(
            position: Int,
            storyPage: StoryPage?,
            storyPageCount: Int,
            isLastStory: Boolean,
            isLastStoryPage: Boolean
        ): StoryPageFragment {
            val args = Bundle()
            args.putInt("position", position)
            args.putParcelable("storyPage", storyPage)
            args.putInt("storyPageCount", storyPageCount)
            args.putBoolean("isLastStory", isLastStory)
            args.putBoolean("isLastStoryPage", isLastStoryPage)
            val fragment = StoryPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

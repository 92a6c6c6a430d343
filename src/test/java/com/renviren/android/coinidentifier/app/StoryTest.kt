/*
 * Drives StoryActivity through its timer, page recreation, continue and back. Each story is opened
 * at a given position through startStory from a plain activity, and the main looper is advanced by
 * fixed durations to move the page timer on. Pages are the fragments of the ViewPager2, found by
 * the "f" plus position tags that its fragment adapter gives them.
 */
package com.renviren.android.coinidentifier.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.core.StoryContent
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renviren.android.coinidentifier.app.story.activities.StoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StoryTest {

    private fun story(position: Int): StoryActivity {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // startStory is given every story page and the position to open at.
        StoryActivity.startStory(launcher, StoryContent.getStoryPages(), null, position)
        val intent = shadowOf(launcher).nextStartedActivity
        val story = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return story
    }

    private fun StoryActivity.page() = findViewById<ViewPager2>(R.id.view_pager).currentItem

    @Test
    fun theTimerMovesOnWithinAStoryAndStopsAtItsEnd() {
        val story = story(0)
        // 3200 ms is enough for the timer to move on one page; a second wait stays on page 1, the
        // story's last page, and does not finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertEquals(1, story.page())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        assertEquals(1, story.page())
        assertFalse(story.isFinishing)
    }

    @Test
    fun aPageWhoseViewIsMadeAgainShowsItsProgressOnTheNewBars() {
        val story = story(0)
        // The adapter tags page fragments "f" plus their item id, which here equals the position.
        val page = story.supportFragmentManager.findFragmentByTag("f0")!!
        // Detaching and attaching the page destroys and recreates its view; after 1500 ms the
        // first bar in the new view shows progress above zero.
        story.supportFragmentManager.beginTransaction().detach(page).commitNow()
        story.supportFragmentManager.beginTransaction().attach(page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val bars = page.requireView().findViewById<ViewGroup>(R.id.progress_layout).getChildAt(0) as ViewGroup
        assertTrue((bars.getChildAt(0) as LinearProgressIndicator).progress > 0)
    }

    @Test
    fun continueOnTheLastPageOfTheLastStoryClosesIt() {
        // Position 5 opens the last page of the last story, where continue finishes the activity.
        val story = story(5)
        val page = story.supportFragmentManager.findFragmentByTag("f5")!!.requireView()
        page.findViewById<View>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(story.isFinishing)
    }

    @Test
    fun backOnTheFirstPageLeavesTheStory() {
        val story = story(1)
        // The first back moves from page 1 to page 0; only a back on page 0 finishes the activity.
        story.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, story.page())
        assertFalse(story.isFinishing)
        story.onBackPressedDispatcher.onBackPressed()
        assertTrue(story.isFinishing)
    }
}

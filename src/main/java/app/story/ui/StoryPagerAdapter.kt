package app.story.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.story.StoryPageFragment
import com.renviren.android.coinidentifier.app.story.models.StoryPage

/**
 * Story view pager adapter
 */
class StoryPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val storyPages: ArrayList<StoryPage>,
    private val pagesPerRow: Int
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Checks if a specific position in a row is at the last row of the list
     *
     * @param storyPages the current list of story pages
     * @param pagesPerRow the number of pages per row in the pages grid
     * @param it the position to check
     * @return TRUE if the provided position is in the last row and FALSE otherwise
     */
    private fun isInLastRow(storyPages: ArrayList<StoryPage>, pagesPerRow: Int, it: Int): Boolean =
            it >= (storyPages.size - 1) / pagesPerRow * pagesPerRow

    /**
     * Checks if the provided position is the last one in its row
     *
     * @param it position to check in a row
     * @return TRUE if (position + 1) is an exact multiple of the number of pages per row and FALSE otherwise
     */
    private fun isEndOfRow(it: Int): Boolean = (it + 1) % pagesPerRow == 0

    override fun createFragment(position: Int): Fragment {
        // Integer division sets the last-row start, e.g. 10 pages at 3 per row gives (10 - 1) / 3
        // * 3 = 9, so position 9 alone is the last row.
        val isLastRow = isInLastRow(storyPages, pagesPerRow, position)
        // With 3 pages per row, positions 2, 5 and 8 end a row because (position + 1) is a
        // multiple of 3.
        val isEndOfRow = isEndOfRow(position)
        // A position past the list gets a page with no StoryPage and both row flags false.
        return if (position >= storyPages.size) {
            StoryPageFragment.newInstance(position, null, pagesPerRow, isLastStory = false, isLastStoryPage = false)
        } else {
            StoryPageFragment.newInstance(
                position,
                storyPages[position],
                pagesPerRow,
                isLastStory = isLastRow,
                isLastStoryPage = isEndOfRow
            )
        }
    }

    override fun getItemCount(): Int = storyPages.size
}

/*
 * Supplies the fixed content of a three-section story as Android resource ids. getStoryImages
 * gives six title and thumbnail pairs, and getStoryPages gives three sections of two pages each.
 * The images follow the same section order, two per section, as the shared story_1, story_2 and
 * story_3 resource prefixes show. Each call builds new lists, so a caller may change its copy
 * without affecting later calls.
 */
package app.core

import com.renviren.android.coinidentifier.app.R
import com.renviren.android.coinidentifier.app.story.models.StoryImage
import com.renviren.android.coinidentifier.app.story.models.StoryPage

class StoryContent {

    companion object {

        fun getStoryImages(): ArrayList<StoryImage> {
            var list = ArrayList<StoryImage>()
            list.add(StoryImage(R.string.story_1_title_1, R.drawable.thmb_1_coin))
            list.add(StoryImage(R.string.story_1_title_2, R.drawable.thmb_2_currencies))
            list.add(StoryImage(R.string.story_2_title_1, R.drawable.thmb_3_collection))
            list.add(StoryImage(R.string.story_2_title_2, R.drawable.thmb_4_weather))
            list.add(StoryImage(R.string.story_3_title_1, R.drawable.thmb_5_gps))
            list.add(StoryImage(R.string.story_3_title_2, R.drawable.thmb_6_converter))

            return list
        }

        fun getStoryPages(): ArrayList<ArrayList<StoryPage>> {

            // The outer index is the section and the inner index is the page within it, so
            // getStoryPages()[1][0] is the page using story_2_text_1 and
            // tut_3_img_coin_collection.
            var listOfList = ArrayList<ArrayList<StoryPage>>()

            var listSection1 = ArrayList<StoryPage>()
            // Every page sets only a text string and an image drawable, and leaves its first and
            // last constructor arguments null.
            listSection1.add(StoryPage(null, R.string.story_1_text_1, R.drawable.tut_1_img_coin_identifier, null))
            listSection1.add(StoryPage(null, R.string.story_1_text_2, R.drawable.tut_2_img_world_currencies, null))

            listOfList.add(listSection1)

            var listSection2 = ArrayList<StoryPage>()
            listSection2.add(StoryPage(null, R.string.story_2_text_1, R.drawable.tut_3_img_coin_collection, null))
            listSection2.add(StoryPage(null, R.string.story_2_text_2, R.drawable.tut_4_img_weather, null))

            listOfList.add(listSection2)

            var listSection3 = ArrayList<StoryPage>()
            listSection3.add(StoryPage(null, R.string.story_3_text_1, R.drawable.tut_5_img_gps_location, null))
            listSection3.add(StoryPage(null, R.string.story_3_text_2, R.drawable.tut_6_img_unit_converter, null))

            listOfList.add(listSection3)

            return listOfList
        }

    }


}

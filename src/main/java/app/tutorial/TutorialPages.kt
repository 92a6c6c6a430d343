/*
 * Reads the remote config value for key "tutorial_pages_no_ad" and turns it into a list of page
 * numbers.
 */
package app.tutorial

import config.RemoteConfig
import ads2.ActivityUtils

class TutorialPages {
    companion object {
        fun loadNoAdPages(): List<Int> {
            val noAdPages = ArrayList<Int>()
            val noAdsPages = RemoteConfig.getConfigs().getString(
                "tutorial_pages_no_ad"
            )
            // For example "2_5" gives [2, 5] in the same order; parts that fail
            // ActivityUtils.isNumeric are skipped.
            val pages = noAdsPages.split("_")
            for (pageStr in pages) {
                if (ActivityUtils.isNumeric(pageStr))
                    noAdPages.add(pageStr.toInt())
            }
            return noAdPages
        }
    }
}

/*
 * Holds default remote-config values: ad zone ids, feature switches, rating threshold,
 * notification text and timing, and tutorial settings. The first getDefaults call creates and
 * fills the map, and every later call returns that same instance, so changes a caller makes to it
 * are seen by all later callers.
 */
package app.core

class RemoteConfig {

    companion object {

        /**
         * Stays null until the first getDefaults call fills it.
         */
        private var config: HashMap<String, Any>? = null

        fun getDefaults(): HashMap<String, Any>? {

            if (config == null) {
                config = HashMap()
                with(config!!) {
                    put("admost_app_id", "YOUR_ADMOST_APP_ID")
                    put("inters_zone_id", "YOUR_ADMOST_INTERS_ZONE_ID")
                    put("app_open_inters_zone_id", "YOUR_ADMOST_APP_OPEN_INTERS_ZONE_ID")
                    put("banner_zone_id", "YOUR_ADMOST_BANNER_ZONE_ID")
                    put("banner_enable", true)
                    put("app_open_start_enable", true)
                    put("tutorial_inters_enable", true)
                    put("main_inters_enable", true)
                    put("weather_enable", true)
                    put("inters_frequency_key", 4)

                    put("rate_enable", true)
                    put("min_rate_limit_to_go_store", 4)

                    put("notif_enable", true)
                    // 1440 minutes is 24 hours.
                    put("notif_mins", 1440)
                    put("notif_title", "Are You A Collection Lover?\ud83d\ude03")
                    put("notif_ticker", "Are You A Collection Lover?\ud83d\ude03")
                    put("notif_content", "\ud83d\udc8eBuild Your Collection Of Coins From Around The World Now\ud83d\udc8e")

                    put("published", false)
                    put("tutorial_button_appearance", "solid")

                    // Several page numbers packed into one underscore-separated string.
                    put("tutorial_pages_no_ad", "1_3_5")
                }
                return config!!
            }
            return config!!
        }


    }

}

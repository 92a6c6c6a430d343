/*
 * Builds an AdModule named "rock" with the caller's listener and an AdConfig keyed
 * "main_inters_enable".
 */
package app.interstitial

import ads2.AdConfig
import ads2.AdModule

class RockInterstitialConfig(listener: AdModule.AdListener?) : AdModule(
    "rock",
    listener,
    AdConfig("main_inters_enable", null, null, null)
)

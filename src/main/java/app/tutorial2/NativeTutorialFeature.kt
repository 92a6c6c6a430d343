/*
 * Configures an AdModule named tutorialNative with the given listener and an AdUnit built from the
 * given key.
 */
package app.tutorial2

import ads2.AdModule
import ads2.AdUnit

class NativeTutorialFeature(
    enableKey: String, observer: AdModule.NativeAdListener
) : AdModule(
    "tutorialNative", observer, AdUnit(enableKey)
)

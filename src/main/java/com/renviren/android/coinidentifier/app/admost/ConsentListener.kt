/*
 * A callback told when the consent step ends, and whether privacy preferences must still be
 * offered.
 */
package com.renviren.android.coinidentifier.app.admost

interface ConsentListener {
    fun onConsentCompleted(isPrivacyPrefsRequired: Boolean)
}

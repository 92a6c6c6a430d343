/*
 * Returns control to MainActivity once ad consent completes, ignoring the isPrivacyPrefsRequired
 * flag.
 */
package com.renviren.android.coinidentifier.app.activities

import com.renviren.android.coinidentifier.app.admost.ConsentListener

class AdDismissListener(
    private val activity: MainActivity
) : ConsentListener {

    override fun onConsentCompleted(isPrivacyPrefsRequired: Boolean) {
        MainActivity.resumeAfterAd(activity)
    }
}

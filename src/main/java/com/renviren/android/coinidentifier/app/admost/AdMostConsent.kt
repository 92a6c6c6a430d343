/*
 * Runs the Google consent flow through GoogleConsent and passes its outcome to the AdMost SDK.
 * requestConsent reports through success, then in its completion block applies the consent state
 * stored by the User Messaging Platform and asks GoogleConsent whether privacy options are
 * required. show reruns the flow and applies only a successful answer. applyConsent is the shared
 * step that sets AdMost's flag and calls initAdjust.
 */
package com.renviren.android.coinidentifier.app.admost

import admost.sdk.base.AdMost
import android.app.Activity
import android.util.Log
import ads2.GoogleConsent
import com.google.android.ump.UserMessagingPlatform
import com.renviren.android.coinidentifier.app.MyApplication

/** Google consent, with its outcome handed to the AdMost SDK. */
object AdMostConsent {

    /**
     * success hears (whether consent was settled, whether ads may be requested); listener hears at the
     * end, on every path, whether privacy options must be offered.
     */
    @JvmStatic
    fun requestConsent(
        activity: Activity,
        force: Boolean,
        success: (Boolean, Boolean) -> Unit,
        listener: ConsentListener
    ) {
        GoogleConsent.requestConsent({
            // Every path ends here, the one where consent was granted before too: the stored answer.
            applyConsent(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())
            GoogleConsent.checkConsent(activity) { required -> listener.onConsentCompleted(required) }
        }, activity, force, object : GoogleConsent.ConsentHelper.ConsentSuccessListener {
            override fun onSuccess(canRequestAds: Boolean) {
                success(true, canRequestAds)
            }
        }, object : GoogleConsent.ConsentHelper.ConsentFailureListener {
            override fun onFailure(errorCode: Int, message: String) {
                Log.w("MYM_Consent", "consent failed: $errorCode $message")
                // On failure the first value is false and the second is AdMost's current flag.
                success(false, AdMost.getInstance().canRequestAds())
            }
        })
    }

    /** Shows the consent form again (the privacy options), even when consent was given before. */
    @JvmStatic
    fun show(activity: Activity, force: Boolean, failure: GoogleConsent.ConsentHelper.ConsentFailureListener) {
        // The completion block is empty, so show neither reapplies stored consent nor reports
        // whether privacy options are required.
        GoogleConsent.requestConsent({}, activity, force, object : GoogleConsent.ConsentHelper.ConsentSuccessListener {
            override fun onSuccess(canRequestAds: Boolean) {
                applyConsent(canRequestAds)
            }
        }, failure)
    }

    /** Hands the consent answer to AdMost and, once it allows ads, starts Adjust if it has not started. */
    @JvmStatic
    fun applyConsent(canRequestAds: Boolean) {
        AdMost.getInstance().setCanRequestAds(canRequestAds)
        // A false answer still reaches AdMost, but initAdjust is called only for true; a null
        // application instance skips it.
        if (canRequestAds) MyApplication.getInstance()?.initAdjust()
    }
}

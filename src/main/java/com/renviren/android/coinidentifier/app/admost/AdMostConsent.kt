package com.renviren.android.coinidentifier.app.admost

import admost.sdk.base.AdMost
import android.app.Activity
import android.util.Log
import ads2.GoogleConsent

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
            GoogleConsent.checkConsent(activity) { required -> listener.onConsentCompleted(required) }
        }, activity, force, object : GoogleConsent.ConsentHelper.ConsentSuccessListener {
            override fun onSuccess(canRequestAds: Boolean) {
                AdMost.getInstance().setCanRequestAds(canRequestAds)
                success(true, canRequestAds)
            }
        }, object : GoogleConsent.ConsentHelper.ConsentFailureListener {
            override fun onFailure(errorCode: Int, message: String) {
                Log.w("MYM_Consent", "consent failed: $errorCode $message")
                success(false, AdMost.getInstance().canRequestAds())
            }
        })
    }

    /** Shows the consent form again (the privacy options), even when consent was given before. */
    @JvmStatic
    fun show(activity: Activity, force: Boolean, failure: GoogleConsent.ConsentHelper.ConsentFailureListener) {
        GoogleConsent.requestConsent({}, activity, force, object : GoogleConsent.ConsentHelper.ConsentSuccessListener {
            override fun onSuccess(canRequestAds: Boolean) {
                AdMost.getInstance().setCanRequestAds(canRequestAds)
            }
        }, failure)
    }
}

/*
 * Runs Google's User Messaging Platform consent flow before ads are used. requestConsent skips
 * consent when remote config turns ads off or the user is subscribed, and it also skips consent
 * when ads can already be requested unless the caller forces it. Otherwise it refreshes consent
 * info, then loads and shows the form when consent is required or forced. Every branch ends by
 * running the caller's runnable, and the success or failure listeners are told along the way.
 * checkConsent does the same gating and refresh but only reports through ConsentStatusListener,
 * without showing any form.
 */
package ads2

import android.app.Activity
import android.util.Log
import app.utils.AnalyticsLogger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import config.RemoteConfig
import premium.AdDebug

class GoogleConsent {
    companion object ConsentHelper {
        /**
         * Receives canRequestAds as read after the consent form is dismissed.
         */
        interface ConsentSuccessListener {
            fun onSuccess(canRequestAds: Boolean)
        }

        /**
         * Receives the FormError code and message when the consent info update or the form load
         * fails.
         */
        interface ConsentFailureListener {
            fun onFailure(errorCode: Int, message: String)
        }

        /**
         * Declared as a fun interface, so callers can pass a lambda to checkConsent.
         */
        fun interface ConsentStatusListener {
            fun onResult(required: Boolean)
        }

        fun requestConsent(
            runnable: Runnable,
            activity: Activity,
            forceToShow: Boolean,
            successListener: ConsentSuccessListener,
            failureListener: ConsentFailureListener
        ) {
            Log.d("MYM_GoogleConsent", "google consent: called")
            // check remote config and subscription
            if (!RemoteConfig.areAdsEnabled() || AdDebug.isSubscribed()) {
                Log.d("MYM_GoogleConsent", "google consent: not required(subscribed or ads not enabled)")
                runnable.run()
                return
            }

            // Debug geography is set to EEA for every request built here.
            val debugSettings =
                ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .build()

            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()

            val consentInfo = UserMessagingPlatform.getConsentInformation(activity);
            // When ads are already allowed, the update request is skipped entirely; forceToShow
            // bypasses this so the form can be shown again.
            if (consentInfo.canRequestAds() && !forceToShow) {
                // consent is already granted
                Log.d("MYM_GoogleConsent", "google consent: info.canRequestAds()=true(forceToShow=false)")
                runnable.run()

            } else {
                // make Google Consent show up
                consentInfo.requestConsentInfoUpdate(activity, params, {
                    requestConsentForm(consentInfo, forceToShow, runnable, activity, successListener, failureListener)

                }, { error ->
                    onConsentFailure(failureListener, activity, runnable, error)
                })
            }

        }

        /**
         * Reports false when ads are off, the user is subscribed, or the update fails; otherwise
         * it reports the status-based result of checkConsentStatus, called asynchronously after
         * the update.
         */
        fun checkConsent(activity: Activity, listener: ConsentStatusListener) {

            // check remote config and subscription
            if (!RemoteConfig.areAdsEnabled() || AdDebug.isSubscribed()) {
                listener.onResult(false)
                return
            }

            val debugSettings =
                ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .build()

            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()

            val consentInfo = UserMessagingPlatform.getConsentInformation(activity)

            consentInfo.requestConsentInfoUpdate(activity, params, {
                checkConsentStatus(consentInfo, listener)
            }, { error ->
                onConsentCheckFailed(listener, error)
            })
        }

        private fun requestConsentForm(
            consentInformation: ConsentInformation,
            forceToShow: Boolean,
            runnable: Runnable,
            activity: Activity,
            successListener: ConsentSuccessListener,
            failureListener: ConsentFailureListener
        ) {
            // consent is not already granted
            // 1. consent is required
            // or
            // 2. admin wants to show it
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED || forceToShow) {
                // The form loads only when status is REQUIRED or forceToShow is set. Other
                // statuses go straight to the runnable.
                // The answer given in the form is the success; a form that fails to load is the
                // failure.
                UserMessagingPlatform.loadConsentForm(activity, { form ->
                    showConsentForm(activity, { onConsentSuccess(successListener, consentInformation, activity, runnable, null) }, form)
                }) { error -> onConsentFailure(failureListener, activity, runnable, error) }

            } else {
                // no need to show consent. Just launch the app and run other functions
                runnable.run()
                AnalyticsLogger.logEvent(activity, "google_consent_not_required")
                Log.d("MYM_GoogleConsent", "google consent: not required(forceToShow=false)")
            }
        }

        /**
         * Logs that the form was seen before showing it; the dismissal callback receives the
         * passed runnable, which here wraps onConsentSuccess.
         */
        private fun showConsentForm(activity: Activity, runnable: Runnable, form: ConsentForm) {
            AnalyticsLogger.logEvent(activity, "google_consent_seen")
            form.show(
                activity
            ) { formError -> onConsentFormDismissed(runnable, formError) }
        }

        /**
         * Any form error is ignored, and dismissal always continues with the runnable.
         */
        private fun onConsentFormDismissed(runnable: Runnable, formError: FormError?) {
            Log.d("MYM_GoogleConsent", "google consent: show")
            runnable.run()
        }

        /**
         * Tells the listener whether ads may now be requested and logs the success event, then
         * runs the continuation last so listeners see the result before the app moves on.
         */
        private fun onConsentSuccess(
            successListener: ConsentSuccessListener,
            consentInfo: ConsentInformation,
            activity: Activity,
            runnable: Runnable,
            error: FormError?
        ) {
            successListener.onSuccess(consentInfo.canRequestAds())
            Log.d("MYM_GoogleConsent", "google consent: success")
            AnalyticsLogger.logEvent(activity, "google_consent_success")
            runnable.run()
        }

        /**
         * The analytics event name appends the error message to google_consent_failed:, and the
         * continuation still runs, so a consent error never blocks the app.
         */
        private fun onConsentFailure(
            failureListener: ConsentFailureListener,
            activity: Activity,
            runnable: Runnable,
            formError: FormError
        ) {
            val errorCode = formError.errorCode
            val message = formError.message
            failureListener.onFailure(errorCode, message)
            AnalyticsLogger.logEvent(activity, "google_consent_failed:" + formError.message)
            Log.d("MYM_GoogleConsent", "google consent: failed")
            runnable.run()
        }

        /**
         * True is reported for REQUIRED and OBTAINED, and false for any other status, such as
         * NOT_REQUIRED or UNKNOWN.
         */
        private fun checkConsentStatus(info: ConsentInformation, listener: ConsentStatusListener) {
            val required = when(info.getConsentStatus()) {
                ConsentInformation.ConsentStatus.REQUIRED -> true
                ConsentInformation.ConsentStatus.OBTAINED -> true
                else -> false
            }

            listener.onResult(required)
        }

        /**
         * An update error is reported as consent not required, and the error itself is not passed
         * on.
         */
        private fun onConsentCheckFailed(listener: ConsentStatusListener, error: FormError?) {
            listener.onResult(false)
        }
    }
}

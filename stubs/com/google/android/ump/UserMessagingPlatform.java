/*
 * Stand-in for Google's User Messaging Platform (consent SDK), which needs Google's consent
 * server. It answers at once on this machine: consent is required under the EEA debug geography
 * (the only one the app asks for) and not required elsewhere; the consent form "shows" and closes
 * at once with consent obtained.
 */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public interface OnConsentFormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentForm form); }

    public interface OnConsentFormLoadFailureListener { void onConsentFormLoadFailure(FormError error); }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        // failure is never called here; UMP calls it when the form cannot be loaded.
        success.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context)));
    }
}

/*
 * Stand-in for the AdMost ads SDK, whose ad servers cannot be reached here. Initialisation
 * completes at once, and an interstitial (AdMostInterstitial) reports its load just after it is
 * asked for (failed when offline), "shows" and closes at once, so the app's flow after an ad goes on. Purchase tracking is only logged.
 */
package admost.sdk.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public final class AdMost {
    public interface InitListener {
        void onInitCompleted(int statusCode);
    }

    public static final int INIT_SUCCESS = 0;
    private static final AdMost INSTANCE = new AdMost();
    private boolean canRequestAds;

    private AdMost() {}

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, InitListener listener) {
        listener.onInitCompleted(INIT_SUCCESS);
    }

    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public void trackIAP(String originalJson, String signature, long amountMicros, String currency,
                         String[] tags, Bundle extras) {
        Log.d("AdMost", "IAP " + amountMicros + " " + currency + " tags " + String.join(",", tags));
    }
}

/* Stand-in for AdMost's interstitial (see AdMost): it loads at once, and show() closes at once. */
package admost.sdk;

import android.app.Activity;

import admost.sdk.listener.AdMostAdListener;

public final class AdMostInterstitial {
    public static final String NETWORK = "ADMOST_STAND_IN";
    private final AdMostAdListener listener;
    private final String zoneId;
    private boolean loaded;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void refreshAd(boolean autoShow) {
        loaded = true;
        listener.onReady(NETWORK, 0);
        if (autoShow) show(null);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(String tag) {
        if (!loaded) return;
        loaded = false;
        listener.onShown(NETWORK);
        listener.onDismiss("closed");
    }
}

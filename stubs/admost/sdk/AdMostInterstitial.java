/*
 * Stand-in for AdMost's interstitial (see AdMost): as an SDK does, it reports a load on the main
 * looper after refreshAd returns, ready when the device is online and failed when it is offline;
 * show() closes at once.
 */
package admost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostAdListener;

public final class AdMostInterstitial {
    public static final String NETWORK = "ADMOST_STAND_IN";
    /** The error code a load reports when the device is offline. */
    private static final int ERROR_NO_NETWORK = 1;
    private final Activity activity;
    private final AdMostAdListener listener;
    private final String zoneId;
    private boolean loaded;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void refreshAd(boolean autoShow) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onFail(ERROR_NO_NETWORK);
                return;
            }
            loaded = true;
            listener.onReady(NETWORK, 0);
            if (autoShow) show(null);
        });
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

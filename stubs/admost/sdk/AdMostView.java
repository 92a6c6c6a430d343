/*
 * Stand-in for AdMost's banner (see admost.sdk.base.AdMost): load() hands back at once a plain
 * 50 dp banner view marked "Ad".
 */
package admost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdMostView {
    public interface BannerListener {
        void onReady(String network, int ecpm, View adView);

        void onFail(int errorCode);
    }

    private final Activity activity;
    private final String zoneId;
    private final BannerListener listener;

    public AdMostView(Activity activity, String zoneId, BannerListener listener) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /**
     * Calls onReady at once with a local placeholder, ignoring the zone, and never calls onFail;
     * the real AdMost banner loads over the network and can fail.
     */
    public void load() {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listener.onReady(AdMostInterstitial.NETWORK, 0, banner);
    }
}

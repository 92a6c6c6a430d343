/* Stand-in for the ad service's signals provider. */
package signals;

import android.content.Context;

import ads.AdRequest;

public interface SignalsProvider {
    void collectSignals(Context context, boolean debug, SignalsCallback callback);

    void collectAdSignals(Context context, String gameId, AdRequest adRequest, SignalsCallback callback);
}

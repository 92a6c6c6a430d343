/* Stand-in for a loaded ad of the ad service. */
package ads;

import android.app.Activity;

public interface ShowableAd {
    void show(Activity activity);
}

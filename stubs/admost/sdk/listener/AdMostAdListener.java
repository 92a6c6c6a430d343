/* Stand-in for AdMost's ad listener (see admost.sdk.base.AdMost). ecpm is in cents per thousand. */
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onShown(String network);

    void onDismiss(String message);
}

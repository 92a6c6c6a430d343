/* Stand-in for the ad service's signals callback: where collected signals go. */
package signals;

public interface SignalsCallback {
}

/* Stand-in for the ad service's ad request, handed on to signal collection. */
package ads;

public class AdRequest {
}

/* Stand-in for the ad service's ad metadata: the placement an ad is for and the query that found it. */
package ads;

public class AdMetadata {
    private final String placementId;
    private final String queryId;

    public AdMetadata(String placementId, String queryId) {
        this.placementId = placementId;
        this.queryId = queryId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getQueryId() {
        return queryId;
    }
}

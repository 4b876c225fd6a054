/*
 * Groups the inputs of one value calculation: the data asset ID, the graph ID and the
 * ValuationWeighting to apply. No field has a default, so anything left unset stays null.
 */
package ie.melsadex.datavalueframeworkGen.apiResources;

public class ValueCalculationSetup {
    String dataAssetID;
    String graphID;
    ValuationWeighting weighting;

    public String getDataAssetID() {
        return dataAssetID;
    }

    public void setDataAssetID(String assetID) {
        this.dataAssetID = assetID;
    }

    public String getGraphID() {
        return graphID;
    }

    public void setGraphID(String graphID) {
        this.graphID = graphID;
    }

    public ValuationWeighting getWeighting() {
        return weighting;
    }

    public void setWeighting(ValuationWeighting weighting) {
        this.weighting = weighting;
    }
}

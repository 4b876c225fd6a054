package ie.melsadex.datavalueframeworkGen.apiResources;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import ie.melsadex.datavalueframeworkGen.explainability.ExplainableJSONObject;

/**
 * Plain Old Java Object class representing metrics of a value calculation.
 */
public class MetricValueOverview {
    /**
     * Field names match the getter and setter names, and Jackson uses those names as JSON keys in
     * toString.
     */
    String assetID;

    int dataValue;
    int createdByMetric;
    int createdOnMetric;
    int lastModificationDateMetric;
    int trustMetric;
    int dataManagementMetric;
    int classOfCreatorMetric;
    int accuracyMetric;
    int completenessMetric;

    /**
     * Held as a string with no parsing here, so any date format passes through unchanged.
     */
    String date;
    ExplainableJSONObject valueExplaination;

    public int getDataValue() {
        return dataValue;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAssetID() {
        return assetID;
    }

    public void setAssetID(String assetID) {this.assetID = assetID;}

    public int getCompletenessMetric() {
        return completenessMetric;
    }

    public void setCompletenessMetric(int completenessMetric) {
        this.completenessMetric = completenessMetric;
    }

    public int getAccuracyMetric() {
        return accuracyMetric;
    }

    public void setAccuracyMetric(int accuracyMetric) {
        this.accuracyMetric = accuracyMetric;
    }

    public int getClassOfCreatorMetric() {
        return classOfCreatorMetric;
    }

    public void setClassOfCreatorMetric(int classOfCreatorMetric) {
        this.classOfCreatorMetric = classOfCreatorMetric;
    }

    public int getDataManagementMetric() {
        return dataManagementMetric;
    }

    public void setDataManagementMetric(int dataManagementMetric) {
        this.dataManagementMetric = dataManagementMetric;
    }

    public int getCreatedByMetric() {
        return createdByMetric;
    }

    public void setCreatedByMetric(int createdByMetric) {this.createdByMetric = createdByMetric;}

    public int getCreatedOnMetric() {
        return createdOnMetric;
    }

    public void setCreatedOnMetric(int createdOnMetric) {
        this.createdOnMetric = createdOnMetric;
    }

    public int getLastModificationDateMetric() {
        return lastModificationDateMetric;
    }

    public void setLastModificationDateMetric(int lastModificationDateMetric) {this.lastModificationDateMetric = lastModificationDateMetric;}

    public int getTrustMetric() {
        return trustMetric;
    }

    public void setTrustMetric(int trustMetric) {
        this.trustMetric = trustMetric;
    }

    public ExplainableJSONObject getValueExplaination() {
        return valueExplaination;
    }

    public void setValueExplaination(ExplainableJSONObject valueExplaination) {
        this.valueExplaination = valueExplaination;
    }

    /**
     *
     * Calculates the final data value score as the average of the 4 dimensions.
     * The calculation is as follows:
     *      - Extrinsic Data: trust metric is the big group, no subgroups;
     *      - Quality: accuracy and completeness; both metrics contribute equally to the value
     *      - User Usage: created by and class of creator; both metrics contribute equally to the value
     *      - Data Usage: created on and last modification date; both metrics contribute equally to the value
     *      - Infrastructure: data management is the big group, no subgroups.
     * @return the calculated data value
     */
    public int calculateValue(){

        // Each metric group is an integer, and every halving below truncates toward zero. For
        // example, createdOn 3 and lastModification 4 give a group of 3, not 3.5.
        int dataInfrastructureMetricGroup=this.dataManagementMetric;

        int dataUsageMetricGroup=(this.createdOnMetric + this.lastModificationDateMetric)/2;

        int userUsageMetricGroup=(this.createdByMetric + this.classOfCreatorMetric)/2;

        int intrinsicQualityMetricGroup=(this.accuracyMetric + this.completenessMetric)/2;

        int extrinsicDataMetricGroup=this.trustMetric;

        int infrastructureDimension=dataInfrastructureMetricGroup;
        // The usage dimension is the average of two averages, so each of its four metrics carries
        // a quarter of that dimension. With groups 3 and 6 it becomes 4.
        int usageDimension=(dataUsageMetricGroup + userUsageMetricGroup)/2;
        int dataDimension=extrinsicDataMetricGroup;
        int qualityDimension=intrinsicQualityMetricGroup;
        // Four dimensions are averaged with equal weight and truncated again; infrastructure 5,
        // usage 4, data 7 and quality 6 give 22 / 4 = 5. The result is also stored in dataValue,
        // so getDataValue is only current after this call.
        this.dataValue=(infrastructureDimension + usageDimension + dataDimension + qualityDimension)/4;
        return this.dataValue;
    }

    /**
     *
     * Calculates the final data value score as the weighted sum of the 4 dimensions.
     * The weighting parameters have been provided by the caller of the API
     * The calculation is as follows:
     *      - Extrinsic Data: trust metric is the big group, no subgroups;
     *      - Quality: accuracy and completeness; both metrics contribute equally to the value
     *      - User Usage: created by and class of creator; both metrics contribute equally to the value
     *      - Data Usage: created on and last modification date; both metrics contribute equally to the value
     *      - Infrastructure: data management is the big group, no subgroups.
     * @return the calculated data value
     */
    public int calculateValue(ValuationWeighting weighting){

        // The dimensions are built exactly as in calculateValue(), including integer truncation,
        // before the weights are applied.
        int dataInfrastructureMetricGroup=this.dataManagementMetric;

        int dataUsageMetricGroup=(this.createdOnMetric + this.lastModificationDateMetric)/2;

        int userUsageMetricGroup=(this.createdByMetric + this.classOfCreatorMetric)/2;

        int intrinsicQualityMetricGroup=(this.accuracyMetric + this.completenessMetric)/2;

        int extrinsicDataMetricGroup=this.trustMetric;

        int infrastructureDimension=dataInfrastructureMetricGroup;
        int usageDimension=(dataUsageMetricGroup + userUsageMetricGroup)/2;
        int dataDimension=extrinsicDataMetricGroup;
        int qualityDimension=intrinsicQualityMetricGroup;
        // Weights are not normalised. If they do not sum to 1 the score is scaled accordingly, and
        // zero weights, which are the defaults, give 0. A null weighting throws a
        // NullPointerException. Example: dimensions 5, 4, 7 and 6 with weights 0.25 each give 5.5,
        // which rounds to 6.
        this.dataValue= (int) Math.round((infrastructureDimension*weighting.getInfrastructureDimension() +
                                            usageDimension*weighting.getUsageDimension() +
                                            dataDimension*weighting.getDataDimension() +
                                            qualityDimension*weighting.getQualityDimension()));
        return this.dataValue;
    }

    @Override
    public String toString(){
        // A new ObjectMapper is built on every call, and Jackson serialises through the public
        // getters.
        ObjectMapper mapper = new ObjectMapper();
        // If serialisation fails, the stack trace is printed and the empty object "{}" is returned
        // instead of throwing.
        String json ="{}";
        try{
             json= mapper.writeValueAsString(this);

        }
        catch (JsonProcessingException e){
            e.printStackTrace();
        }
        return json;
    }
}

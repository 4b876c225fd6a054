/*
 * Holds one weight per valuation dimension, each starting at 0.0, so a dimension left unset adds
 * nothing. The @JsonProperty names on the getters, such as "Usage-Dimension", are the keys Jackson
 * writes for these weights. MetricValueOverview.calculateValue(ValuationWeighting) multiplies four
 * of these weights by the dimension scores and rounds the sum. Weights that add up to 1 keep the
 * result on the metrics' own scale: 0.25 each on scores 80, 60, 40 and 20 gives 50.
 */
package ie.melsadex.datavalueframeworkGen.apiResources;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Plain Old Java Object class representing the valuation dimensions and the weighting that is to be applied to them
 *
 * The impact dimension and the financial dimension are not yet used in the value calculation.
 *
 */
public class ValuationWeighting {
    private double dataDimension=0.0;
    private double usageDimension=0.0;
    private double qualityDimension=0.0;
    /**
     * calculateValue(ValuationWeighting) never reads the impact and financial weights, so their
     * values do not change the score.
     */
    private double impactDimension=0.0;
    private double financialDimension=0.0;
    private double infrastructureDimension=0.0;

    @JsonProperty("Data-Dimension")
    public double getDataDimension() {
        return dataDimension;
    }

    public void setDataDimension(double dataDimension) {
        this.dataDimension = dataDimension;
    }

    @JsonProperty("Usage-Dimension")
    public double getUsageDimension() {
        return usageDimension;
    }

    public void setUsageDimension(double usageDimension) {
        this.usageDimension = usageDimension;
    }

    @JsonProperty("Quality-Dimension")
    public double getQualityDimension() {
        return qualityDimension;
    }

    public void setQualityDimension(double qualityDimension) {
        this.qualityDimension = qualityDimension;
    }

    @JsonProperty("Impact-Dimension")
    public double getImpactDimension() {
        return impactDimension;
    }

    public void setImpactDimension(double impactDimension) {
        this.impactDimension = impactDimension;
    }

    @JsonProperty("Financial-Dimension")
    public double getFinancialDimension() {
        return financialDimension;
    }

    public void setFinancialDimension(double financialDimension) {
        this.financialDimension = financialDimension;
    }

    @JsonProperty("Infrastructure-Dimension")
    public double getInfrastructureDimension() {
        return infrastructureDimension;
    }

    public void setInfrastractureDimension(double infrastractureDimension) {
        this.infrastructureDimension = infrastractureDimension;
    }
}

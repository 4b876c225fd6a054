package ie.melsadex.datavalueframeworkGen.explainability;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON view of one value dimension in an explanation: its label, description and weight, and the
 * metrics measured under it. ValueExplaination fills the fields directly; the hyphenated keys come
 * from the JsonProperty annotations on the getters.
 */
public class ExplainableDimensionJSONObject {

	String dimensionName;
	String dimensionDescription;
	/**
	 * Equal weighting gives 0.25 in every dimension, and ServiceTest checks each one.
	 */
	double dimensionWeight;
	/**
	 * Starts empty rather than null, so a dimension without metrics serialises "Metrics": [] and
	 * metrics can be appended without a check.
	 */
	List<ExplainableMetricJSONObject> metrics = new ArrayList<ExplainableMetricJSONObject>();

	/**
	 * @return the dimensionName
	 */
	@JsonProperty("Dimension-Name")
	public String getDimensionName() {
		return dimensionName;
	}

	/**
	 * @return the dimensionDescription
	 */
	@JsonProperty("Dimension-Description")
	public String getDimensionDescription() {
		return dimensionDescription;
	}

	/**
	 * @return the dimensionWeight
	 */
	@JsonProperty("Dimension-Weight")
	public double getDimensionWeight() {
		return dimensionWeight;
	}

	/**
	 * @return the metrics
	 */
	@JsonProperty("Metrics")
	public List<ExplainableMetricJSONObject> getMetrics() {
		return metrics;
	}
}

package ie.melsadex.datavalueframeworkGen.explainability;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON view of one metric in an explanation: its label and description, the reading it was
 * computed from and its value. ValueExplaination fills the fields directly; the hyphenated keys
 * come from the JsonProperty annotations on the getters.
 */
public class ExplainableMetricJSONObject {

	String metricName;
	String metricDescription;
	/**
	 * The reading as received; an empty reading stays an empty string.
	 */
	String metricReading;
	/**
	 * A whole number, though metrics compute values such as 63.22; ServiceTest expects it to equal
	 * the metric in the calculateValue answer.
	 */
	int metricValue;

	/**
	 * @return the metricName
	 */
	@JsonProperty("Metric-Name")
	public String getMetricName() {
		return metricName;
	}

	/**
	 * @return the metricDescription
	 */
	@JsonProperty("Metric-Description")
	public String getMetricDescription() {
		return metricDescription;
	}

	/**
	 * @return the metricReading
	 */
	@JsonProperty("Metric-Reading")
	public String getMetricReading() {
		return metricReading;
	}

	/**
	 * @return the metricValue
	 */
	@JsonProperty("Metric-Value")
	public int getMetricValue() {
		return metricValue;
	}
}

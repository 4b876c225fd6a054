package ie.melsadex.datavalueframeworkGen.metrics;

import org.apache.jena.rdf.model.Resource;

/**
 * Metrics are contained in groups. Each group is contained in a dimension.
 */
public interface Metric {

	/**
	 * Calculates the value for the metric.
	 * @param reading The reading that was captured from the data sources. Could be a String
	 * value such as 'Bronze', a date such as 14/11/2017 or a number such as '23.5'
	 */
	public void calculateValue(String reading);
	
	/**
	 * Returns the calculated value for the metric
	 * @return The calculated value for the metric
	 */
	public Double getValue();
	
	/**
	 * Returns the reading that was used to calculate the metric. This could be a String
	 * value such as 'Bronze', a date such as 14/11/2017 or a number such as '23.5'
	 * @return The reading used for the calculation
	 */
	public String getReading();

	
	/**
	 * Returns the type of metric. i.e. Accuracy, Believability, Completeness etc.
	 * @return The metric type
	 */
	public Resource getMetricType();

	/**
	 * Returns the type of metric group. i.e. Intrinsic Data, Extrinsic Data, Data Governance etc.
	 * @return The metric group type
	 */	
	public Resource getMetricGroupType();

	/**
	 * Returns the type of dimension. i.e. Quality, Usage etc.
	 * @return The dimension type
	 */
	public Resource getDimensionType();
}

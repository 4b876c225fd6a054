package ie.melsadex.datavalueframeworkGen.metrics;

import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import org.apache.jena.rdf.model.Resource;

/**
 * This accuracy metric is responsible for calculating the value of the Accuracy Metric. The value is
 * the numeric reading taken for the asset.
 * 
 */
public class AccuracyMetric implements Metric {

	/*
	 * The reading that will be used in the calculation. Could be a String
	 * value such as 'Bronze', a date such as 14/11/2017 or a numeric value such as 25.45
	 */
	private String reading;

	/*
	 * The calculated value of the metric
	 */
	private Double calculatedValue;

	/**
	 * Calculates the value for the metric.
	 * @param reading The reading that was captured from the data sources, a number such as '23.5'
	 * 
	 */
	@Override
	public void calculateValue(String reading) {

		// Reset first, so a null or empty reading yields 0.0 and leaves any previous reading
		// unchanged.
		calculatedValue = 0.0;

		if (reading == null || reading.equals("")) {
			// Trying to calculate a value for the metric using a null or empty
			// string
		} else {

			// Store the original reading
			this.reading = reading;

			// i.e. accuracy = +97.56
			calculatedValue = Double.parseDouble(this.reading);

		}

	}


	/**
	 * Returns null until calculateValue has been called at least once.
	 */
	@Override
	public Double getValue() {

		return calculatedValue;
	}


	@Override
	public String getReading() {
		return reading;
	}


	@Override
	public Resource getMetricType() {
		return DAVE.Accuracy;
	}


	@Override
	public Resource getMetricGroupType() {
		return DAVE.IntrinsicQuality;
	}


	@Override
	public Resource getDimensionType() {
		return DAVE.Quality;
	}



}

package ie.melsadex.datavalueframeworkGen.metrics;

import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import org.apache.jena.rdf.model.Resource;

/**
 * This Trust Metric is responsible for calculating the value of the Trust Metric.
 * If Trust is true then Value is 100.
 * If Trust is false then Value is 0.
 * 
 */
public class TrustMetric implements Metric {

	/*
	 * The reading that will be used in the calculation. Could be a true or false.
	 */
	private String reading;

	/*
	 * The calculated value of the metric
	 */
	private Double calculatedValue;

	/**
	 * Calculates the value for the metric.
	 * @param reading The reading in true or false. 
	 * If True then Value is 100.
	 * If false then value is 0
	 */
	@Override
	public void calculateValue(String reading) {

		// Every reading other than a case-insensitive "true", such as "yes" or "1", scores 0.0.
		calculatedValue = 0.0;

		if (reading == null || reading.equals("")) {
			// Trying to calculate a value for the metric using a null or empty
			// string
		} else {

			// Store the original reading
			this.reading = reading;

			// The string must be exactly "true" in any letter case, with no surrounding spaces.
			if (reading.equalsIgnoreCase("TRUE")) {
				calculatedValue = 100.0;
			}

			//example
			// true = 100
			// false = 0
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
		return DAVE.Trust;
	}


	@Override
	public Resource getMetricGroupType() {
		return DAVE.ExtrinsicData;
	}


	@Override
	public Resource getDimensionType() {
		return DAVE.Data;
	}



}

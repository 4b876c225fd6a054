package ie.melsadex.datavalueframeworkGen.metrics;

import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import java.util.HashMap;

import org.apache.jena.rdf.model.Resource;

/**
 * This class is responsible for calculating the value of the Person metric.
 */
public class CreatedByMetric implements Metric {

	/*
	 * The reading that will be used in the calculation. The id of the person who created an asset in Collibra.
	 */
	private String reading;

	/*
	 * The calculated value of the metric
	 */
	private Double calculatedValue;

	/*
	 * Hashmap for PersonId - Values
	 */
	
	private static HashMap<String, Integer> personValue = new HashMap<String, Integer>();

	public CreatedByMetric() {

	}

	static {
		// A repeated key overwrites the earlier one, so only the later value for an ID stays in
		// the map.
		personValue.put("f0ebeb96-6cf0-4144-abba-115ff57b667a", 100);
		personValue.put("c1d8a181-2c1e-4c0a-80b3-67ea661749d8", 80);
		personValue.put("f0ebeb96-6cf0-4144-abba-115ff57b667a", 20);
	}
	;

	/**
	 * Calculates the value for the metric.
	 * 
	 * @param reading
	 *            The id of the person who created an asset in Collibra.
	 */
	@Override
	public void calculateValue(String reading) {

		// Reset first, so null, empty or unlisted IDs give 0.0.
		calculatedValue = 0.0;

		if (reading == null || reading.equals("")) {
			// Trying to calculate a value for the metric using a null or empty
			// string
		} else {
			// Store the original reading
			this.reading = reading;

			// Keys are compared exactly, so an ID in different letter case does not match.
			if (personValue.containsKey(reading)) {
				calculatedValue = personValue.get(reading).doubleValue();
			}

		}

	}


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
		return DAVE.CreatedBy;
	}


	@Override
	public Resource getMetricGroupType() {
		return DAVE.UserUsage;
		}


	@Override
	public Resource getDimensionType() {
		return DAVE.Usage;
	}



}

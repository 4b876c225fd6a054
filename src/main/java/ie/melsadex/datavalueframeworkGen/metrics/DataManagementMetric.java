package ie.melsadex.datavalueframeworkGen.metrics;

import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import java.util.HashMap;

import org.apache.jena.rdf.model.Resource;

/**
 * This class is responsible for calculating the value of the Data Management metric.
 */
public class DataManagementMetric implements Metric {

	/*
	 * The Maturity that will be used in the calculation. 
	 * A maturity level from 1 to 5.
	 */
	private String reading;

	/*
	 * The calculated value of the metric
	 */
	private Double calculatedValue;

	/*
	 * Hashmap for Maturity - Values
	 */
	
	private static HashMap<String, Integer> MaturityValue = new HashMap<String, Integer>();
	
	public DataManagementMetric() {
		
	}
	
	static {
		// Only the exact strings "1" to "5" match; "01" or " 3" give 0.0.
		MaturityValue.put("1", 20);
		MaturityValue.put("2", 40);
		MaturityValue.put("3", 60);
		MaturityValue.put("4", 80);
		MaturityValue.put("5", 100);
	};

	/**
	 * Calculates the value for the metric.
	 * @param reading The data management maturity level, from 1 to 5
	 * 
	 */
	@Override
	public void calculateValue(String reading) {

		// Reset first, so null, empty or unlisted levels give 0.0.
		calculatedValue = 0.0;

		if (reading == null || reading.equals("")) {
			// Trying to calculate a value for the metric using a null or empty
			// string
		} else {
			// Store the original reading
			this.reading = reading;
			
			// containsKey guards the get, because unboxing a missing entry would throw a
			// NullPointerException.
			if(MaturityValue.containsKey(reading)) {
				calculatedValue = MaturityValue.get(reading).doubleValue();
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
		return DAVE.DataManagement;
	}


	@Override
	public Resource getMetricGroupType() {
		return DAVE.DataInfrastructure;
	}


	@Override
	public Resource getDimensionType() {
		return DAVE.Infrastructure;
	}

	
	
}

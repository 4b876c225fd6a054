package ie.melsadex.datavalueframeworkGen.metrics;

import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import java.util.HashMap;

import org.apache.jena.rdf.model.Resource;

/**
 * This class is responsible for calculating the value of the Creator class metric.	
 */
public class ClassOfCreatorMetric implements Metric {

	/*
	 * The reading that will be used in the calculation. The name of the classifier 
	 * of the person who created an asset in Collibra. i.e. Data Steward, Asset Owner.
	 */
	private String reading;

	/*
	 * The calculated value of the metric
	 */
	private Double calculatedValue;
	
	
	/*
	 * Hashmap for Role - Values
	 */
	
	private static HashMap<String, Integer> roleValue = new HashMap<String, Integer>();
	
	public ClassOfCreatorMetric() {
		
	}
	
	static {
		// Lookup is case- and spelling-exact; a role not listed here scores 0.0. Example: "Data
		// Officer" gives 100.0, "data officer" gives 0.0.
		roleValue.put("Manager", 90);
		roleValue.put("Executive", 90);
		roleValue.put("Supplier", 60);
		roleValue.put("Customer", 60);
		roleValue.put("Regulator", 90);
		roleValue.put("Data Officer", 100);
		roleValue.put("Security Officer", 80);
		roleValue.put("Incident Owner", 80);
		roleValue.put("Subject Area Owner", 50);
		roleValue.put("Privacy Officer", 50);
		roleValue.put("Data Subject", 50);
		roleValue.put("Asset Owner", 80);
		roleValue.put("Asset Consumer", 80);
		roleValue.put("Data Steward", 80);
		roleValue.put("Data Custodian", 80);
		roleValue.put("Advocate", 60);
		roleValue.put("Architect", 50);
		roleValue.put("Project Lead", 60);
		roleValue.put("Developer", 60);
		roleValue.put("Systems Administrator", 80);
	};

	/**
	 * Calculates the value for the metric.
	 * @param reading The role of the person who created an asset in Collibra. i.e. Data Steward, Asset Owner.
	 * 
	 */
	@Override
	public void calculateValue(String reading) {

		// Reset first, so null, empty or unknown roles all give 0.0.
		calculatedValue = 0.0;

		if (reading == null || reading.equals("")) {
			// Trying to calculate a value for the metric using a null or empty
			// string
		} else {
			// Store the original reading
			this.reading = reading;
			
			// containsKey guards the get, because unboxing a missing entry would throw a
			// NullPointerException.
			if(roleValue.containsKey(reading)) {
				calculatedValue = roleValue.get(reading).doubleValue();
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
		return DAVE.ClassOfCreator;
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

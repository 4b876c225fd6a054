package ie.melsadex.datavalueframeworkGen.metrics;

import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import org.apache.jena.rdf.model.Resource;

/**
 * This Modified date metric is responsible for calculating the value of the Modified Date Metric.
 * 
 */
public class LastModificationDateMetric implements Metric {

	/*
	 * The reading that will be used in the calculation.
	 */
	private Date reading;

	/*
	 * The calculated value of the metric
	 */
	private Double calculatedValue;

	/**
	 * Calculates the value for the metric.
	 * @param reading Date of the last modification in the form dd/MM/yyyy
	 *            
	 */
	@Override
	public void calculateValue(String reading) {

		// Reset first, so an empty reading gives 0.0. In that case reading stays null and
		// getReading returns null.
		calculatedValue = 0.0;

		if (reading == null || reading.equals("")) {
			// Trying to calculate a value for the metric using a null or empty
			// string
		} else {
			// Store the original reading
			try {
				this.reading = new SimpleDateFormat("dd/MM/yyyy").parse(reading);
			} catch (ParseException e) {
				e.printStackTrace();
				throw new IllegalArgumentException("Not a dd/MM/yyyy date: " + reading, e);
			}

			// A future date makes days negative, so the value exceeds 100.
			Long days = ChronoUnit.DAYS.between(this.reading.toInstant(), Instant.now());
			
			/*
			 * Last Modification Metric decays exponentially. More the days since, less the value
			 * 
			 * v(d) = 100 * e^(-d / 400), d is the number of days since the last modification.
			 * 
			 * The result is rounded up to two decimal places.
			 */
			
			DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			df.setRoundingMode(RoundingMode.CEILING);
			// Example: 0 days gives 100, and 400 days gives 36.79 (36.788 rounded up by CEILING).
			calculatedValue = Double.parseDouble(df.format(100 * Math.exp(-(days / 400.0))));
		}

	}


	@Override
	public Double getValue() {

		return calculatedValue;
	}


	@Override
	public String getReading() {
		// Null if no date has been parsed yet.
		return reading == null ? null : reading.toString();
	}


	@Override
	public Resource getMetricType() {
		return DAVE.LastModificationDate; 
	}


	@Override
	public Resource getMetricGroupType() {
		return DAVE.DataUsage;
	}


	@Override
	public Resource getDimensionType() {
		return DAVE.Usage;
	}



}

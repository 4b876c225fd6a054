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
 * This Created On metric is responsible for calculating the value of the
 * Created On Metric.
 * 
 */
public class CreatedOnMetric implements Metric {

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
	 * 
	 * @param reading
	 *            Creation date in the form dd/MM/yyyy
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
				// The parse uses the default time zone and lenient mode, so out-of-range fields
				// such as 32/01/2020 roll over instead of failing.
				this.reading = new SimpleDateFormat("dd/MM/yyyy").parse(reading);
			} catch (ParseException e) {
				e.printStackTrace();
				throw new IllegalArgumentException("Not a dd/MM/yyyy date: " + reading, e);
			}

			Long days = ChronoUnit.DAYS.between(this.reading.toInstant(), Instant.now());

			/*
			 * The value grows with the number of days since creation, approaching 100:
			 * 
			 * v(d) = 100 * (1 - e^(-d / 400)), d is the number of days since the asset was created.
			 * 
			 * The result is rounded up to two decimal places.
			 */
			
			DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			df.setRoundingMode(RoundingMode.CEILING);
			// Example: at 400 days the value is 100*(1-e^-1) = 63.22, because CEILING rounds
			// 63.212 up.
			calculatedValue = Double.parseDouble(df.format(-100 * (Math.exp(-(days / 400.0)) - 1)));
		}

			
	}

	@Override
	public Double getValue() {

		return calculatedValue;
	}


	@Override
	public String getReading() {
		// Null if no date has been parsed yet. Date.toString does not use the
		// dd/MM/yyyy input format.
		return reading == null ? null : reading.toString();
	}


	@Override
	public Resource getMetricType() {
		return DAVE.CreatedOn; 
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

/*
 * Checks, without a server, how MetricValueOverview weights its eight metrics into one value and
 * how APIresources.toJSONDateFormat reduces a timestamp to a date.
 */
package ie.melsadex.datavalueframeworkGen.apiResources;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;

import org.junit.Test;

/**
 * The weighted value of an asset's metrics, and the day a stored timestamp counts under.
 */
public class ValueRulesTest {

	/**
	 * Builds a weighting from the four dimension shares, given in data, usage, quality,
	 * infrastructure order.
	 */
	private static ValuationWeighting weights(double data, double usage, double quality, double infrastructure) {
		ValuationWeighting weighting = new ValuationWeighting();
		weighting.setDataDimension(data);
		weighting.setUsageDimension(usage);
		weighting.setQualityDimension(quality);
		weighting.setInfrastractureDimension(infrastructure);
		return weighting;
	}

	@Test
	public void weightedValueTruncatesEachGroupThenRoundsTheSum() {
		MetricValueOverview overview = new MetricValueOverview();
		overview.setCreatedOnMetric(3);
		overview.setLastModificationDateMetric(4);
		overview.setCreatedByMetric(5);
		overview.setClassOfCreatorMetric(8);
		overview.setAccuracyMetric(5);
		overview.setCompletenessMetric(8);
		overview.setTrustMetric(7);
		overview.setDataManagementMetric(5);
		// usage: (3+4)/2 = 3 and (5+8)/2 = 6 give 4; quality 6; data 7; infrastructure 5
		assertEquals(6, overview.calculateValue(weights(0.25, 0.25, 0.25, 0.25)));
		// The sum 22 × 0.25 = 5.5 rounds up to 6, and calculateValue also keeps the result for
		// getDataValue.
		assertEquals(6, overview.getDataValue());
	}

	@Test
	public void toJSONDateFormatCollapsesATimestampToItsDay() throws ParseException {
		// The time and offset are dropped, and the date part comes back as yyyy-MM-dd.
		assertEquals("2020-03-05", APIresources.toJSONDateFormat("2020-03-05T23:59:59.999+01:00"));
	}

	@Test(expected = ParseException.class)
	public void toJSONDateFormatRejectsATimestampThatIsNotADate() throws ParseException {
		// A dd/MM/yyyy string is refused with ParseException.
		APIresources.toJSONDateFormat("05/03/2020");
	}
}

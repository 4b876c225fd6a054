/*
 * Checks each metric class on its own: calculateValue scores a raw text reading, and getValue
 * returns that score as a double. The tests cover exact-match lookup tables, the trust flag, the
 * two date curves at 400 days and blank or null input.
 */
package ie.melsadex.datavalueframeworkGen.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;

/**
 * The rules that turn a reading into a metric value.
 */
public class MetricRulesTest {

	/**
	 * Scores the reading, then reads back the stored score.
	 */
	private static double value(Metric metric, String reading) {
		metric.calculateValue(reading);
		return metric.getValue();
	}

	@Test
	public void lookupTablesScoreListedKeysExactlyAndUnknownKeysZero() {
		assertEquals(100.0, value(new ClassOfCreatorMetric(), "Data Officer"), 0.0);
		// Lookups match text exactly: a different letter case scores 0, as does "03" for the data
		// management level.
		assertEquals(0.0, value(new ClassOfCreatorMetric(), "data officer"), 0.0);

		assertEquals(80.0, value(new CreatedByMetric(), "c1d8a181-2c1e-4c0a-80b3-67ea661749d8"), 0.0);
		assertEquals(0.0, value(new CreatedByMetric(), "C1D8A181-2C1E-4C0A-80B3-67EA661749D8"), 0.0);

		assertEquals(100.0, value(new DataManagementMetric(), "5"), 0.0);
		assertEquals(0.0, value(new DataManagementMetric(), "03"), 0.0);
	}

	@Test
	public void trustIsTrueInAnyCaseAndNothingElse() {
		// Trust ignores letter case: any casing of true scores 100, and false scores 0.
		assertEquals(100.0, value(new TrustMetric(), "tRuE"), 0.0);
		assertEquals(0.0, value(new TrustMetric(), "false"), 0.0);
	}

	/**
	 * Also where the default locale writes decimals with a comma.
	 */
	@Test
	public void dateCurvesAt400Days() {
		String daysAgo400 = LocalDate.now().minusDays(400).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
		Locale before = Locale.getDefault();
		// A locale that writes decimals with a comma checks that the scores don't depend on the
		// default locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals(63.22, value(new CreatedOnMetric(), daysAgo400), 0.0);
			assertEquals(36.79, value(new LastModificationDateMetric(), daysAgo400), 0.0);
		} finally {
			// Restored even on failure, since the default locale is JVM-wide and later tests in
			// the same run would see it.
			Locale.setDefault(before);
		}
	}

	/**
	 * A date in another form is refused, and not scored from the date read before it.
	 */
	@Test
	public void datesNotInDdMmYyyyAreRefused() {
		for (Metric metric : new Metric[] {new CreatedOnMetric(), new LastModificationDateMetric()}) {
			// A valid date is scored first, so the ISO form that follows must throw
			// IllegalArgumentException rather than reuse the date parsed here.
			metric.calculateValue("01/01/2020");
			assertThrows(IllegalArgumentException.class, () -> metric.calculateValue("2020-01-01"));
		}
	}

	@Test
	public void emptyOrMissingReadingsScoreZero() {
		Metric[] metrics = {new AccuracyMetric(), new CompletenessMetric(), new ClassOfCreatorMetric(), new CreatedByMetric(),
				new CreatedOnMetric(), new DataManagementMetric(), new LastModificationDateMetric(), new TrustMetric()};
		for (Metric metric : metrics) {
			// Both an empty string and null score 0 for all eight metrics rather than throwing.
			assertEquals(0.0, value(metric, ""), 0.0);
			assertEquals(0.0, value(metric, null), 0.0);
		}
		// A leading plus sign is accepted, and the number is kept as written.
		assertEquals(97.56, value(new AccuracyMetric(), "+97.56"), 0.0);
	}
}

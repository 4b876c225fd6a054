package ie.melsadex.datavalueframeworkGen.connectors;

/**
 * The data catalogue connectors a project can be created with; the JSON key "Connector" of a new
 * project names one of them.
 */
public enum Connector {
	/**
	 * The sample data catalogue, read through SampleDGC.
	 */
	SAMPLE
}

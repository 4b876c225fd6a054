package ie.melsadex.datavalueframeworkGen.metadata;

import ie.melsadex.datavalueframeworkGen.metrics.Metric;
import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;
import ie.melsadex.datavalueframeworkGen.vocabularies.SDMXDIMENSION;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.apache.jena.query.DatasetAccessor;
import org.apache.jena.query.DatasetAccessorFactory;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.DCAT;
import org.apache.jena.vocabulary.DCTerms;
import org.apache.jena.vocabulary.DC_11;
import org.apache.jena.vocabulary.RDF;

/**
 * Collects triples for assets and their metrics in one in-memory model, then sends the whole model
 * to the triple store in one call.
 */
public class TripleGeneration {
	// Initialise an empty RDF model
	private Model metadata = ModelFactory.createDefaultModel();

	// a namespace where you want to store the URIs. You can choose any
	// namespace as long as it is unique
	private String metadata_namespace = "http://www.example.com/";

	// The URI of the RDF Triple Store.
	private String tripleStoreURI = "http://localhost:3030/Collibra";

	// If you are modifying an existing graph (i.e. updating the data value of
	// an
	// existing asset) then you must associate it with the graph when
	// persisting the model. Otherwise you will just create a new independent
	// graph which is not related to the existing ones.
	// To successfully generate RDF for an existing graph you need to indicate
	// this by setting this property to the URI of that graph.
	private Resource graphURI = null;


	/**
	 * Pass the graph URI returned by project creation so that persisted triples land in that named
	 * graph instead of the default graph.
	 */
	public TripleGeneration(Resource graphURI) {
		this.graphURI = graphURI;
	}


	/**
	 * With no graph URI, persistModelRDF adds the triples to the store's default graph.
	 */
	public TripleGeneration() {

	}


	/**
	 * Generates the required triples for a given asset and return the URI of
	 * the asset that was created
	 * 
	 * @param assetID
	 *            The asset UUID from Collibra
	 * @param assetTitle
	 *            Asset name
	 * @param assetDescription
	 *            Asset description
	 * @param metrics
	 *            Metrics to add
	 * @return The URI of the new asset
	 */
	public String generateTriples(String assetID, String assetDescription, String assetTitle, List<Metric> metrics) {

		/*
		 * Generate a unique URI for the asset. This will be comprised of the
		 * namespace with the asset ID appended. All resources (i.e. entities) will
		 * require a URI, even if we do not always save the triple in the Triple
		 * Store.
		 */
		Resource assetURI = generateURI(assetID);

		// Captured before the loop so the asset URI is returned even when the metric list is empty
		// and no triples are added.
		String assetURIString = assetURI.toString();

		// Generate a unique URI for the data value resource.
		Resource dataValueInstanceURI = generateURI(assetID + "-DataValue");


		// Asset and data value triples are re-added on every pass; a model holds each triple once,
		// so the repeats do not multiply.
		for (Metric metric : metrics) {

			// Generate URIs for the different concepts in the model. For those
			// that are captured as attributes in the base Collibra model these
			// will be included as attributes directly
			Resource dimensionURI = generateURI(assetID + "-" + metric.getDimensionType() + "Dimension");
			// Dimension, group and metric URIs depend only on the asset ID and type, so metrics of
			// the same type for one asset share a resource.
			Resource metricGroupURI = generateURI(assetID + "-" + metric.getMetricGroupType() + "MetricGroup");
			Resource metricURI = generateURI(assetID + "-" + metric.getMetricType() + "Metric");
			// The random suffix gives each measurement its own resource, so repeated runs for the
			// same asset add new measurements rather than merging values.
			Resource valueMeasurementURI = generateURI(assetID + "-" + metric.getMetricType() + "ValueMeasurement-" + UUID.randomUUID().toString());

			metadata.add(dataValueInstanceURI, RDF.type, DAVE.DataValue);
			metadata.add(dataValueInstanceURI, DAVE.relevantToDataset, assetURI);

			metadata.add(assetURI, RDF.type, DCAT.Dataset);
			metadata.add(assetURI, DC_11.title, assetTitle);
			metadata.add(assetURI, DC_11.description, assetDescription);
			metadata.add(assetURI, DCTerms.identifier, assetID);
			metadata.add(dataValueInstanceURI, RDF.type, DAVE.DataValue);

			// Each asset has many dimensions
			metadata.add(dataValueInstanceURI, DAVE.hasValueDimension, dimensionURI);

			// Add RDF for each dimension
			metadata.add(dimensionURI, RDF.type, metric.getDimensionType());

			/*
			 * Each asset has many dimensions. Each dimension has many groups of
			 * metrics
			 */
			metadata.add(dimensionURI, DAVE.hasValueGroup, metricGroupURI);

			// Add RDF for the group of metrics
			metadata.add(metricGroupURI, RDF.type, metric.getMetricGroupType());

			/*
			 * Each group of metrics is made up of many metrics
			 */
			metadata.add(metricGroupURI, DAVE.hasValueMetric, metricURI);

			// Add RDF for the individual metric
			metadata.add(metricURI, RDF.type, metric.getMetricType());

			/*
			 * Each individual metric is made up of many measurements
			 */
			metadata.add(metricURI, DAVE.hasValueMeasurement, valueMeasurementURI);

			/*
			 * Each measurement is specific to the asset and the data value
			 * instance. ValueMeasurement contains information regarding the
			 * observation that has been made, such as the reading that was used
			 * in the calculation of the metric.
			 */
			metadata.add(valueMeasurementURI, RDF.type, DAVE.ValueMeasurement);
			// getValue must not return null here, so calculateValue has to run before the metric
			// is passed in.
			metadata.add(valueMeasurementURI, DAVE.hasValue, metadata.createTypedLiteral(metric.getValue()));
			metadata.add(valueMeasurementURI, DAVE.computedOn, assetURI);
			// The timestamp is taken per measurement at generation time, not when the model is
			// persisted.
			metadata.add(valueMeasurementURI, SDMXDIMENSION.timePeriod, generateCurrentTime());

			/*
			 * Each measurement is only valid for the current date/time. It also
			 * stores meta data about the details of the most recent
			 * observation.
			 */
			// Store the most recent observation value; a missing reading is stored as ""
			metadata.add(valueMeasurementURI, DAVE.basedOnReading, metadata.createTypedLiteral(metric.getReading() == null ? "" : metric.getReading()));
		}

		// Return the URI of the asset that was created.
		return assetURIString;
	}


	/**
	 * Generates the URI for the resource
	 * 
	 * @param object
	 *            Identifier that will be appended to URI in order to make it
	 *            unique
	 * @return URI for the resource
	 */
	private Resource generateURI(String object) {

		String uri = metadata_namespace;

		uri += object;

		Resource r = metadata.createResource(uri);

		return r;
	}


	/**
	 * A Calendar becomes an xsd:dateTime literal holding the current local time and time zone.
	 */
	private Literal generateCurrentTime() {
		Calendar c = Calendar.getInstance();
		return metadata.createTypedLiteral(c);
	}


	// Persist the RDF back in the Triple Store.
	public void persistModelRDF() throws IOException {
		// Initialise the connection to the RDF TripleStore.
		DatasetAccessor accessor = DatasetAccessorFactory.createHTTP(tripleStoreURI);

		// Both branches add to whatever the store already holds and never replace existing
		// triples.
		if (graphURI == null) {
			accessor.add(metadata);
		} else {
			accessor.add(graphURI.getURI(), metadata);
		}
	}
}

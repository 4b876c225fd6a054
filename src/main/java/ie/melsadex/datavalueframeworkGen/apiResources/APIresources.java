/*
 * A JAX-RS resource that writes asset metric readings as RDF triples and reads them back from a
 * Fuseki triple store to give a weighted data value per asset. The POST bodies are parsed by
 * Jackson into RawReading or ValueCalculationSetup, and unreadable JSON gets a 400 through
 * errorResponse. populateReadings computes eight metrics per reading and hands them to
 * TripleGeneration, which persists them. calculateValue reads the newest measurement of each
 * metric into a MetricValueOverview, then weights it and explains it. assetHistory groups every
 * measurement by day; each caller-supplied identifier goes through checkIri before it is placed
 * inside a SPARQL IRI.
 */
package ie.melsadex.datavalueframeworkGen.apiResources;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import ie.melsadex.datavalueframeworkGen.apiResources.datastructures.DataAsset;
import ie.melsadex.datavalueframeworkGen.explainability.ExplainableJSONObject;
import ie.melsadex.datavalueframeworkGen.explainability.ValueExplaination;
import ie.melsadex.datavalueframeworkGen.metadata.TripleGeneration;
import ie.melsadex.datavalueframeworkGen.metrics.AccuracyMetric;
import ie.melsadex.datavalueframeworkGen.metrics.ClassOfCreatorMetric;
import ie.melsadex.datavalueframeworkGen.metrics.CompletenessMetric;
import ie.melsadex.datavalueframeworkGen.metrics.CreatedByMetric;
import ie.melsadex.datavalueframeworkGen.metrics.CreatedOnMetric;
import ie.melsadex.datavalueframeworkGen.metrics.DataManagementMetric;
import ie.melsadex.datavalueframeworkGen.metrics.LastModificationDateMetric;
import ie.melsadex.datavalueframeworkGen.metrics.Metric;
import ie.melsadex.datavalueframeworkGen.metrics.TrustMetric;
import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QuerySolution;
import org.apache.jena.query.ReadWrite;
import org.apache.jena.query.ResultSet;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdfconnection.RDFConnectionFuseki;
import org.apache.jena.rdfconnection.RDFConnectionRemoteBuilder;

@Path("APIresources")
public class APIresources {

	/**
	 * The dataset endpoint that all three read methods connect to. populateReadings never uses it
	 * directly; its writes go through TripleGeneration.
	 */
	private String tripleStore = "http://localhost:3030/Collibra";

	/**
	 * Calculates the metrics of each raw reading, stores them as triples and returns the URIs of the added assets.
	 */
	@POST
	@Path("populateReadings")
	@Produces(MediaType.TEXT_PLAIN)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response populateReadings (String jsonData){
		// A fresh mapper per call. The body must be a JSON array of RawReading objects.
		ObjectMapper objectMapper = new ObjectMapper();
		RawReading [] readings = null;
		try {
			// JsonParseException and JsonMappingException are both IOExceptions, so all three
			// catches below produce the same 400 answer with the exception message.
			readings = objectMapper.readValue(jsonData, RawReading[].class);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (IOException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		}
		// URIs are collected in reading order, one per reading. An empty JSON array yields
		// {"AssetURIs":[]}.
		List<String> assetURIsAdded = new ArrayList<String>();
		for (RawReading reading: readings){
			// Exactly eight metrics are computed, each from its own field of the reading. The list
			// order is the order in which generateTriples receives them.
			List<Metric> metriclist = new ArrayList<Metric>();
			Metric createdByMetric = new CreatedByMetric();
			createdByMetric.calculateValue(reading.getCreatedByID());
			metriclist.add(createdByMetric);
			
			Metric createdOnMetric = new CreatedOnMetric();
			createdOnMetric.calculateValue(reading.getCreatedOn());
			metriclist.add(createdOnMetric);
			
			Metric classOfCreatorMetric = new ClassOfCreatorMetric();
			classOfCreatorMetric.calculateValue(reading.getClassOfCreator());
			metriclist.add(classOfCreatorMetric);
			
			Metric lastModificationDateMetric = new LastModificationDateMetric();
			lastModificationDateMetric.calculateValue(reading.getLastModificationDate());
			metriclist.add(lastModificationDateMetric);
			
			Metric trustMetric = new TrustMetric();
			trustMetric.calculateValue(reading.getTrust());
			metriclist.add(trustMetric);
			
			Metric dataManagementMetric = new DataManagementMetric();
			dataManagementMetric.calculateValue(reading.getDataManagementLevel());
			metriclist.add(dataManagementMetric);
			
			Metric accuracyMetric = new AccuracyMetric();
			accuracyMetric.calculateValue(reading.getAccuracy());
			metriclist.add(accuracyMetric);
			
			Metric completenesssMetric = new CompletenessMetric();
			completenesssMetric.calculateValue(reading.getCompleteness());
			metriclist.add(completenesssMetric);
			
			// A new TripleGeneration is made for each reading, so each reading's model is
			// persisted on its own. If reading k fails to persist, the 500 is returned after
			// readings before k were already stored, and their URIs are not reported.
			TripleGeneration myGeneration = new TripleGeneration();
			String assetURI = myGeneration.generateTriples(reading.getdataAssetID(), reading.getdataAssetDescription(), reading.getdataAssetTitle(), metriclist);
			assetURIsAdded.add(assetURI);
			try {
				myGeneration.persistModelRDF();
			} catch (IOException e) {
				e.printStackTrace();
				return errorResponse(Response.Status.INTERNAL_SERVER_ERROR, e);
			}
		}
		// convert wraps the list as {"AssetURIs":[...]}. The response is built with the same CORS
		// headers as every other answer built here.
		return Response.ok(convert(assetURIsAdded, "AssetURIs"), MediaType.APPLICATION_JSON).header("Access-Control-Allow-Origin", "*").header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS").header("Access-Control-Allow-Headers",
	            "x-requested-with, x-requested-by")
	            .build();
	
	}
	
	
	/**
	 * Reads the newest stored value of each metric for the requested asset, optionally within a
	 * named graph. It then combines them with the caller's weighting and attaches an explanation
	 * of how the value was reached.
	 */
	@POST
	@Path("calculateValue")
	@Produces(MediaType.APPLICATION_JSON)
	public Response calculateValue (String jsonData){
		ObjectMapper objectMapper = new ObjectMapper();
		ValueCalculationSetup setup = null;
		try {
			setup = objectMapper.readValue(jsonData, ValueCalculationSetup.class);
			
		} catch (JsonParseException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (IOException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		}
		
		// The set collects the URIs of the measurements actually used, so the explanation can cite
		// them. Being a HashSet, it drops repeated URIs.
		String assetID = setup.getDataAssetID();
		MetricValueOverview overview = new MetricValueOverview();
		Set<String> valueMeasurementObservations = new HashSet<String>();
		RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create()
				.destination(tripleStore);
		// try-with-resources closes the connection even when a query or conversion fails.
		try (RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build()) {
			conn.begin(ReadWrite.READ);
			QuerySolution qs = null;
			// The GRAPH wrapper and its closing brace are added under the same null test, so the
			// braces always balance. FILTER NOT EXISTS keeps, per metric, only the measurement
			// that has no later timePeriod. For a metric measured at times t1 < t2, only the t2
			// row survives; two measurements with the same newest time both survive.
			QueryExecution qExec = conn.query("prefix dave: <http://theme-e.melsadex.ie/dave#> \n"
					+ "prefix dcat: <http://www.w3.org/ns/dcat#> \n"
					+ "prefix dc: <http://purl.org/dc/elements/1.1/> \n"
					+ "prefix dct: <http://purl.org/dc/terms/>\n"
					+ "prefix owl: <http://www.w3.org/2002/07/owl#> \n"
					+ "prefix qb: <http://purl.org/linked-data/cube#>\n"
					+ "prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"
					+ "prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> \n"
					+ "prefix sdmx-measure: <http://purl.org/linked-data/sdmx/2009/measure#> \n"
					+ "prefix sdmx-attribute: <http://purl.org/linked-data/sdmx/2009/attribute#> \n"
					+ "prefix sdmx-dimension: <http://purl.org/linked-data/sdmx/2009/dimension#> \n"
					+ "prefix voaf: <http://purl.org/vocommons/voaf#>\n"
					+ "prefix xsd: <http://www.w3.org/2001/XMLSchema#> \n"
					+ "prefix foaf: <http://xmlns.com/foaf/0.1/>\n"
					+ "prefix vann: <http://purl.org/vocab/vann/> \n"
					+ "SELECT DISTINCT ?value ?metricType ?dateTime ?valueMeasurement  {\n"
					+ (setup.getGraphID() == null  ? "" : "GRAPH <http://www.example.com/" + checkIri(setup.getGraphID()) + "> {")
					+ "?dataValue a dave:DataValue .\n"
					+ "?dataValue dave:relevantToDataset <http://www.example.com/" + checkIri(assetID) + "> .\n"
					+ "?dataValue dave:hasValueDimension ?dimension .\n"
					+ "?dimension dave:hasValueGroup ?valueGroup .\n"
					+ "?valueGroup dave:hasValueMetric ?metric .\n"
					+ "?metric dave:hasValueMeasurement ?valueMeasurement .\n"
					+ "?metric a ?metricType .\n"
					+ "?valueMeasurement sdmx-dimension:timePeriod ?dateTime .\n"
					+ "?valueMeasurement dave:hasValue ?value .\n" + "\n"
					+ "# This filter eliminates any solution (triples) that\n"
					+ "# have a date time older than the newest observation\n"
					+ "FILTER NOT EXISTS {\n" + "       	?metric dave:hasValueMeasurement ?valueMeasurement2 .\n"
					+ "        ?valueMeasurement2 sdmx-dimension:timePeriod ?newerDateTime  .\n"
					+ "      FILTER (?newerDateTime > ?dateTime) \n" + "} \n"
					+ (setup.getGraphID() == null  ? "" : "}") + "} ");
			ResultSet rs = qExec.execSelect();

			while (rs.hasNext()) {

				qs = rs.next();

				// Each row's measurement URI is recorded, even for metric types that the chain
				// below ignores.
				valueMeasurementObservations.add(qs.get("valueMeasurement").asResource().getURI());
				
				Resource metricType = qs.get("metricType").asResource();
				// getInt fails for a literal that is not an integer; the catch below then answers
				// an error.
				int value = qs.getLiteral("value").getInt();
				// The date is overwritten on every row, so the overview keeps the day of the last
				// row read. Different metrics can have different newest days.
				overview.setDate(toJSONDateFormat(qs.getLiteral("dateTime").getString()));

				// The metric type is matched against the eight DAVE terms; any other type is
				// skipped. When two rows share a metric, because of a newest-time tie, the later
				// row overwrites the earlier one.
				if (metricType.getURI().equals(DAVE.CreatedBy.getURI())) {
					overview.setCreatedByMetric(value);
				} else if (metricType.getURI().equals(DAVE.CreatedOn.getURI())) {
					overview.setCreatedOnMetric(value);
				} else if (metricType.getURI().equals(DAVE.LastModificationDate.getURI())) {
					overview.setLastModificationDateMetric(value);
				} else if (metricType.getURI().equals(DAVE.Trust.getURI())) {
					overview.setTrustMetric(value);
				} else if (metricType.getURI().equals(DAVE.DataManagement.getURI())) {
					overview.setDataManagementMetric(value);
				} else if (metricType.getURI().equals(DAVE.ClassOfCreator.getURI())) {
					overview.setClassOfCreatorMetric(value);
				} else if (metricType.getURI().equals(DAVE.Accuracy.getURI())) {
					overview.setAccuracyMetric(value);
				} else if (metricType.getURI().equals(DAVE.Completeness.getURI())) {
					overview.setCompletenessMetric(value);
				}
			}
			// The read transaction ends before the execution and connection are closed.
			conn.end();
			qExec.close();
			conn.close();
		} catch (Exception e) {
			e.printStackTrace();
			return errorResponse(Response.Status.INTERNAL_SERVER_ERROR, e);
		}
		// The weighting used here is the same one passed to the explanation, so the explained
		// figure matches the returned one.
		int calculatedDataValue = overview.calculateValue(setup.getWeighting());
		// The resource lives in a throwaway default model. Its URI, the fixed prefix plus the
		// asset id plus "-DataValue", only names the value being explained.
		Resource dataValueResource = ModelFactory.createDefaultModel().createResource("http://www.example.com/" + assetID + "-DataValue");
		ValueExplaination vExp = new ValueExplaination(dataValueResource, calculatedDataValue, setup.getWeighting(),valueMeasurementObservations );
		ExplainableJSONObject explain = vExp.explain();
		overview.setValueExplaination(explain);
		return Response.ok(overview.toString(), MediaType.APPLICATION_JSON).header("Access-Control-Allow-Origin", "*").header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS").header("Access-Control-Allow-Headers",
	            "x-requested-with, x-requested-by")
	            .build();
		

	}
	
	/**
	 * Lists the identifier of every dcat:Dataset in the store, across the default graph only, as a
	 * hand-built JSON object.
	 */
	@GET
	@Path("getAllAssetIDs")
	@Produces(MediaType.APPLICATION_JSON)
	
	public Response getAllAssetIDs (){
		
		String allIDs = null;
		
		RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create()
				.destination(tripleStore);
		try (RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build()) {
			conn.begin(ReadWrite.READ);
			QuerySolution qs = null;
			QueryExecution qExec = conn.query("PREFIX dcterms: <http://purl.org/dc/terms/>\n"
					+ "prefix dave: <http://theme-e.melsadex.ie/dave#> \n"
					+ "prefix dcat: <http://www.w3.org/ns/dcat#> \n"
					+ "prefix dc: <http://purl.org/dc/elements/1.1/> \n"
					+ "prefix dct: <http://purl.org/dc/terms/>\n"
					+ "prefix owl: <http://www.w3.org/2002/07/owl#> \n"
					+ "prefix qb: <http://purl.org/linked-data/cube#>\n"
					+ "prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"
					+ "prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> \n"
					+ "prefix sdmx-measure: <http://purl.org/linked-data/sdmx/2009/measure#> \n"
					+ "prefix sdmx-attribute: <http://purl.org/linked-data/sdmx/2009/attribute#> \n"
					+ "prefix sdmx-dimension: <http://purl.org/linked-data/sdmx/2009/dimension#> \n"
					+ "prefix voaf: <http://purl.org/vocommons/voaf#>\n"
					+ "prefix xsd: <http://www.w3.org/2001/XMLSchema#> \n"
					+ "prefix foaf: <http://xmlns.com/foaf/0.1/>\n"
					+ "prefix vann: <http://purl.org/vocab/vann/> \n" + "\n" + "SELECT DISTINCT ?id {\n"
					+ "?dataAsset a dcat:Dataset .\n"
					+ "?dataAsset dcterms:identifier ?id .\n" + "} ");
			ResultSet rs = qExec.execSelect();
			// For ids a and b the string grows to {"dataAssetIDs" : ["a", "b", and after trimming
			// and closing becomes {"dataAssetIDs" : ["a", "b"] }. With no rows it is
			// {"dataAssetIDs" : [] }.
			allIDs = "{\"dataAssetIDs\" : [";
			while (rs.hasNext()) {

				qs = rs.next();
				// The literal's lexical form, escaped for the hand-built JSON.
				String dataAssetID = qs.getLiteral("id").getLexicalForm();
				String addition = "\"" + new String(JsonStringEncoder.getInstance().quoteAsString(dataAssetID)) + "\", ";
				allIDs = allIDs.concat(addition);
			}
			// Strip the trailing separator after the last identifier
			if (allIDs.endsWith(", ")) {
				int length = allIDs.length();
				allIDs = allIDs.substring(0, length-2);
			}
			allIDs = allIDs.concat("] }");
			
			conn.end();
			qExec.close();
			conn.close();
		}
		
		return Response.ok(allIDs, MediaType.APPLICATION_JSON).header("Access-Control-Allow-Origin", "*").header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS").header("Access-Control-Allow-Headers",
	            "x-requested-with, x-requested-by")
	            .build();
	}
	
	/**
	 * Lists the datasets held in one project's named graph, with identifier, title and
	 * description.
	 */
	@GET
	@Path("project-assets/{project-id}")
	@Produces(MediaType.APPLICATION_JSON)
	
	public Response getAssetsForProject (@PathParam("project-id")  String projectID){
		
		// The prefix is added before checkIri runs, so the whole graph IRI is what gets validated.
		projectID = "http://www.example.com/" + projectID ;
		
		RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create()
				.destination(tripleStore);
		try (RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build()) {
			conn.begin(ReadWrite.READ);
			QuerySolution qs = null;
			QueryExecution qExec = conn.query("PREFIX dcterms: <http://purl.org/dc/terms/>\n"
					+ "prefix dave: <http://theme-e.melsadex.ie/dave#> \n"
					+ "prefix dcat: <http://www.w3.org/ns/dcat#> \n"
					+ "prefix dc: <http://purl.org/dc/elements/1.1/> \n"
					+ "prefix dct: <http://purl.org/dc/terms/>\n"
					+ "prefix owl: <http://www.w3.org/2002/07/owl#> \n"
					+ "prefix qb: <http://purl.org/linked-data/cube#>\n"
					+ "prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"
					+ "prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> \n"
					+ "prefix sdmx-measure: <http://purl.org/linked-data/sdmx/2009/measure#> \n"
					+ "prefix sdmx-attribute: <http://purl.org/linked-data/sdmx/2009/attribute#> \n"
					+ "prefix sdmx-dimension: <http://purl.org/linked-data/sdmx/2009/dimension#> \n"
					+ "prefix voaf: <http://purl.org/vocommons/voaf#>\n"
					+ "prefix xsd: <http://www.w3.org/2001/XMLSchema#> \n"
					+ "prefix foaf: <http://xmlns.com/foaf/0.1/>\n"
					+ "prefix vann: <http://purl.org/vocab/vann/> \n" + "\n" + "SELECT DISTINCT * {\n"
					+ "GRAPH <" + checkIri(projectID) + "> {"
					+ "?dataAsset a dcat:Dataset .\n"
					+ "?dataAsset dcterms:identifier ?id .\n"
					+ "?dataAsset dc:title ?title .\n"
					+ "?dataAsset dc:description ?desc .\n"
					+ "} }");
			// A dataset missing any of identifier, title or description does not match the pattern
			// and is left out.
			ResultSet rs = qExec.execSelect();
			List<DataAsset> dataAssetsLst = new ArrayList<DataAsset>();
			while (rs.hasNext()) {
				qs = rs.next();
				DataAsset da = new DataAsset();
				// The fixed URI prefix is stripped from the identifier text wherever it occurs,
				// leaving the bare id.
				da.setIdentifier(qs.get("id").toString().replaceAll("http://www.example.com/", ""));
				da.setTitle(qs.get("title").toString());
				da.setDescription(qs.get("desc").toString());
				dataAssetsLst.add(da);
			}
			
			
			conn.end();
			qExec.close();
			conn.close();
			// The result looks like {"dataAssetIDs":[{...},...]}. Each DataAsset is serialized by
			// Jackson only when convert calls toString.
			return Response.ok(convert(dataAssetsLst, "dataAssetIDs"), MediaType.APPLICATION_JSON).header("Access-Control-Allow-Origin", "*").header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS").header("Access-Control-Allow-Headers",
		            "x-requested-with, x-requested-by")
		            .build();
		}
	}
	
	/**
	 * Unlike calculateValue, this returns every stored measurement rather than only the newest.
	 * The measurements are grouped into one weighted overview per day and ordered by day.
	 */
	@POST
	@Path("assetHistory")
	@Produces(MediaType.APPLICATION_JSON)
	public Response assetHistory (String jsonData){
		ObjectMapper objectMapper = new ObjectMapper();
		ValueCalculationSetup setup = null;
		try {
			setup = objectMapper.readValue(jsonData, ValueCalculationSetup.class);
			
		} catch (JsonParseException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (IOException e) {
			e.printStackTrace();
			return errorResponse(Response.Status.BAD_REQUEST, e);
		}
		
		String assetID = setup.getDataAssetID();
		// The map is keyed by day string (yyyy-MM-dd). Each entry accumulates the metrics measured
		// on that day.
		ConcurrentMap<String, MetricValueOverview> historicalAssetMap = new ConcurrentHashMap<String, MetricValueOverview>();
		RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create()
				.destination(tripleStore);
		try (RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build()) {
			conn.begin(ReadWrite.READ);
			QuerySolution qs = null;
			QueryExecution qExec = conn.query("prefix dave: <http://theme-e.melsadex.ie/dave#> \n"
					+ "prefix dcat: <http://www.w3.org/ns/dcat#> \n"
					+ "prefix dc: <http://purl.org/dc/elements/1.1/> \n"
					+ "prefix dct: <http://purl.org/dc/terms/>\n"
					+ "prefix owl: <http://www.w3.org/2002/07/owl#> \n"
					+ "prefix qb: <http://purl.org/linked-data/cube#>\n"
					+ "prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n"
					+ "prefix rdfs: <http://www.w3.org/2000/01/rdf-schema#> \n"
					+ "prefix sdmx-measure: <http://purl.org/linked-data/sdmx/2009/measure#> \n"
					+ "prefix sdmx-attribute: <http://purl.org/linked-data/sdmx/2009/attribute#> \n"
					+ "prefix sdmx-dimension: <http://purl.org/linked-data/sdmx/2009/dimension#> \n"
					+ "prefix voaf: <http://purl.org/vocommons/voaf#>\n"
					+ "prefix xsd: <http://www.w3.org/2001/XMLSchema#> \n"
					+ "prefix foaf: <http://xmlns.com/foaf/0.1/>\n"
					+ "prefix vann: <http://purl.org/vocab/vann/> \n" + "SELECT DISTINCT ?value ?metricType ?dateTime {\n"
					+ (setup.getGraphID() == null  ? "" : "GRAPH <http://www.example.com/" + checkIri(setup.getGraphID()) + "> {")
					+ "?dataValue a dave:DataValue .\n"
					+ "?dataValue dave:relevantToDataset <http://www.example.com/" +  checkIri(assetID) + "> .\n"
					+ "?dataValue dave:hasValueDimension ?dimension .\n"
					+ "?dimension dave:hasValueGroup ?valueGroup .\n"
					+ "?valueGroup dave:hasValueMetric ?metric .\n"
					+ "?metric dave:hasValueMeasurement ?valueMeasurement .\n"
					+ "?metric a ?metricType .\n"
					+ "?valueMeasurement sdmx-dimension:timePeriod ?dateTime .\n"
					+ "?valueMeasurement dave:hasValue ?value .\n"
					+ "\n" + (setup.getGraphID() == null  ? "" : "}") + "} ");
			ResultSet rs = qExec.execSelect();

			while (rs.hasNext()) {

				qs = rs.next();
				
				// A new overview is built for each row but is replaced by the stored one when the
				// day already exists.
				MetricValueOverview overview = new MetricValueOverview();
				String dateTime = qs.getLiteral("dateTime").getString();
				// The timestamp is cut to its day, so measurements taken at different times on one
				// day merge. If a metric appears twice in a day, the last row wins, and row order
				// is whatever the store returns, since the query has no ORDER BY.
				dateTime = toJSONDateFormat(dateTime);
				if(historicalAssetMap.containsKey(dateTime)){
				overview = historicalAssetMap.get(dateTime);
				}else{
				overview.setDate(dateTime);
				}
				Resource metricType = qs.get("metricType").asResource();
				int value = qs.getLiteral("value").getInt();

				if (metricType.getURI().equals(DAVE.CreatedBy.getURI())) {
					overview.setCreatedByMetric(value);
				} else if (metricType.getURI().equals(DAVE.CreatedOn.getURI())) {
					overview.setCreatedOnMetric(value);
				} else if (metricType.getURI().equals(DAVE.LastModificationDate.getURI())) {
					overview.setLastModificationDateMetric(value);
				} else if (metricType.getURI().equals(DAVE.Trust.getURI())) {
					overview.setTrustMetric(value);
				} else if (metricType.getURI().equals(DAVE.DataManagement.getURI())) {
					overview.setDataManagementMetric(value);
				} else if (metricType.getURI().equals(DAVE.ClassOfCreator.getURI())) {
					overview.setClassOfCreatorMetric(value);
				} else if (metricType.getURI().equals(DAVE.Accuracy.getURI())) {
					overview.setAccuracyMetric(value);
				} else if (metricType.getURI().equals(DAVE.Completeness.getURI())) {
					overview.setCompletenessMetric(value);
				}
				// For a day already present this puts back the same object. For a new day it adds
				// the entry.
				historicalAssetMap.put(dateTime, overview);
			}
			conn.end();
			qExec.close();
			conn.close();
		} catch (Exception e) {
			e.printStackTrace();
			return errorResponse(Response.Status.INTERNAL_SERVER_ERROR, e);
		}
		// Weighting runs only after all rows are merged, so each day's value sees all of that
		// day's metrics.
		for (String key : historicalAssetMap.keySet()) {
			historicalAssetMap.get(key).calculateValue(setup.getWeighting());
		}
		// A TreeMap orders keys lexically. Because yyyy-MM-dd strings sort that way
		// chronologically, the output runs from oldest day to newest.
		Map<String, MetricValueOverview> ordered = new TreeMap<>(historicalAssetMap);
		
		return Response.ok(convertMap(ordered), MediaType.APPLICATION_JSON).header("Access-Control-Allow-Origin", "*").header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS").header("Access-Control-Allow-Headers",
	            "x-requested-with, x-requested-by")
	            .build();
	}

	/**
	 * An error answer with the given status, {"Error": message of the exception}, and the CORS
	 * headers of the other answers.
	 */
	static Response errorResponse(Response.Status status, Exception e) {
		// String.valueOf turns a null message into the text "null". The body is therefore always a
		// one-field JSON object.
		return Response.status(status).entity(new ObjectMapper().createObjectNode().put("Error", String.valueOf(e.getMessage())).toString()).type(MediaType.APPLICATION_JSON)
				.header("Access-Control-Allow-Origin", "*").header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS").header("Access-Control-Allow-Headers",
	            "x-requested-with, x-requested-by")
	            .build();
	}

	/**
	 * Builds {fieldName:[item,...]}. addPOJO defers each item's serialization until
	 * obj.toString().
	 */
	private static String convert(Collection<?> collection, String fieldName) {
		ObjectMapper mapper = new ObjectMapper();
		ObjectNode obj = mapper.createObjectNode();
		ArrayNode array = obj.putArray(fieldName);
		for (Object item : collection) {
			array.addPOJO(item);
		}
		return obj.toString();
	}
	
/**
 * Produces an array of single-key objects, [{"day":overview},...], in the map's iteration order,
 * which is sorted when given a TreeMap.
 */
private static String convertMap(Map<String, MetricValueOverview> collection) {
		ObjectMapper mapper = new ObjectMapper();
		ArrayNode array = mapper.createArrayNode();
		for (String key : collection.keySet()) {
			array.add(mapper.createObjectNode().putPOJO(key, collection.get(key)));
			
		}
		return array.toString();
	}

	// Rejects characters that are not allowed inside a SPARQL IRI reference, so input cannot leave the <...> it is placed in
	private static String checkIri(String value) {
		// Null is returned unchanged; string concatenation then puts the text null into the query.
		// Space, control characters (code 0x20 and below) and the listed punctuation all throw.
		// For example, "a b" and "a>b" are rejected while "a-b" passes.
		if (value != null) {
			for (char c : value.toCharArray()) {
				if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) {
					throw new IllegalArgumentException("Invalid identifier: " + value);
				}
			}
		}
		return value;
	}

	/**
	 * Normalizes a timestamp string to yyyy-MM-dd. A new SimpleDateFormat is made per call,
	 * because instances hold parse state.
	 */
	public static String toJSONDateFormat(String date) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		try {
			// parse reads only the leading yyyy-MM-dd and ignores the rest, so a value with a time
			// part keeps just its day. The parser is lenient, so month 13 rolls over into January
			// of the following year.
			return sdf.format(sdf.parse(date));
		} catch (ParseException e) {
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			// If this second parse also fails, the ParseException leaves the method. In
			// calculateValue and assetHistory the surrounding catch turns it into a 500.
			return sdf.format(sdf.parse(date));
		}
	}
	
}

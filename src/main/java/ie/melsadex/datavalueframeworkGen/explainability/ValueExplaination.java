/*
 * Records how a data value was calculated as an RDF provenance graph and turns that record back
 * into a JSON explanation. The constructor builds the graph in an in-memory Jena model and at once
 * adds it to a fixed named graph in a remote Fuseki store, so each instance writes exactly once,
 * on creation. explain() then reads back from the store: the asset name and overall value, the
 * weight for each dimension, and the measurements behind each dimension, with labels from the
 * dave.ttl classpath resource. Every explanation query filters on the calculation URI in dvCalc,
 * which ties one instance's reads to its own writes.
 */
package ie.melsadex.datavalueframeworkGen.explainability;

import ie.melsadex.datavalueframeworkGen.apiResources.ValuationWeighting;
import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;
import ie.melsadex.datavalueframeworkGen.vocabularies.DVEX;
import ie.melsadex.datavalueframeworkGen.vocabularies.PROV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.jena.query.DatasetAccessor;
import org.apache.jena.query.DatasetAccessorFactory;
import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QuerySolution;
import org.apache.jena.query.ReadWrite;
import org.apache.jena.query.ResultSet;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdfconnection.RDFConnectionFuseki;
import org.apache.jena.rdfconnection.RDFConnectionRemoteBuilder;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.sparql.vocabulary.FOAF;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;

public class ValueExplaination {

	/**
	 * The four constructor inputs; explain() refuses to run if any is null.
	 */
	private Resource dataValueResource = null;
	private Integer calculatedDataValue = null;
	private ValuationWeighting customWeights = null;
	private Set<String> observations = null;
	
	/**
	 * Base of the remote dataset used by every query connection and by the write in
	 * persistModelRDF.
	 */
	private String tripleStore = "http://localhost:3030/Collibra";
	/**
	 * Holds only this instance's triples; it is also the factory for every resource and literal
	 * the class creates.
	 */
	private Model explainationModel = ModelFactory.createDefaultModel();
	/**
	 * Must stay after explainationModel, because field initializers run in declaration order and
	 * generateURI needs the model; swapping them would throw NullPointerException during
	 * construction. This random URI is the key every later query filters on.
	 */
	private Resource dvCalc = generateURI();

	/**
	 * Constructing an instance already builds and persists the graph; nothing is written again
	 * later.
	 */
	public ValueExplaination(Resource dataValueResource, Integer calculatedDataValue, ValuationWeighting customWeight, Set<String> observations) {
		super();
		this.dataValueResource = dataValueResource;
		this.calculatedDataValue = calculatedDataValue;
		this.customWeights = customWeight;
		this.observations = observations;
		createExplaination();
	}
	
	/**
	 * The JSON is filled from store queries rather than from the fields, so it reflects what was
	 * persisted. The overall value comes back as text and is parsed: a stored 72 yields "72", then
	 * 72. If no row matched, for example because persistence failed or the asset has no titled
	 * dataset, the key is absent and parseInt(null) throws NumberFormatException.
	 */
	public ExplainableJSONObject explain() {
		if(dataValueResource == null)  throw new NullPointerException("Data Value Resource cannot be null");
		if(calculatedDataValue == null) throw new NullPointerException("Calculated Data Value cannot be null");
		if(customWeights == null) throw new NullPointerException("Custom Weight cannot be null");
		if(observations == null) throw new NullPointerException("Observations cannot be null");
		
		ExplainableJSONObject obj = new ExplainableJSONObject();
		
		Map<String,String> res = getDataAssetDetails();
		obj.setActivityURI(dvCalc.getURI());
		obj.setDataAssetName(res.get("name"));
		obj.setOverallValue(Integer.parseInt(res.get("overall_value")));
		obj.addDimensions(generateDimensions());
		return obj;
	}
	
	/**
	 * Builds the graph in a fixed shape: the calculation node and its associated agent, an
	 * explainability entity pointing at dataValueResource, and a qualified generation carrying the
	 * value, timestamp, four weight nodes and the observation links.
	 */
	private void createExplaination() {
		// First we generate the basics of the graph. We need the data value calculation object
		
		
		explainationModel.add(dvCalc, RDF.type, DVEX.DataValueCalculation);
		Resource bNode_associated = explainationModel.createResource(); // NEED TO PUT IN INFORMATION ABOUT WHO THE DATA ANALYST IS
		explainationModel.add(dvCalc, PROV.wasAssociatedWith, bNode_associated);
		explainationModel.add(bNode_associated, RDF.type, FOAF.Person);
		explainationModel.add(bNode_associated, FOAF.name, explainationModel.createTypedLiteral("Joe Doe"));
		
		// Now we generate the Explainable ENtity
		Resource explainableEntity = generateURI(); 
		// A separate generation node lets the value, time, weights and observations hang off this
		// one generation rather than off the entity.
		Resource qualifiedGeneration = generateURI();
		
		// Populate the explainable entity
		explainationModel.add(dvCalc, PROV.generated, explainableEntity);
		explainationModel.add(explainableEntity, RDF.type, DVEX.Explainability);
		explainationModel.add(explainableEntity, DVEX.on, dataValueResource);
		explainationModel.add(explainableEntity, PROV.wasGeneratedBy, dvCalc);
		explainationModel.add(explainableEntity, PROV.qualifiedGeneration, qualifiedGeneration);
		
		// Populate the qualified generation
		explainationModel.add(qualifiedGeneration, RDF.type, DVEX.TraceableExplainability);
		// An integer-typed literal, which getDataAssetDetails later reads back as overall_value.
		explainationModel.add(qualifiedGeneration, DVEX.generatedDataValue, explainationModel.createTypedLiteral(calculatedDataValue));
		explainationModel.add(qualifiedGeneration, PROV.activity, dvCalc);
		// Records when this constructor ran.
		explainationModel.add(qualifiedGeneration, PROV.atTime, generateCurrentTime());
		
		// Now we add the weights
		Resource customWeightData = generateURI();
		explainationModel.add(qualifiedGeneration, DVEX.definedWeights, customWeightData);
		explainationModel.add(customWeightData, RDF.type, DVEX.CustomWeight);
		explainationModel.add(customWeightData, DVEX.value, explainationModel.createTypedLiteral(customWeights.getDataDimension()));
		explainationModel.add(customWeightData, DVEX.for_, DAVE.Data);
		
		Resource customWeightUsage = generateURI();
		explainationModel.add(qualifiedGeneration, DVEX.definedWeights, customWeightUsage);
		explainationModel.add(customWeightUsage, RDF.type, DVEX.CustomWeight);
		explainationModel.add(customWeightUsage, DVEX.value, explainationModel.createTypedLiteral(customWeights.getUsageDimension()));
		explainationModel.add(customWeightUsage, DVEX.for_, DAVE.Usage);
		
		Resource customWeightInfra = generateURI();
		explainationModel.add(qualifiedGeneration, DVEX.definedWeights, customWeightInfra);
		explainationModel.add(customWeightInfra, RDF.type, DVEX.CustomWeight);
		explainationModel.add(customWeightInfra, DVEX.value, explainationModel.createTypedLiteral(customWeights.getInfrastructureDimension()));
		explainationModel.add(customWeightInfra, DVEX.for_, DAVE.Infrastructure);
		
		Resource customWeightQuality = generateURI();
		explainationModel.add(qualifiedGeneration, DVEX.definedWeights, customWeightQuality);
		explainationModel.add(customWeightQuality, RDF.type, DVEX.CustomWeight);
		explainationModel.add(customWeightQuality, DVEX.value, explainationModel.createTypedLiteral(customWeights.getQualityDimension()));
		explainationModel.add(customWeightQuality, DVEX.for_, DAVE.Quality);
		
		// Attach the observed measurements
		for(String uri : observations) {
			explainationModel.add(qualifiedGeneration, DVEX.observedMeasurements, explainationModel.createResource(uri));
		}
		
		// now persist
		try {
			persistModelRDF();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A random UUID on one fixed namespace gives every call a distinct node, so nodes from
	 * different instances never merge in the shared graph.
	 */
	private Resource generateURI() {
		String uri = "http://example.org/explaination#";
		uri = uri + UUID.randomUUID().toString();
		
		Resource r = explainationModel.createResource(uri);
		return r;
	}
	
	/**
	 * Jena types a Calendar literal as xsd:dateTime.
	 */
	private Literal generateCurrentTime() {
		Calendar c = Calendar.getInstance();
		return explainationModel.createTypedLiteral(c);
	}
	
	/**
	 * Maps each dimension type URI to the observations measured under it. Types come from any
	 * named graph or the default graph, and an observation reached through several types is listed
	 * under each.
	 */
	private Map<String,Set<String>> mapObservationsToDimensions() {
		// The pattern is repeated inside GRAPH ?g and in the default graph, because a named-graph
		// pattern does not match default-graph triples; DISTINCT drops duplicate types when both
		// branches match.
		String template_query = "prefix dave: <http://theme-e.melsadex.ie/dave#>\n" + 
		"prefix rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
		"\n" + 
		"select distinct ?dimensionType {\n" + 
		" { graph ?g {\n" + 
		"    %observationURI% a dave:ValueMeasurement .\n" + 
		"    ?metric dave:hasValueMeasurement %observationURI% .\n" + 
		"    ?metricGroup dave:hasValueMetric ?metric .\n" + 
		"    ?dimension dave:hasValueGroup ?metricGroup .\n" + 
		"    ?dimension a ?dimensionType .\n" + 
		" } } union {\n" + 
		"    %observationURI% a dave:ValueMeasurement .\n" + 
		"    ?metric dave:hasValueMeasurement %observationURI% .\n" + 
		"    ?metricGroup dave:hasValueMetric ?metric .\n" + 
		"    ?dimension dave:hasValueGroup ?metricGroup .\n" + 
		"    ?dimension a ?dimensionType .\n" + 
		" }\n" + 
		"}";
		
		Map<String,Set<String>> dimObsMap = new HashMap<String,Set<String>>();
		
		
		// One query and one connection per observation, so three observations open three
		// connections.
		for(String obsURI : observations) { 
			
			String query = template_query;
			// Angle brackets turn the plain URI string into an IRI term in the query text.
			query = query.replace("%observationURI%", "<" + obsURI + ">");
			
			RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create().destination(tripleStore);
			
			try(RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build() ) {
				
				
				// Read transaction around the query; end() closes it before the connection is
				// released.
				conn.begin(ReadWrite.READ);
				QuerySolution qs = null;
				QueryExecution qExec = conn.query(query);
				ResultSet rs = qExec.execSelect();
				
				while(rs.hasNext()) {
					qs = rs.next();
					// toString of a URI resource is its URI, which matches the getURI() lookup in
					// generateDimensions.
					String dimType = qs.get("dimensionType").toString();
					// The first hit on a type creates its set; later hits add to that set, and the
					// Set keeps an observation only once per type.
					if(dimObsMap.containsKey(dimType)) {
						Set<String> existing = dimObsMap.get(dimType);
						existing.add(obsURI);
						dimObsMap.put(dimType, existing);
					}
					else {
						Set<String> newSet = new HashSet<String>();
						newSet.add(obsURI);
						dimObsMap.put(dimType, newSet);
					}
				}
				
				conn.end();
				qExec.close();
				conn.close();
			}
		}
		
		return dimObsMap;
	}
	
	private List<ExplainableDimensionJSONObject> generateDimensions() {
		// Built first so each weight row can look up its observations by dimension URI.
		Map<String,Set<String>> dimObsMap = mapObservationsToDimensions();
		
		// Filtering on dvCalc is needed because every instance adds its weights to the same
		// explanation graph.
		String query = "PREFIX prov: <http://www.w3.org/ns/prov#>\n" + 
		"PREFIX dvex: <http://theme-e.melsadex.ie/dvex#>\n" + 
		"select ?dimension ?value {\n" + 
		"  graph <http://www.example.org/explaination-graph/> {\n" + 
		"\t ?expEntity  prov:wasGeneratedBy <" + dvCalc.getURI() + "> .\n" + 
		"    ?expEntity prov:qualifiedGeneration ?generation .\n" + 
		"    ?generation dvex:definedWeights ?dWeights .\n" + 
		"    ?dWeights dvex:for ?dimension ;\n" + 
		"      dvex:value ?value\n" + 
		"  }\n" + 
		"}";
		List<ExplainableDimensionJSONObject> objs = new ArrayList<ExplainableDimensionJSONObject>();
		
		RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create().destination(tripleStore);
		// Class.getResource returns null when dave.ttl is absent from the classpath, making
		// getPath throw NullPointerException.
		String davePath = ValueExplaination.class.getClassLoader().getResource("dave.ttl").getPath();
		Model dave = RDFDataMgr.loadModel(davePath);
		try(RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build() ) {
			
			conn.begin(ReadWrite.READ);
			QuerySolution qs = null;
			QueryExecution qExec = conn.query(query);
			ResultSet rs = qExec.execSelect();
			
			while(rs.hasNext()) {
				qs = rs.next();
				ExplainableDimensionJSONObject dimensionObj = new ExplainableDimensionJSONObject();
				// getDouble reads the numeric weight literal stored by createExplaination as a
				// double.
				dimensionObj.dimensionWeight = qs.getLiteral("value").getDouble();
				// get(0) takes the first label the vocabulary lists; a dimension with no label
				// throws IndexOutOfBoundsException.
				dimensionObj.dimensionName = dave.listObjectsOfProperty(qs.getResource("dimension"), RDFS.label).toList().get(0).asLiteral().toString();
				dimensionObj.dimensionDescription = dave.listObjectsOfProperty(qs.getResource("dimension"), RDFS.comment).toList().get(0).asLiteral().toString();
				
				Set<String> obsURIs = dimObsMap.get(qs.getResource("dimension").getURI());
				// a dimension may have a weight but no observations
				if(obsURIs != null) {
					for(String uri : obsURIs) {
						// Each observation costs its own query, connection and a fresh load of
						// dave.ttl.
						dimensionObj.metrics.add(getDetailsForObservation(uri));
					}
				}
				
				objs.add(dimensionObj);
			}
			
			conn.end();
			qExec.close();
			conn.close();
		}
		
		return objs;
	}
	
	/**
	 * Yields one metric object per observation: with several matching rows the last row wins, and
	 * with none the object comes back unfilled.
	 */
	private ExplainableMetricJSONObject getDetailsForObservation(String uri) {
		 
		 String query = "PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#>\n" + 
		 		"PREFIX dave: <http://theme-e.melsadex.ie/dave#>\n" + 
		 		"select ?metricType ?metadata_reading ?metric_value  {\n" + 
		 		"  { graph ?g {\n" + 
		 		"    %obsUri% a dave:ValueMeasurement ;\n" + 
		 		"      dave:basedOnReading ?metadata_reading ;\n" + 
		 		"      dave:hasValue ?metric_value .\n" + 
		 		"    ?metric dave:hasValueMeasurement %obsUri% .\n" + 
		 		"    ?metric a ?metricType .\n" + 
		 		"  } } union {\n" + 
		 		"    %obsUri% a dave:ValueMeasurement ;\n" + 
		 		"      dave:basedOnReading ?metadata_reading ;\n" + 
		 		"      dave:hasValue ?metric_value .\n" + 
		 		"    ?metric dave:hasValueMeasurement %obsUri% .\n" + 
		 		"    ?metric a ?metricType .\n" + 
		 		"  }\n" + 
		 		"}";
		 // Substitutes the observation as an IRI term in both branches of the union.
		 query = query.replace("%obsUri%", "<" + uri + ">");
		 RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create().destination(tripleStore);
		 String davePath = ValueExplaination.class.getClassLoader().getResource("dave.ttl").getPath();
		 Model dave = RDFDataMgr.loadModel(davePath);
		 ExplainableMetricJSONObject metricObj = new ExplainableMetricJSONObject();
		
		 try(RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build() ) {
		
			conn.begin(ReadWrite.READ);
			QuerySolution qs = null;
			QueryExecution qExec = conn.query(query);
			ResultSet rs = qExec.execSelect();
			while(rs.hasNext()) {
				qs = rs.next();
				metricObj.metricReading = qs.getLiteral("metadata_reading").getString();
				metricObj.metricValue = qs.getLiteral("metric_value").getInt();
				// next() throws NoSuchElementException when the metric type has no label or
				// comment in dave.ttl.
				metricObj.metricName = dave.listObjectsOfProperty(qs.getResource("metricType"), RDFS.label).next().asLiteral().toString();
				metricObj.metricDescription = dave.listObjectsOfProperty(qs.getResource("metricType"), RDFS.comment).next().asLiteral().toString();
			}
		
			conn.end();
			qExec.close();
			conn.close();
		}
		
		return metricObj;
	}
	
	/**
	 * Joins this calculation's explanation entry with the dataset title of the data value it
	 * points at. Each row overwrites the three keys, so with several titles the last row wins, and
	 * with no match the map stays empty.
	 */
	private Map<String,String> getDataAssetDetails() {
		// The explanation part is confined to the shared explanation graph and this dvCalc URI;
		// the asset part uses the same named-graph or default-graph union as the other queries.
		String query = "PREFIX dcterms: <http://purl.org/dc/terms/>\n" + 
		"PREFIX dcat: <http://www.w3.org/ns/dcat#>\n" + 
		"PREFIX dc: <http://purl.org/dc/elements/1.1/>\n" + 
		"PREFIX prov: <http://www.w3.org/ns/prov#> \n" + 
		"PREFIX dvex: <http://theme-e.melsadex.ie/dvex#> \n" + 
		"PREFIX rdf: <http://www.w3.org/1999/02/22-rdf-syntax-ns#> \n" + 
		"PREFIX dave: <http://theme-e.melsadex.ie/dave#> \n" + 
		"select ?name ?overall_value ?expEntity {\n" + 
		"\tgraph <http://www.example.org/explaination-graph/> {  \t\t?expEntity  prov:wasGeneratedBy <" + dvCalc.getURI() + "> ; # somehow we need to know the URI for dataValueCalculation1\n" + 
		"    \t\ta dvex:Explainability ;\n" + 
		"    \t\tdvex:on ?daveInstance ;\n" + 
		"    \t\tprov:qualifiedGeneration ?generation .\n" + 
		"  \t\t?generation a dvex:TraceableExplainability ;\n" + 
		"    \t\tdvex:generatedDataValue ?overall_value .\n" + 
		"\t}\n" + 
		"   { graph ?g { # This is the project graph where the data value asset is stored, or else the default graph\n" + 
		"    ?daveInstance a dave:DataValue ;\n" + 
		"      dave:relevantToDataset [\n" + 
		"        a dcat:Dataset ;\n" + 
		"        dc:title ?name\n" + 
		"      ] ;\n" + 
		"   } } union {\n" + 
		"    ?daveInstance a dave:DataValue ;\n" + 
		"      dave:relevantToDataset [\n" + 
		"        a dcat:Dataset ;\n" + 
		"        dc:title ?name\n" + 
		"      ] ;\n" + 
		"   }\n" + 
		"}";
		RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create().destination(tripleStore);
		
		Map<String,String> results = new HashMap<String,String>();
		
		try(RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build() ) {
			
			conn.begin(ReadWrite.READ);
			QuerySolution qs = null;
			QueryExecution qExec = conn.query(query);
			ResultSet rs = qExec.execSelect();
			while(rs.hasNext()) {
				qs = rs.next();
				results.put("name", qs.getLiteral("name").getValue().toString());
				results.put("overall_value", qs.getLiteral("overall_value").getValue().toString());
				results.put("expEntity", qs.get("expEntity").asResource().getURI());
			}
			
			conn.end();
			qExec.close();
			conn.close();
		}
		
		return results;
	}
	
	/**
	 * DatasetAccessor.add merges into the named graph instead of replacing it, so explanations
	 * from all instances accumulate there.
	 */
	private void persistModelRDF() throws IOException {
		DatasetAccessor accessor = DatasetAccessorFactory.createHTTP(tripleStore);
		
		accessor.add("http://www.example.org/explaination-graph/", explainationModel);
	}
}

package ie.melsadex.datavalueframeworkGen.apiResources;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import ie.melsadex.datavalueframeworkGen.apiResources.datastructures.NewProject;
import ie.melsadex.datavalueframeworkGen.apiResources.datastructures.ProjectDescription;
import ie.melsadex.datavalueframeworkGen.connectors.Connector;
import ie.melsadex.datavalueframeworkGen.connectors.IConnector;
import ie.melsadex.datavalueframeworkGen.connectors.SampleDGC;
import ie.melsadex.datavalueframeworkGen.metadata.NewProjectPersistance;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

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

/**
 * JAX-RS resource served under web-api. Every successful response carries the same CORS headers,
 * allowing any origin.
 */
@Path("web-api")
public class WebAPI {
	
	// URL of SPARQL endpoint from which to retrieve data
        private String tripleStore = "http://localhost:3030/Collibra";
	
	/**
	 * A method for creating a 'new project' in the data-value framework
	 * 
	 * @param jsonData - a JSON string containing the information needed to create new project
	 * @return - and HTTP response
	 */
	@POST
    @Path("create-project")
    @Produces(MediaType.APPLICATION_JSON)
    public Response newProject(String jsonData) {
		
		ObjectMapper objectMapper = new ObjectMapper();
		NewProject newProject = null;
		
		// Read in the JSON data and deserialize into Java object
		try {
			// JsonParseException and JsonMappingException are subclasses of IOException, so they
			// must be caught before it or the code will not compile. All three give 400.
			newProject = objectMapper.readValue(jsonData, NewProject.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
			return APIresources.errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			return APIresources.errorResponse(Response.Status.BAD_REQUEST, e);
		} catch (IOException e) {
			e.printStackTrace();
			return APIresources.errorResponse(Response.Status.BAD_REQUEST, e);
		}
		
		// Create the meta-data for the new project and return the Resource object
		// which has the newly created project graph ID
		NewProjectPersistance npp = new NewProjectPersistance();
		Resource projectGraphURI = null;
		try {
			// A failure here returns 500 before any connector is contacted or any asset RDF is
			// written.
			projectGraphURI = npp.createNewProject(newProject);
		} catch (IOException e1) {
			e1.printStackTrace();
			return APIresources.errorResponse(Response.Status.INTERNAL_SERVER_ERROR, e1);
		}
		
		// Instantiate the chosen data catalogue connector
		IConnector connector = null;
		if(newProject.getConnector().equals(Connector.SAMPLE))
			connector = new SampleDGC();
		connector.setConnectorURI(newProject.getConnectorURL());
		
		// Make connection to data source to get all data asset metadata
		List<RawReading> readings = connector.getDataAssets();
		
		List<String> assetURIsAdded = new ArrayList<>();
		
		// Iterate over data asset list
		for(RawReading reading : readings){
		
			// Create the list of metrics to calculate value dimensions
			List<Metric> metriclist = new ArrayList<Metric>();

			// Each metric is computed from the matching reading field before it is added. The list
			// is passed in this order to generateTriples.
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

			// The following code is for generating the data value RDF for a data asset
			// Instantiate the RDF generation object passing through the project ID
			TripleGeneration myGeneration = new TripleGeneration(projectGraphURI);

			// Generate data asset RDF
			String assetURI = myGeneration.generateTriples(reading.getdataAssetID(), reading.getdataAssetDescription(), reading.getdataAssetTitle(), metriclist);
			
			assetURIsAdded.add(assetURI);

			// Persist the RDF
			try {
				// The RDF is persisted once per asset inside the loop. An IOException returns 500
				// while the project metadata and any assets already persisted remain stored.
				myGeneration.persistModelRDF();
			} catch (IOException e) {
				e.printStackTrace();
				return APIresources.errorResponse(Response.Status.INTERNAL_SERVER_ERROR, e);
			}
		}
		
		// The body is a single JSON object, e.g. {"Project-Graph-ID":"<graph uri>"}.
		return Response.ok(objectMapper.createObjectNode().put("Project-Graph-ID", projectGraphURI.getURI()).toString(), MediaType.APPLICATION_JSON)
				.header("Access-Control-Allow-Origin", "*")
				.header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS")
				.header("Access-Control-Allow-Headers", "x-requested-with, x-requested-by")
				.build();
    }
	
    /**
     * For retrieving a list of sample data-value projects.
     * The data here is hard-coded rather than read from a triple store or computed by
     * running the data value framework.
     * 
     * @return - an HTTP response with the sample projects as JSON
     */
    @GET
    @Path("sample-projects")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getSampleProjects() {
    	
    	// The two fixed sample projects are returned in this order.
    	List<ProjectDescription> lst = new ArrayList<>();
    	
    	// This is for dynamically generating json data to populate the interface
    	ProjectDescription pd1 = new ProjectDescription();
    	pd1.setProjectName("Test Project 1");
    	pd1.setProjectDescription("Test Project Description 1");
    	pd1.setProjectURI("http://example.org/project1");
    	pd1.setOverallValue(95.0);
    	
    	ProjectDescription pd2 = new ProjectDescription();
    	pd2.setProjectName("Test Project 2");
    	pd2.setProjectDescription("Test Project Description 2");
    	pd2.setProjectURI("http://example.org/project2");
    	pd2.setOverallValue(90.0);
    	
    	lst.add(pd1);
    	lst.add(pd2);
    	
    	return Response.ok(convert(lst), MediaType.APPLICATION_JSON)
    			.header("Access-Control-Allow-Origin", "*")
    			.header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS")
    			.header("Access-Control-Allow-Headers", "x-requested-with, x-requested-by")
    			.build();
    	
    }
    
    /**
     * Lists every project in the triple store with its title, description and asset graph IRI. Any
     * failure in the query returns 500.
     */
    @GET
    @Path("saved-projects")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getSavedProjects() {
    	
    	List<ProjectDescription> lst = new ArrayList<>();
    	
    	RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create().destination(tripleStore);
    	
    	try(RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build()){
    		// The read transaction is ended explicitly after the results are consumed. If an
    		// exception is thrown, try-with-resources still closes the connection.
    		conn.begin(ReadWrite.READ);
    		
    		// A project is listed only if it has all four triples, so one lacking a title or a
    		// description does not appear. With SELECT DISTINCT *, a project with two titles or
    		// descriptions yields one entry per combination.
    		QueryExecution qExec = conn.query("SELECT DISTINCT * {\n"
				+ "?dataProject a <http://vocab.org/DataValueProject> .\n"
				+ "?dataProject <http://vocab.org/hasAssetGraph> ?graph .\n"
				+ "?dataProject <http://purl.org/dc/elements/1.1/title> ?projectTitle .\n"
				+ "?dataProject <http://purl.org/dc/elements/1.1/description> ?projectDescription .\n"
				+ "} ");
    		ResultSet rs = qExec.execSelect();
				
    		while(rs.hasNext())
    		{
	            QuerySolution sol = rs.next();
	    		
	            ProjectDescription pd = new ProjectDescription();
	            pd.setProjectDescription(sol.get("projectDescription").asLiteral().toString());
	            pd.setProjectName(sol.get("projectTitle").asLiteral().toString());
	            // The asset graph IRI, not the project node, is returned as the project URI. That
	            // graph IRI is the form that compute-aggregate, update-project and project-details
	            // work with.
	            pd.setProjectURI(sol.get("graph").asResource().toString());  
				
	            lst.add(pd);
    		}
    		
    		conn.end();
    		qExec.close();
    		conn.close();
    		
    	} catch(Exception ex){
    		ex.printStackTrace();
    		return APIresources.errorResponse(Response.Status.INTERNAL_SERVER_ERROR, ex);
    	}
    	
    	return Response.ok(convert(lst), MediaType.APPLICATION_JSON)
    			.header("Access-Control-Allow-Origin", "*")
    			.header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS")
    			.header("Access-Control-Allow-Headers", "x-requested-with, x-requested-by")
    			.build();
    }
	
    /**
     * Compute the aggregate value of a data-value project and returns the result to the client.
     * 
     * @param jsonData - a JSON string containing the graph ID and the weighting
     * @return - an HTTP response with the aggregate value per data asset as JSON
     */
    @POST
    @Path("compute-aggregate")
    @Produces(MediaType.APPLICATION_JSON)
    public Response computeAggregate(String jsonData) {
    	
    	ObjectMapper objectMapper = new ObjectMapper();
    	ValueCalculationSetup setup = null;
    	
    	// Read JSON data from client into a Java object
    	try {
			setup = objectMapper.readValue(jsonData, ValueCalculationSetup.class);
		} catch (JsonParseException e1) {
			e1.printStackTrace();
			return APIresources.errorResponse(Response.Status.BAD_REQUEST, e1);
		} catch (JsonMappingException e1) {
			e1.printStackTrace();
			return APIresources.errorResponse(Response.Status.BAD_REQUEST, e1);
		} catch (IOException e1) {
			e1.printStackTrace();
			return APIresources.errorResponse(Response.Status.BAD_REQUEST, e1);
		}
    	
    	// For storing the retrieved data value metrics for aggregate computation 
    	ConcurrentMap<String, MetricValueOverview> assetsMap = new ConcurrentHashMap<>();
    	
    	RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create().destination(tripleStore);
    	
    	// Retrieve the data value metrics needed to compute aggregate
    	try(RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build()){
    		conn.begin(ReadWrite.READ);
    		
    		QuerySolution qs = null;
    		
    		// Retrieve the data quality metrics required for aggregate value computation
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
    				+ "SELECT DISTINCT ?assetID ?value ?metricType {\n"
    				// Characters that could close the IRI are stripped from the graph ID
    				+ (setup.getGraphID() == null ? "" : "GRAPH <http://www.example.com/" + setup.getGraphID().replaceAll("[<>\"{}|\\\\^`\\s]", "") + "> {")
    				
    				// Note: the GRAPH keyword above will cause a slightly different query to be executed where it applies
    				// to a specific project graph.
    				
    				+ "?dataValue a dave:DataValue .\n"
    				+ "?dataValue dave:relevantToDataset ?assetID .\n"
    				+ "?dataValue dave:hasValueDimension ?dimension .\n"
    				+ "?dimension dave:hasValueGroup ?valueGroup .\n"
    				+ "?valueGroup dave:hasValueMetric ?metric .\n"
    				+ "?metric dave:hasValueMeasurement ?valueMeasurement .\n"
    				+ "?metric a ?metricType .\n"
    				+ "?valueMeasurement sdmx-dimension:timePeriod ?dateTime .\n"
    				+ "?valueMeasurement dave:hasValue ?value .\n"
    				+ "\n"
    				+ "# This filter eliminates any solution (triples) that\n"
    				+ "# have a date time older than the newest observation\n"
    				+ "FILTER NOT EXISTS {\n"
    				+ "       	?metric dave:hasValueMeasurement ?valueMeasurement2 .\n"
    				+ "        ?valueMeasurement2 sdmx-dimension:timePeriod ?newerDateTime  .\n"
    				+ "      FILTER (?newerDateTime > ?dateTime) \n"
    				+ "} \n"
    				+ (setup.getGraphID() == null ? "" : "}")
    				+ "} ");
    		
    		// Iterate over the results of the SPARQL query
    		ResultSet rs = qExec.execSelect();
    		// Each result row carries one metric value for one asset, so an asset's
    		// MetricValueOverview is built up across several rows and kept in assetsMap under the
    		// asset URI. Only the newest measurement of each metric passes the FILTER NOT EXISTS.
    		// If two measurements share that newest time, both rows arrive, and whichever comes
    		// later sets the field.
    		while(rs.hasNext())
    		{
    			qs = rs.next();
    			
    			// This is for updating a metric data object (MetricValueOverview) as 
    			// a set of observations are retrieved
    			MetricValueOverview overview = new MetricValueOverview();
    			// The fresh overview made just above is dropped when the asset is already in the
    			// map. Either way the put at the bottom of the loop stores the object that was
    			// updated.
    			if(assetsMap.containsKey(qs.get("assetID").asResource().getURI()))
    			{
    				// A metric group object for this asset exists already
    				overview = assetsMap.get(qs.get("assetID").asResource().getURI());
    			}
    			else
    			{
    				// A metric group object for this asset does not exist  
    				overview.setAssetID(qs.get("assetID").asResource().getURI());
    			}
    			
    			// Get all of the relevant metrics for an asset
    			Resource metricType = qs.get("metricType").asResource();
    			// The value literal is read as an int, and every setter below takes that int.
    			int value = qs.getLiteral("value").getInt();
    			
    			// Add this metric value to the overall MetricValueOverview object for the data asset
    			if(metricType.getURI().equals(DAVE.CreatedBy.getURI()))
    			{
    				// The value for the "Created By Metric"
    				overview.setCreatedByMetric(value);
    			}
    			else if(metricType.getURI().equals(DAVE.CreatedOn.getURI()))
    			{
    				// The value for the "CreatedOn" metric
    				overview.setCreatedOnMetric(value);
    			}
    			else if(metricType.getURI().equals(DAVE.LastModificationDate.getURI()))
    			{
    				// Value for the "LastModificationDate" 
    				overview.setLastModificationDateMetric(value);
    			}
    			else if(metricType.getURI().equals(DAVE.Trust.getURI()))
    			{
    				overview.setTrustMetric(value);
    			}
    			else if(metricType.getURI().equals(DAVE.DataManagement.getURI()))
    			{
    				overview.setDataManagementMetric(value);
    			}
    			else if(metricType.getURI().equals(DAVE.ClassOfCreator.getURI()))
    			{
    				overview.setClassOfCreatorMetric(value);
    			}
    			else if(metricType.getURI().equals(DAVE.Accuracy.getURI()))
    			{
    				overview.setAccuracyMetric(value);
    			}
    			else if(metricType.getURI().equals(DAVE.Completeness.getURI()))
    			{
    				overview.setCompletenessMetric(value);
    			}
    			
    			// Update the metric overview for each asset
    			assetsMap.put(qs.get("assetID").asResource().getURI(), overview);
    		}
    		
    		// The results have been fully iterated before the transaction ends and the execution
    		// is closed.
    		conn.end();
    		qExec.close();
    		conn.close();
    		
    	}
    	
    	// Compute the aggregate value
    	ConcurrentMap<String, Integer> aggregateValue = new ConcurrentHashMap<>();
    	
    	for(String key : assetsMap.keySet()){
    		// Each asset's aggregate is computed from its collected metrics and the weighting sent
    		// by the client.
    		int val = assetsMap.get(key).calculateValue(setup.getWeighting());
    		aggregateValue.put(key, val);
    	}
        
    	return Response.ok(convertMap(aggregateValue), MediaType.APPLICATION_JSON)
    			.header("Access-Control-Allow-Origin", "*")
    			.header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS")
    			.header("Access-Control-Allow-Headers", "x-requested-with, x-requested-by")
    			.build();
    }
    
    /**
     * A method for converting an array of Java objects to a JSON representation
     * 
     * @param collection
     * @return
     */
    private static String convert(Collection<?> collection) {
    	  ObjectMapper mapper = new ObjectMapper();
    	  // An empty collection gives [].
    	  ArrayNode array = mapper.createArrayNode();
    	  for (Object item : collection) {
    	    array.addPOJO(item);
    	  }
    	  return array.toString();
    }
    
    /**
     * A method for converting a list of Map objects to a JSON representation
     * 
     * @param collection
     * @return
     */
    private static String convertMap(Map<String, Integer> collection) {
  	  ObjectMapper mapper = new ObjectMapper();
  	  ArrayNode array = mapper.createArrayNode();
  	  for (String key : collection.keySet()) {
  	    // Each map entry becomes its own single-key object rather than one field of a shared
  	    // object, e.g. {a=70, b=55} gives [{"a":70},{"b":55}]. The order follows the map's key
  	    // iteration, which for a ConcurrentHashMap is not insertion order.
  	    array.add(mapper.createObjectNode().put(key, collection.get(key)));
  	  }
  	  
  	  return array.toString();
    }
    
    /**
     * Regenerates and persists RDF for each asset that the sample connector reports as updated,
     * using the project graph built from the path id. The response echoes the path id unchanged.
     */
    @GET
    @Path("update-project/{project-id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response updateProject(@PathParam("project-id") String projectID)
    {
    	// The hard-coded string must match the namespace of the project graph ID
    	String data_ns = "http://www.example.com/";
    	
    	// For updating a project, the only thing we need to do is call the 
    	// update method in the data catalogue connector
    	IConnector connector = new SampleDGC();
		
    	// Make connection to data source to get any data assets that were modified or
    	// added after the project was created or last modified itself
		List<RawReading> readings = connector.updatedDataAssets();
		
		// Iterate over data asset list
		for(RawReading reading : readings){
		
			// Create the list of metrics to calculate value dimensions
			List<Metric> metriclist = new ArrayList<Metric>();

			// The same eight metrics, in the same order, as in newProject.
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

			// The following code is for generating the data value RDF for a data asset
			// Instantiate the RDF generation object passing through the project ID
			TripleGeneration myGeneration = new TripleGeneration(ModelFactory.createDefaultModel().createResource(data_ns + projectID));

			// Generate data asset RDF
			myGeneration.generateTriples(reading.getdataAssetID(), reading.getdataAssetDescription(), reading.getdataAssetTitle(), metriclist);

			// Persist the RDF
			try {
				myGeneration.persistModelRDF();
			} catch (IOException e) {
				e.printStackTrace();
				return APIresources.errorResponse(Response.Status.INTERNAL_SERVER_ERROR, e);
			}
		}
		
		return Response.ok(new ObjectMapper().createObjectNode().put("Project-Graph-ID", projectID).toString(), MediaType.APPLICATION_JSON)
				.header("Access-Control-Allow-Origin", "*")
				.header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS")
				.header("Access-Control-Allow-Headers", "x-requested-with, x-requested-by")
				.build();
    }
    
    /**
     * Returns the title and description of projects whose asset graph matches the path id. An
     * unknown id gives an empty JSON array.
     */
    @GET
    @Path("project-details/{project-id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getProjectInformation(@PathParam("project-id") String projectID)
    {
    	List<ProjectDescription> lst = new ArrayList<>();
    	String data_ns = "http://www.example.com/";
    	// Characters that could close the IRI in the query are stripped from the ID
    	projectID = data_ns + projectID.replaceAll("[<>\"{}|\\\\^`\\s]", "");
    	
    	RDFConnectionRemoteBuilder builder = RDFConnectionFuseki.create().destination(tripleStore);
    	
    	try(RDFConnectionFuseki conn = (RDFConnectionFuseki) builder.build()){
    		conn.begin(ReadWrite.READ);
    		
    		QueryExecution qExec = conn.query("SELECT DISTINCT * {\n"
				+ "?dataProject a <http://vocab.org/DataValueProject> .\n"
				+ "?dataProject <http://vocab.org/hasAssetGraph> <" + projectID + "> .\n"
				+ "?dataProject <http://purl.org/dc/elements/1.1/title> ?projectTitle .\n"
				+ "?dataProject <http://purl.org/dc/elements/1.1/description> ?projectDescription .\n"
				+ "} ");
    		ResultSet rs = qExec.execSelect();
				
    		while(rs.hasNext())
    		{
	            QuerySolution sol = rs.next();
	    		
	            ProjectDescription pd = new ProjectDescription();
	            pd.setProjectDescription(sol.get("projectDescription").asLiteral().toString());
	            pd.setProjectName(sol.get("projectTitle").asLiteral().toString());
	            
	            lst.add(pd);
    		}
    		
    		conn.end();
    		qExec.close();
    		conn.close();
    		
    	} catch(Exception ex){
    		ex.printStackTrace();
    		return APIresources.errorResponse(Response.Status.INTERNAL_SERVER_ERROR, ex);
    	}
    	
    	return Response.ok(convert(lst), MediaType.APPLICATION_JSON)
    			.header("Access-Control-Allow-Origin", "*")
    			.header("Access-Control-Allow-Methods", "POST, GET, PUT, UPDATE, OPTIONS")
    			.header("Access-Control-Allow-Headers", "x-requested-with, x-requested-by")
    			.build();
    }
}

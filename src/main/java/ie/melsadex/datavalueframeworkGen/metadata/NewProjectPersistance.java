package ie.melsadex.datavalueframeworkGen.metadata;

import ie.melsadex.datavalueframeworkGen.apiResources.datastructures.NewProject;

import java.io.IOException;
import java.util.UUID;

import org.apache.jena.query.DatasetAccessor;
import org.apache.jena.query.DatasetAccessorFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.DC_11;
import org.apache.jena.vocabulary.RDF;

/**
 * This class is responsible for persisting new projects in the Triple Store.
 */
public class NewProjectPersistance {

	/*
	 * Model to store triples
	 */
	private Model metadata = ModelFactory.createDefaultModel();

	/*
	 * The URI that will be prepended to the UUID for each resource
	 */
	private String metadata_namespace = "http://www.example.com/";

	/*
	 * The URI of the Triple Store
	 */
	private String tripleStoreURI = "http://localhost:3030/Collibra";


	/**
	 * Creates a new project in the triple store
	 * @param project Details on the project.
	 * @return The URI of the graph
	 * @throws IOException There was an error persisting the RDF
	 */
	public Resource createNewProject(NewProject project) throws IOException {

		/*
		 * Generate a URI for the project
		 */
		Resource projectURI = generateURI();

		/*
		 * A project contains a graph resource where all of the triples will be
		 * stored.
		 * 
		 * Think of it like a table in a database
		 */
		Resource graphURI = generateURI();

		/*
		 * Store the newly created project in the Triple Store
		 */
		metadata.add(projectURI, RDF.type, metadata.createResource("http://vocab.org/DataValueProject"));
		// The title and description are stored as typed literals, so their datatype comes from the
		// Java type of the getter's result.
		metadata.add(projectURI, DC_11.title, metadata.createTypedLiteral(project.getProjectName()));
		metadata.add(projectURI, DC_11.description, metadata.createTypedLiteral(project.getProjectDescription()));

		/*
		 * Associate the URI for the project with the graph
		 */
		metadata.add(projectURI, metadata.createProperty("http://vocab.org/hasAssetGraph"), graphURI);

		/*
		 * Specify that the graph created above is an AssetGraph
		 */
		metadata.add(graphURI, RDF.type, metadata.createResource("http://vocab.org/AssetGraph"));

		/*
		 * Save the URIs in the Triple Store
		 */
		persistModelRDF();

		/*
		 * We will return the Graph URI rather than the Project URI since the Graph URI must be used to obtain the RDF object.
		 */
		return graphURI;
	}


	/**
	 * Generates the URI for the resource
	 * @return URI for the resource
	 */
	private Resource generateURI() {

		// Every call appends a fresh random UUID, so two calls never share a URI even within one
		// project.
		String uri = metadata_namespace;

		uri += UUID.randomUUID().toString();

		// Creating the resource through the shared model ties it to the model that persistModelRDF
		// later sends.
		Resource r = metadata.createResource(uri);

		return r;
	}


	/**
	 * Data is persisted in the Triple Store.
	 * 
	 * @throws IOException There was an error persisting the data
	 */
	public void persistModelRDF() throws IOException {

		// Initialise the connection to the RDF TripleStore.
		DatasetAccessor accessor = DatasetAccessorFactory.createHTTP(tripleStoreURI);

		// Add the RDF model that was created into the TripleStore.
		accessor.add(metadata);
	}
}

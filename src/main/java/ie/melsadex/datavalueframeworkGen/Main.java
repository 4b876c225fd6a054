package ie.melsadex.datavalueframeworkGen;

import ie.melsadex.datavalueframeworkGen.vocabularies.DAVE;

import java.io.IOException;
import java.net.URI;

import org.apache.jena.query.DatasetAccessor;
import org.apache.jena.query.DatasetAccessorFactory;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Main class.
 *
 */
public class Main {
    // Base URI the Grizzly HTTP server will listen on
    public static final String BASE_URI = "http://0.0.0.0:8080/myapp/";

    /**
     * Starts Grizzly HTTP server exposing JAX-RS resources defined in this application.
     * @return Grizzly HTTP server.
     */
    public static HttpServer startServer() {
        // create a resource config that scans for JAX-RS resources and providers
        // in ie.melsadex.datavalueframeworkGen package
        final ResourceConfig rc = new ResourceConfig().packages("ie.melsadex.datavalueframeworkGen");

        // create and start a new instance of grizzly http server
        // exposing the Jersey application at BASE_URI
        return GrizzlyHttpServerFactory.createHttpServer(URI.create(BASE_URI), rc);
    }
    /**
     * Builds a two-triple RDF model and pushes it to the dataset endpoint on localhost port 3030;
     * main never calls it, so it runs only when invoked by hand.
     */
    private static  void testPersist(){

                Model metadata = ModelFactory.createDefaultModel();

                String metadata_namespace = "http://www.example.com/";

                String testID = "789";
                String testID2= "qwe";

                // Resource URIs are plain string concatenation, so the namespace must keep its
                // trailing slash or the ID runs into the host path.
                String uri = metadata_namespace + testID;
                String uri2 = metadata_namespace + testID2;
                Resource dataValueInstanceURI = metadata.createResource(uri);
                Resource assetURI = metadata.createResource(uri2);

                metadata.add(dataValueInstanceURI, RDF.type, DAVE.DataValue);
                metadata.add(dataValueInstanceURI, DAVE.relevantToDataset, assetURI);

                // DatasetAccessor.add merges the model into the remote default graph rather than
                // replacing it, so repeated runs re-send the same triples.
                DatasetAccessor accessor = DatasetAccessorFactory.createHTTP("http://localhost:3030/Collibra");
                accessor.add(metadata);

                System.out.println("persisted");

    }

    /**
     * Main method.
     * @param args
     * @throws IOException
     */
    public static void main(String[] args) throws IOException {
        // The server starts listening inside startServer, before the banner prints, so the
        // endpoint is already reachable when the message appears.
        final HttpServer server = startServer();

       System.out.println(String.format("Jersey app started with WADL available at "
                + "%sapplication.wadl\nHit enter to stop it...", BASE_URI));
        // Blocks on a single byte from standard input; any key followed by enter, or end of input,
        // lets shutdown run.
        System.in.read();
        server.shutdown();
    }
}

package ie.melsadex.datavalueframeworkGen.vocabularies;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;

/**
 * RDF vocabulary constants for the SDMX dimension namespace, of which only the terms this
 * framework writes are held here.
 */
public class SDMXDIMENSION {
    /**
     * Used only to mint the constants below; statements are never added to it.
     */
    private static final Model M_MODEL = ModelFactory.createDefaultModel();
    
    public static final String NS = "http://purl.org/linked-data/sdmx/2009/dimension#";
    /**
     * Repeats NS as its own literal, so changing the namespace means changing both, and
     * timePeriod's URI below too.
     */
    public static String getURI() { return "http://purl.org/linked-data/sdmx/2009/dimension#"; }
    
    /**
     * The time of a value measurement, read in queries as sdmx-dimension:timePeriod.
     */
    public static final Property timePeriod = M_MODEL.createProperty( "http://purl.org/linked-data/sdmx/2009/dimension#timePeriod" );
    
}

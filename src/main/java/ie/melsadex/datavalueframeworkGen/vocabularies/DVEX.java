/*
 * Defines the DVEX namespace and its Jena Property and Resource constants, all created once at
 * class initialisation from a private, otherwise empty model, in the same pattern as the DAVE
 * vocabulary. Declaration order matters here too: the model must precede the constants that use
 * it.
 */
package ie.melsadex.datavalueframeworkGen.vocabularies;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;

/**
 * RDF vocabulary constants for the DVEX namespace.
 */
public class DVEX {
    private static final Model M_MODEL = ModelFactory.createDefaultModel();
    
    public static final String NS = "http://theme-e.melsadex.ie/dvex#";
    public static String getURI() { return "http://theme-e.melsadex.ie/dvex#"; }
    
    public static final Resource NAMESPACE = M_MODEL.createResource( "http://theme-e.melsadex.ie/dvex#" );
    
    public static final Property definedWeights = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dvex#definedWeights" );
    /**
     * "for" is a reserved word in Java, so the field carries a trailing underscore while the URI's
     * local name stays exactly "for".
     */
    public static final Property for_ = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dvex#for" );
    public static final Property generatedDataValue = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dvex#generatedDataValue" );
    public static final Property observedMeasurements = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dvex#observedMeasurements" );
    public static final Property on = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dvex#on" );
    public static final Property value = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dvex#value" );
    
    /**
     * Plain resources, so they serve as subjects, objects or types, not as predicates; each URI
     * repeats the namespace prefix in full.
     */
    public static final Resource CustomWeight = M_MODEL.createResource( "http://theme-e.melsadex.ie/dvex#CustomWeight" );
    public static final Resource DataValueCalculation = M_MODEL.createResource( "http://theme-e.melsadex.ie/dvex#DataValueCalculation" );
    public static final Resource Explainability = M_MODEL.createResource( "http://theme-e.melsadex.ie/dvex#Explainability" );
    public static final Resource TraceableExplainability = M_MODEL.createResource( "http://theme-e.melsadex.ie/dvex#TraceableExplainability" );
    
}

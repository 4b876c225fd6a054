/*
 * Defines the DAVE namespace and a fixed set of Jena Property and Resource constants, each bound
 * to one full URI under that namespace, so other code can name vocabulary terms without retyping
 * URIs. Every constant is built once, during class initialisation, from the single private model
 * below, and nothing else in the class changes afterwards. Creating a resource or property by URI
 * adds no statements to that model, so the model only serves as a factory and stays empty. Jena
 * compares resources and properties by URI, so these constants match nodes with the same URI in
 * any other model.
 */
package ie.melsadex.datavalueframeworkGen.vocabularies;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;

/**
 * RDF vocabulary constants for the DAVE namespace.
 */
public class DAVE {
    /**
     * Static fields are initialised in textual order, so this model must stay declared above every
     * constant that calls it; moved below them, it would still be null when those initialisers ran
     * and class loading would fail with a NullPointerException. It is private and never receives
     * statements, so callers cannot reach it and writing to it would not affect the constants.
     */
    private static final Model M_MODEL = ModelFactory.createDefaultModel();
    
    /**
     * Namespace prefix for every URI in this class, ending in '#' so a local name is appended
     * directly, for example NS followed by "basedOnReading" gives the URI of basedOnReading below.
     */
    public static final String NS = "http://theme-e.melsadex.ie/dave#";
    /**
     * Returns its own copy of the literal rather than NS, so when the namespace changes both
     * strings, and every URI literal below, must be edited together or they will disagree.
     */
    public static String getURI() { return "http://theme-e.melsadex.ie/dave#"; }
    
    /**
     * Resource for the bare namespace URI, with no local name after the '#'; useful where code
     * needs the namespace itself as a node, such as when describing the vocabulary.
     */
    public static final Resource NAMESPACE = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#" );
    
    /**
     * These are created as Property so they can be used directly as predicates in statements, for
     * example in Model.add or listStatements. Each URI is written out in full rather than built
     * from NS, so adding a term means writing the complete URI with the same prefix.
     */
    public static final Property basedOnReading = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#basedOnReading" );
    public static final Property computedOn = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#computedOn" );
    public static final Property datasetOwner = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#datasetOwner" );
    public static final Property hasDescription = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#hasDescription" );
    public static final Property hasValue = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#hasValue" );
    public static final Property hasValueDimension = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#hasValueDimension" );
    public static final Property hasValueGroup = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#hasValueGroup" );
    public static final Property hasValueMeasurement = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#hasValueMeasurement" );
    public static final Property hasValueMetric = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#hasValueMetric" );
    public static final Property implementsMetric = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#implementsMetric" );
    public static final Property relevantToDataset = M_MODEL.createProperty( "http://theme-e.melsadex.ie/dave#relevantToDataset" );
    
    /**
     * Remaining terms are plain Resource constants, usable as subjects, objects or rdf:type values
     * but not as predicates without converting them. They are listed in alphabetical order of
     * local name; keeping that order makes a duplicate or missing term easy to spot when the list
     * is edited.
     */
    public static final Resource Accessibility = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Accessibility" );
    public static final Resource Accuracy = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Accuracy" );
    public static final Resource AcquisitionCost = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#AcquisitionCost" );
    public static final Resource BusinessImpact = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#BusinessImpact" );
    public static final Resource BusinessScope = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#BusinessScope" );
    public static final Resource Clarity = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Clarity" );
    public static final Resource ClassOfCreator = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ClassOfCreator" );
    public static final Resource ClassOfUsers = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ClassOfUsers" );
    public static final Resource Completeness = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Completeness" );
    public static final Resource Consistency = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Consistency" );
    public static final Resource Contents = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Contents" );
    public static final Resource CostFinancial = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#CostFinancial" );
    public static final Resource CreatedBy = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#CreatedBy" );
    public static final Resource CreatedOn = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#CreatedOn" );
    public static final Resource Data = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Data" );
    public static final Resource DataImpact = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#DataImpact" );
    public static final Resource DataInfrastructure = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#DataInfrastructure" );
    public static final Resource DataManagement = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#DataManagement" );
    public static final Resource DataUsage = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#DataUsage" );
    public static final Resource DataValue = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#DataValue" );
    public static final Resource DegreeOfChange = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#DegreeOfChange" );
    public static final Resource Description = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Description" );
    public static final Resource Dimension = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Dimension" );
    public static final Resource Distribution = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Distribution" );
    public static final Resource ExpectedUsage = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ExpectedUsage" );
    public static final Resource ExtrinsicData = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ExtrinsicData" );
    public static final Resource ExtrinsicQuality = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ExtrinsicQuality" );
    public static final Resource Financial = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Financial" );
    public static final Resource Format = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Format" );
    public static final Resource FrequencyOfAccess = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#FrequencyOfAccess" );
    public static final Resource Impact = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Impact" );
    public static final Resource Infrastructure = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Infrastructure" );
    public static final Resource Integration = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Integration" );
    public static final Resource IntrinsicData = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#IntrinsicData" );
    public static final Resource IntrinsicQuality = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#IntrinsicQuality" );
    public static final Resource LastModificationDate = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#LastModificationDate" );
    public static final Resource MaintenanceCost = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#MaintenanceCost" );
    public static final Resource Metric = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Metric" );
    public static final Resource MetricGroup = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#MetricGroup" );
    public static final Resource NumberOfApplications = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#NumberOfApplications" );
    public static final Resource NumberOfUsers = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#NumberOfUsers" );
    public static final Resource ProfitFinancial = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ProfitFinancial" );
    public static final Resource Quality = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Quality" );
    public static final Resource Relevance = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Relevance" );
    public static final Resource ReturnOnInvestment = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ReturnOnInvestment" );
    public static final Resource Timeliness = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Timeliness" );
    public static final Resource Toolset = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Toolset" );
    public static final Resource Trust = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Trust" );
    public static final Resource Uniqueness = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Uniqueness" );
    public static final Resource Usability = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Usability" );
    public static final Resource Usage = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Usage" );
    public static final Resource UsageInfrastructure = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#UsageInfrastructure" );
    public static final Resource UserUsage = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#UserUsage" );
    public static final Resource Utility = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Utility" );
    public static final Resource ValueMeasurement = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#ValueMeasurement" );
    public static final Resource Volume = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#Volume" );
    /**
     * Holds the same bare namespace URI as NAMESPACE, so under Jena's URI-based equality the two
     * constants are equal and either can stand in for the other.
     */
    public static final Resource __ = M_MODEL.createResource( "http://theme-e.melsadex.ie/dave#" );
    
}

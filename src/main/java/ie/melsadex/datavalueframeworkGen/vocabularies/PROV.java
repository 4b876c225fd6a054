/*
 * Defines the PROV namespace string and a fixed set of Jena Property and Resource constants, each
 * with a URI made of that namespace and the term's local name, plus a few resources whose URIs are
 * written out in full. All constants are built once, during class initialization, by one private
 * Model that serves only as a factory; this class adds no statements to it. Callers read the
 * static fields directly and use them as predicates, types or objects in their own models. A
 * constant matches a node parsed from data because Jena compares resources by URI, not by the Java
 * object.
 */
package ie.melsadex.datavalueframeworkGen.vocabularies;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;

/**
 * Every member is static, so callers write PROV.wasDerivedFrom and never need an instance. The JVM
 * runs the field initializers once, top to bottom, when the class is first used. It makes the
 * finished fields visible to every thread after that, so no extra locking is needed to read them.
 */
public class PROV {
    /**
     * This must stay above every field that calls it, because static initializers run in textual
     * order. If it were moved lower, the earlier createProperty calls would see null and throw
     * NullPointerException, class initialization would fail with ExceptionInInitializerError, and
     * later uses would fail with NoClassDefFoundError. Each resource made here keeps this model as
     * its getModel(), so calling addProperty on a constant would write into this shared model. To
     * record statements, add them to the caller's own model, for example model.add(subject,
     * PROV.wasGeneratedBy, activity).
     */
    private static Model m_model = ModelFactory.createDefaultModel();

    // Namespace
    public static final String NS = "http://www.w3.org/ns/prov#";

    /**
     * Returns the same string as NS, for places that want the namespace through a method call,
     * such as registering a prefix with setNsPrefix.
     */
    public static String getURI() {
        // NS is a compile-time constant, so other classes that read PROV.NS get the text copied in
        // when they are compiled and must be recompiled if it changes. A call to getURI reads the
        // value at run time instead.
        return NS;
    }

    // Namespace
    public static final Resource NAMESPACE = m_model.createResource(NS);

    // Version Info
    public static final String VERSION_INFO = "Working Group Note version 2013-04-30";

    // Properties
    public static final Property actedOnBehalfOf = m_model.createProperty(NS + "actedOnBehalfOf");
    /**
     * Each property URI is NS followed by a local name that matches the field name exactly,
     * including case. Because both parts are constants, the sum is worked out at compile time. For
     * example, activity becomes the namespace string with "activity" appended. Renaming a field
     * leaves its URI unchanged; editing the string literal changes it.
     */
    public static final Property activity = m_model.createProperty(NS + "activity");
    public static final Property activityOfInfluence = m_model.createProperty(NS + "activityOfInfluence");
    public static final Property agent = m_model.createProperty(NS + "agent");
    public static final Property agentOfInfluence = m_model.createProperty(NS + "agentOfInfluence");
    public static final Property alternateOf = m_model.createProperty(NS + "alternateOf");
    public static final Property aq = m_model.createProperty(NS + "aq");
    public static final Property asInBundle = m_model.createProperty(NS + "asInBundle");
    public static final Property atLocation = m_model.createProperty(NS + "atLocation");
    public static final Property atTime = m_model.createProperty(NS + "atTime");
    public static final Property category = m_model.createProperty(NS + "category");
    public static final Property component = m_model.createProperty(NS + "component");
    public static final Property constraints = m_model.createProperty(NS + "constraints");
    public static final Property contributed = m_model.createProperty(NS + "contributed");
    public static final Property definition = m_model.createProperty(NS + "definition");
    public static final Property derivedByInsertionFrom = m_model.createProperty(NS + "derivedByInsertionFrom");
    public static final Property derivedByRemovalFrom = m_model.createProperty(NS + "derivedByRemovalFrom");
    public static final Property describesService = m_model.createProperty(NS + "describesService");
    public static final Property dictionary = m_model.createProperty(NS + "dictionary");
    public static final Property dm = m_model.createProperty(NS + "dm");
    public static final Property editorialNote = m_model.createProperty(NS + "editorialNote");
    public static final Property editorsDefinition = m_model.createProperty(NS + "editorsDefinition");
    public static final Property ended = m_model.createProperty(NS + "ended");
    public static final Property endedAtTime = m_model.createProperty(NS + "endedAtTime");
    public static final Property entity = m_model.createProperty(NS + "entity");
    public static final Property entityOfInfluence = m_model.createProperty(NS + "entityOfInfluence");
    public static final Property generalizationOf = m_model.createProperty(NS + "generalizationOf");
    public static final Property generated = m_model.createProperty(NS + "generated");
    public static final Property generatedAsDerivation = m_model.createProperty(NS + "generatedAsDerivation");
    public static final Property generatedAtTime = m_model.createProperty(NS + "generatedAtTime");
    public static final Property hadActivity = m_model.createProperty(NS + "hadActivity");
    public static final Property hadDelegate = m_model.createProperty(NS + "hadDelegate");
    public static final Property hadDerivation = m_model.createProperty(NS + "hadDerivation");
    public static final Property hadDictionaryMember = m_model.createProperty(NS + "hadDictionaryMember");
    public static final Property hadGeneration = m_model.createProperty(NS + "hadGeneration");
    public static final Property hadInfluence = m_model.createProperty(NS + "hadInfluence");
    public static final Property hadMember = m_model.createProperty(NS + "hadMember");
    public static final Property hadPlan = m_model.createProperty(NS + "hadPlan");
    public static final Property hadPrimarySource = m_model.createProperty(NS + "hadPrimarySource");
    public static final Property hadRevision = m_model.createProperty(NS + "hadRevision");
    public static final Property hadRole = m_model.createProperty(NS + "hadRole");
    public static final Property hadUsage = m_model.createProperty(NS + "hadUsage");
    /**
     * Underscores are kept as they are in the local name, so this URI ends in "has_anchor", not a
     * camel-cased form. A data file that spells the term differently will not match this constant.
     */
    public static final Property has_anchor = m_model.createProperty(NS + "has_anchor");
    public static final Property has_provenance = m_model.createProperty(NS + "has_provenance");
    public static final Property has_query_service = m_model.createProperty(NS + "has_query_service");
    public static final Property influenced = m_model.createProperty(NS + "influenced");
    public static final Property influencer = m_model.createProperty(NS + "influencer");
    public static final Property informed = m_model.createProperty(NS + "informed");
    public static final Property insertedKeyEntityPair = m_model.createProperty(NS + "insertedKeyEntityPair");
    public static final Property invalidated = m_model.createProperty(NS + "invalidated");
    public static final Property invalidatedAtTime = m_model.createProperty(NS + "invalidatedAtTime");
    public static final Property inverse = m_model.createProperty(NS + "inverse");
    public static final Property locationOf = m_model.createProperty(NS + "locationOf");
    public static final Property mentionOf = m_model.createProperty(NS + "mentionOf");
    public static final Property n = m_model.createProperty(NS + "n");
    public static final Property pairEntity = m_model.createProperty(NS + "pairEntity");
    public static final Property pairKey = m_model.createProperty(NS + "pairKey");
    public static final Property pingback = m_model.createProperty(NS + "pingback");
    public static final Property provenanceUriTemplate = m_model.createProperty(NS + "provenanceUriTemplate");
    /**
     * Each qualifiedX and qualifiedXOf pair is two separate properties with distinct URIs. Nothing
     * in this class links them as inverses, so a triple stated with one is not found by a query
     * that uses the other unless the calling code handles both.
     */
    public static final Property qualifiedAssociation = m_model.createProperty(NS + "qualifiedAssociation");
    public static final Property qualifiedAssociationOf = m_model.createProperty(NS + "qualifiedAssociationOf");
    public static final Property qualifiedAttribution = m_model.createProperty(NS + "qualifiedAttribution");
    public static final Property qualifiedAttributionOf = m_model.createProperty(NS + "qualifiedAttributionOf");
    public static final Property qualifiedCommunication = m_model.createProperty(NS + "qualifiedCommunication");
    public static final Property qualifiedCommunicationOf = m_model.createProperty(NS + "qualifiedCommunicationOf");
    public static final Property qualifiedDelegation = m_model.createProperty(NS + "qualifiedDelegation");
    public static final Property qualifiedDelegationOf = m_model.createProperty(NS + "qualifiedDelegationOf");
    public static final Property qualifiedDerivation = m_model.createProperty(NS + "qualifiedDerivation");
    public static final Property qualifiedDerivationOf = m_model.createProperty(NS + "qualifiedDerivationOf");
    public static final Property qualifiedEnd = m_model.createProperty(NS + "qualifiedEnd");
    public static final Property qualifiedEndOf = m_model.createProperty(NS + "qualifiedEndOf");
    public static final Property qualifiedForm = m_model.createProperty(NS + "qualifiedForm");
    public static final Property qualifiedGeneration = m_model.createProperty(NS + "qualifiedGeneration");
    public static final Property qualifiedGenerationOf = m_model.createProperty(NS + "qualifiedGenerationOf");
    public static final Property qualifiedInfluence = m_model.createProperty(NS + "qualifiedInfluence");
    public static final Property qualifiedInfluenceOf = m_model.createProperty(NS + "qualifiedInfluenceOf");
    public static final Property qualifiedInsertion = m_model.createProperty(NS + "qualifiedInsertion");
    public static final Property qualifiedInvalidation = m_model.createProperty(NS + "qualifiedInvalidation");
    public static final Property qualifiedInvalidationOf = m_model.createProperty(NS + "qualifiedInvalidationOf");
    public static final Property qualifiedPrimarySource = m_model.createProperty(NS + "qualifiedPrimarySource");
    public static final Property qualifiedQuotation = m_model.createProperty(NS + "qualifiedQuotation");
    public static final Property qualifiedQuotationOf = m_model.createProperty(NS + "qualifiedQuotationOf");
    public static final Property qualifiedRemoval = m_model.createProperty(NS + "qualifiedRemoval");
    public static final Property qualifiedRevision = m_model.createProperty(NS + "qualifiedRevision");
    public static final Property qualifiedSourceOf = m_model.createProperty(NS + "qualifiedSourceOf");
    public static final Property qualifiedStart = m_model.createProperty(NS + "qualifiedStart");
    public static final Property qualifiedStartOf = m_model.createProperty(NS + "qualifiedStartOf");
    /**
     * Properties are created as plain nodes with no domain, range or label attached. Nothing here
     * checks that a statement uses them with the right kinds of subject or object.
     */
    public static final Property qualifiedUsage = m_model.createProperty(NS + "qualifiedUsage");
    public static final Property qualifiedUsingActivity = m_model.createProperty(NS + "qualifiedUsingActivity");
    public static final Property quotedAs = m_model.createProperty(NS + "quotedAs");
    public static final Property removedKey = m_model.createProperty(NS + "removedKey");
    public static final Property revisedEntity = m_model.createProperty(NS + "revisedEntity");
    public static final Property sharesDefinitionWith = m_model.createProperty(NS + "sharesDefinitionWith");
    public static final Property specializationOf = m_model.createProperty(NS + "specializationOf");
    public static final Property started = m_model.createProperty(NS + "started");
    public static final Property startedAtTime = m_model.createProperty(NS + "startedAtTime");
    public static final Property unqualifiedForm = m_model.createProperty(NS + "unqualifiedForm");
    public static final Property used = m_model.createProperty(NS + "used");
    public static final Property value = m_model.createProperty(NS + "value");
    public static final Property wasActivityOfInfluence = m_model.createProperty(NS + "wasActivityOfInfluence");
    public static final Property wasAssociateFor = m_model.createProperty(NS + "wasAssociateFor");
    public static final Property wasAssociatedWith = m_model.createProperty(NS + "wasAssociatedWith");
    public static final Property wasAttributedTo = m_model.createProperty(NS + "wasAttributedTo");
    public static final Property wasDerivedFrom = m_model.createProperty(NS + "wasDerivedFrom");
    public static final Property wasEndedBy = m_model.createProperty(NS + "wasEndedBy");
    public static final Property wasGeneratedBy = m_model.createProperty(NS + "wasGeneratedBy");
    public static final Property wasInfluencedBy = m_model.createProperty(NS + "wasInfluencedBy");
    public static final Property wasInformedBy = m_model.createProperty(NS + "wasInformedBy");
    public static final Property wasInvalidatedBy = m_model.createProperty(NS + "wasInvalidatedBy");
    public static final Property wasMemberOf = m_model.createProperty(NS + "wasMemberOf");
    public static final Property wasPlanOf = m_model.createProperty(NS + "wasPlanOf");
    public static final Property wasPrimarySourceOf = m_model.createProperty(NS + "wasPrimarySourceOf");
    public static final Property wasQuotedFrom = m_model.createProperty(NS + "wasQuotedFrom");
    public static final Property wasRevisionOf = m_model.createProperty(NS + "wasRevisionOf");
    public static final Property wasRoleIn = m_model.createProperty(NS + "wasRoleIn");
    public static final Property wasStartedBy = m_model.createProperty(NS + "wasStartedBy");
    public static final Property wasUsedBy = m_model.createProperty(NS + "wasUsedBy");
    /**
     * This closes the property list. Adding a term means one more line of the same form placed
     * below m_model. Its position within the list does not matter, since each line depends only on
     * m_model and NS.
     */
    public static final Property wasUsedInDerivation = m_model.createProperty(NS + "wasUsedInDerivation");

    // Resources
    public static final Resource Accept = m_model.createResource(NS + "Accept");
    /**
     * Resources in this block are made with createResource, not createProperty, so they are typed
     * as Resource. They can stand as classes in rdf:type statements but cannot be passed where a
     * Property is required.
     */
    public static final Resource Activity = m_model.createResource(NS + "Activity");
    public static final Resource ActivityInfluence = m_model.createResource(NS + "ActivityInfluence");
    /**
     * Agent and agent, like Activity/activity and Entity/entity, differ only in case. Since URIs
     * are case-sensitive, they are distinct nodes: this one is a Resource, the lowercase one a
     * Property, and mixing them up yields triples that never match.
     */
    public static final Resource Agent = m_model.createResource(NS + "Agent");
    public static final Resource AgentInfluence = m_model.createResource(NS + "AgentInfluence");
    public static final Resource Association = m_model.createResource(NS + "Association");
    public static final Resource Attribution = m_model.createResource(NS + "Attribution");
    public static final Resource Bundle = m_model.createResource(NS + "Bundle");
    public static final Resource Collection = m_model.createResource(NS + "Collection");
    public static final Resource Communication = m_model.createResource(NS + "Communication");
    public static final Resource Contribute = m_model.createResource(NS + "Contribute");
    public static final Resource Contributor = m_model.createResource(NS + "Contributor");
    public static final Resource Copyright = m_model.createResource(NS + "Copyright");
    public static final Resource Create = m_model.createResource(NS + "Create");
    public static final Resource Creator = m_model.createResource(NS + "Creator");
    public static final Resource Delegation = m_model.createResource(NS + "Delegation");
    public static final Resource Derivation = m_model.createResource(NS + "Derivation");
    public static final Resource Dictionary = m_model.createResource(NS + "Dictionary");
    public static final Resource DirectQueryService = m_model.createResource(NS + "DirectQueryService");
    public static final Resource EmptyCollection = m_model.createResource(NS + "EmptyCollection");
    public static final Resource EmptyDictionary = m_model.createResource(NS + "EmptyDictionary");
    public static final Resource End = m_model.createResource(NS + "End");
    /**
     * Two calls to createResource with the same URI give objects that are equal under Jena's
     * equals and hashCode. A resource read from a parsed file therefore equals this constant and
     * can serve as a map key or set member next to it.
     */
    public static final Resource Entity = m_model.createResource(NS + "Entity");
    public static final Resource EntityInfluence = m_model.createResource(NS + "EntityInfluence");
    public static final Resource Generation = m_model.createResource(NS + "Generation");
    public static final Resource Influence = m_model.createResource(NS + "Influence");
    public static final Resource Insertion = m_model.createResource(NS + "Insertion");
    public static final Resource InstantaneousEvent = m_model.createResource(NS + "InstantaneousEvent");
    public static final Resource Invalidation = m_model.createResource(NS + "Invalidation");
    public static final Resource KeyEntityPair = m_model.createResource(NS + "KeyEntityPair");
    public static final Resource Location = m_model.createResource(NS + "Location");
    public static final Resource Modify = m_model.createResource(NS + "Modify");
    public static final Resource Organization = m_model.createResource(NS + "Organization");
    public static final Resource Person = m_model.createResource(NS + "Person");
    public static final Resource Plan = m_model.createResource(NS + "Plan");
    public static final Resource PrimarySource = m_model.createResource(NS + "PrimarySource");
    public static final Resource Publish = m_model.createResource(NS + "Publish");
    public static final Resource Publisher = m_model.createResource(NS + "Publisher");
    public static final Resource Quotation = m_model.createResource(NS + "Quotation");
    public static final Resource Removal = m_model.createResource(NS + "Removal");
    public static final Resource Replace = m_model.createResource(NS + "Replace");
    public static final Resource Revision = m_model.createResource(NS + "Revision");
    public static final Resource RightsAssignment = m_model.createResource(NS + "RightsAssignment");
    public static final Resource RightsHolder = m_model.createResource(NS + "RightsHolder");
    public static final Resource Role = m_model.createResource(NS + "Role");
    public static final Resource ServiceDescription = m_model.createResource(NS + "ServiceDescription");
    public static final Resource SoftwareAgent = m_model.createResource(NS + "SoftwareAgent");
    public static final Resource Start = m_model.createResource(NS + "Start");
    public static final Resource Submit = m_model.createResource(NS + "Submit");
    /**
     * This ends the resource block. Terms here follow the same rule as the properties: the local
     * name is exactly the field name.
     */
    public static final Resource Usage = m_model.createResource(NS + "Usage");

    // External resources
    public static final Resource __ = m_model.createResource("http://www.w3.org/ns/prov#");
    /**
     * These URIs are written in full instead of being built from NS, because most lie outside that
     * namespace. The entry __ just above repeats the NS text, so it denotes the same node as
     * NAMESPACE and compares equal to it.
     */
    public static final Resource prov_20130312 = m_model.createResource("http://www.w3.org/ns/prov-20130312");
    public static final Resource ___INSTANCE = m_model.createResource("http://www.w3.org/ns/prov-aq#");
    public static final Resource ___INSTANCE1 = m_model.createResource("http://www.w3.org/ns/prov-dc#");
    public static final Resource ___INSTANCE2 = m_model.createResource("http://www.w3.org/ns/prov-dictionary#");
    public static final Resource prov_links = m_model.createResource("http://www.w3.org/ns/prov-links");
    /**
     * This URI differs from that of prov_links only by the trailing '#', yet the two are distinct
     * resources. Code comparing against either one must pick the exact form used in the data.
     */
    public static final Resource ___INSTANCE3 = m_model.createResource("http://www.w3.org/ns/prov-links#");
    public static final Resource prov_o = m_model.createResource("http://www.w3.org/ns/prov-o");
    public static final Resource ___INSTANCE4 = m_model.createResource("http://www.w3.org/ns/prov-o#");
    public static final Resource prov_o_20120312 = m_model.createResource("http://www.w3.org/ns/prov-o-20120312");
    /**
     * Field names here follow the last path segment of each URI, with hyphens turned into
     * underscores, since Java identifiers cannot contain hyphens. Names with a numeric suffix are
     * unique only through that suffix.
     */
    public static final Resource prov_o_20130430 = m_model.createResource("http://www.w3.org/ns/prov-o-20130430");
    public static final Resource prov_o_inverses = m_model.createResource("http://www.w3.org/ns/prov-o-inverses");
    public static final Resource ___INSTANCE5 = m_model.createResource("http://www.w3.org/ns/prov-o-inverses#");
    /**
     * As with every other constant, creating this resource adds no statement to m_model. Listing
     * that model's statements finds none, and these URIs take part in a graph only when a caller
     * places them in one.
     */
    public static final Resource prov_o_inverses_20120312 = m_model.createResource("http://www.w3.org/ns/prov-o-inverses-20120312");

}

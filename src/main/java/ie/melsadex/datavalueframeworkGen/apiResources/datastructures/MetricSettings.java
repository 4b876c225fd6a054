/*
 * Declares an empty class with no fields or methods.
 */
package ie.melsadex.datavalueframeworkGen.apiResources.datastructures;

public class MetricSettings {

}

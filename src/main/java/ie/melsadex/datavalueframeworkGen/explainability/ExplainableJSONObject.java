/*
 * Holds one explanation result for JSON output: the calculation URI, the asset name, the overall
 * value and a list of per-dimension entries. The @JsonProperty annotations set the hyphenated
 * output keys. toString serializes the object itself with Jackson.
 */
package ie.melsadex.datavalueframeworkGen.explainability;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class ExplainableJSONObject {

	private String activityURI;
	private String dataAssetName;
	private Integer overallValue;
    /**
     * No setter replaces this list, so it is never null and grows only through addDimensions or
     * through the list that getDimensions returns.
     */
    private List<ExplainableDimensionJSONObject> dimensions = new ArrayList<ExplainableDimensionJSONObject>();
	
    
    
	/**
	 * @return the dataAssetName
	 */
	@JsonProperty("Data-Asset-Name")
	public String getDataAssetName() {
		return dataAssetName;
	}

	/**
	 * @param dataAssetName the dataAssetName to set
	 */
	public void setDataAssetName(String dataAssetName) {
		this.dataAssetName = dataAssetName;
	}

	/**
	 * @return the overallValue
	 */
	@JsonProperty("Overall-Value")
	public Integer getOverallValue() {
		return overallValue;
	}

	/**
	 * @param overallValue the overallValue to set
	 */
	public void setOverallValue(Integer overallValue) {
		this.overallValue = overallValue;
	}

	/**
	 * @return the dimensions
	 */
	@JsonProperty("Dimensions")
	public List<ExplainableDimensionJSONObject> getDimensions() {
		return dimensions;
	}

	/**
	 * @param dimension the dimensions to add
	 */
	public void addDimensions(List<ExplainableDimensionJSONObject> dimension) {
		// Appends rather than replaces: two calls with two entries each leave four.
		this.dimensions.addAll(dimension);
	}

	
	/**
	 * @return the activityURI
	 */
	@JsonProperty("Data-Value-Calculation-URI")
	public String getActivityURI() {
		return activityURI;
	}

	/**
	 * @param activityURI the activityURI to set
	 */
	public void setActivityURI(String activityURI) {
		this.activityURI = activityURI;
	}
	
	
	 /**
	  * If serialization fails, the trace is printed and the literal {} is returned, so toString
	  * never throws a Jackson exception.
	  */
	 @Override
	    public String toString() {
	        ObjectMapper mapper = new ObjectMapper();
	        String json = "{}";
	        try {
	            json = mapper.writeValueAsString(this);
	        } catch (JsonProcessingException e) {
	            e.printStackTrace();
	        }
	        return json;
	    }
}

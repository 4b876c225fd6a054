package ie.melsadex.datavalueframeworkGen.apiResources.datastructures;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One data asset of a project as the API lists it. Each getter's JsonProperty sets the JSON key.
 */
public class DataAsset {

	/**
	 * No field carries an annotation; the capitalised keys come only from the getters'
	 * JsonProperty, so dropping one turns that key back into the lower-case property name.
	 */
	String identifier;
	String title;
	String description;

	/**
	 * @return the identifier
	 */
	@JsonProperty("Identifier")
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * @return the title
	 */
	@JsonProperty("Title")
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the description
	 */
	@JsonProperty("Description")
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}

package ie.melsadex.datavalueframeworkGen.apiResources.datastructures;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Summary of a data-value project as the web API returns it. Each getter's JsonProperty sets the
 * hyphenated JSON key, such as "Project-Name".
 */
public class ProjectDescription {

	String projectName;
	String projectDescription;
	/**
	 * ServiceTest expects saved-projects to list here the same graph URI that create-project
	 * returns as Project-Graph-ID.
	 */
	String projectURI;
	/**
	 * A primitive, so a description built without a value still serialises Overall-Value as 0.0,
	 * never null; the first sample project answers 95.0.
	 */
	double overallValue;

	/**
	 * @return the projectName
	 */
	@JsonProperty("Project-Name")
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @param projectName the projectName to set
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * @return the projectDescription
	 */
	@JsonProperty("Project-Description")
	public String getProjectDescription() {
		return projectDescription;
	}

	/**
	 * @param projectDescription the projectDescription to set
	 */
	public void setProjectDescription(String projectDescription) {
		this.projectDescription = projectDescription;
	}

	/**
	 * @return the projectURI, the URI of the project's asset graph
	 */
	@JsonProperty("Project-URI")
	public String getProjectURI() {
		return projectURI;
	}

	/**
	 * @param projectURI the projectURI to set
	 */
	public void setProjectURI(String projectURI) {
		this.projectURI = projectURI;
	}

	/**
	 * @return the overallValue
	 */
	@JsonProperty("Overall-Value")
	public double getOverallValue() {
		return overallValue;
	}

	/**
	 * @param overallValue the overallValue to set
	 */
	public void setOverallValue(double overallValue) {
		this.overallValue = overallValue;
	}
}

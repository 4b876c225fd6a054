package ie.melsadex.datavalueframeworkGen.apiResources.datastructures;

import com.fasterxml.jackson.annotation.JsonProperty;

import ie.melsadex.datavalueframeworkGen.connectors.Connector;

/**
 * Request body for a new project. Each getter's JsonProperty sets the hyphenated JSON key, such as
 * "Project-Name", that is read and written.
 */
public class NewProject {

	/**
	 * Text fields start as empty strings, while connector and metricSettings start as null, so
	 * callers must null-check only those two.
	 */
	String projectName = "";
	String projectDescription = "";
	Connector connector = null;
	String connectorURL = "";
	MetricSettings metricSettings = null;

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
	 * @return the connector
	 */
	@JsonProperty("Connector")
	public Connector getConnector() {
		return connector;
	}

	/**
	 * @param connector the connector to set
	 */
	public void setConnector(Connector connector) {
		this.connector = connector;
	}

	/**
	 * @return the metricSettings
	 */
	@JsonProperty("Metric-Settings")
	public MetricSettings getMetricSettings() {
		return metricSettings;
	}

	/**
	 * @param metricSettings the metricSettings to set
	 */
	public void setMetricSettings(MetricSettings metricSettings) {
		this.metricSettings = metricSettings;
	}

	/**
	 * @return the connectorURL
	 */
	@JsonProperty("Connector-URL")
	public String getConnectorURL() {
		return connectorURL;
	}

	/**
	 * @param connectorURL the connectorURL to set
	 */
	public void setConnectorURL(String connectorURL) {
		this.connectorURL = connectorURL;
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

	
}

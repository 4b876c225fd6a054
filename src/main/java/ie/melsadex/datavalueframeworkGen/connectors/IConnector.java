/*
 * Contract for a source pointed at a URI that returns raw readings for all or only updated data
 * assets.
 */
package ie.melsadex.datavalueframeworkGen.connectors;

import ie.melsadex.datavalueframeworkGen.apiResources.RawReading;

import java.util.List;

public interface IConnector {

	public void setConnectorURI(String connectorURI);
	
	public List<RawReading> getDataAssets();
	
	public List<RawReading> updatedDataAssets();
}

/*
 * Fetches data-asset readings from a remote HTTP service as JSON and hands them back as lists.
 * Both interface methods append a fixed path to connectorURI and delegate to one helper. That
 * helper performs a GET, reads the whole body and maps it to an array of RawReading. Any network,
 * read or parse failure surfaces to the caller as UncheckedIOException.
 */
package ie.melsadex.datavalueframeworkGen.connectors;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jsonldjava.shaded.com.google.common.collect.Lists;

import ie.melsadex.datavalueframeworkGen.apiResources.RawReading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class SampleDGC  implements IConnector {

	/**
	 * Paths are appended to this base with no separator, so it must end with a slash;
	 * setConnectorURI replaces it wholesale.
	 */
	String connectorURI = "http://localhost:8000/dgc/apis-framework/";
	
	@Override
	public void setConnectorURI(String connectorURI) {
		this.connectorURI = connectorURI;

	}

	@Override
	public List<RawReading> getDataAssets() {
		String rest_path = "get-data-assets";
		return fetchDataFromDGC(rest_path);
	}

	@Override
	public List<RawReading> updatedDataAssets() {
		String rest_path = "update-data-assets";
		return fetchDataFromDGC(rest_path);
	}

	private List<RawReading> fetchDataFromDGC(String rest_path) {
		// A new client is created on every call; it and its response are closed before returning.
		CloseableHttpClient client = HttpClients.createDefault();
		
		HttpGet httpget = new HttpGet(connectorURI + rest_path);
		CloseableHttpResponse response = null;
		// If execute throws, the failure is passed on with its cause.
		try {
			response = client.execute(httpget);
		} catch (IOException e) {
			e.printStackTrace();
			HttpClientUtils.closeQuietly(client);
			throw new UncheckedIOException(e);
		}
		// Reached only when execute succeeded, so response is non-null here.
		HttpEntity httpEntity = response.getEntity();

		String apiOutput = null;
		ObjectMapper objectMapper = new ObjectMapper();
		RawReading[] readings = null;
		// Any read or parse failure is passed on with its cause.
		try {
			apiOutput = EntityUtils.toString(httpEntity);
			// The body must be a JSON array: an empty array gives an empty list, while a single
			// object or an empty body fails mapping and is rethrown.
			readings = objectMapper.readValue(apiOutput, RawReading[].class);
			
		} catch (JsonParseException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		} finally {
			// Closing in finally releases the connection whether or not reading and parsing
			// succeeded.
			HttpClientUtils.closeQuietly(response);
			HttpClientUtils.closeQuietly(client);
		}
		
		// Copies the parsed array into a new mutable ArrayList.
		return Lists.newArrayList(readings);
	}

}

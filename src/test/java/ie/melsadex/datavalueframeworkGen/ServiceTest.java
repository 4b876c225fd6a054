/*
 * Runs the service end to end. startAll brings everything up once for the whole class: an
 * in-memory transactional dataset served by Fuseki, two catalogue servers in separate JVM
 * processes that each read their own temporary folder, and then the service, which depends on all
 * three. Tests reach the service only through send and call, apart from reading or editing the
 * shared dataset directly. All tests share one store and one service, so data written by one test
 * stays visible to the rest. For that reason each test uses its own asset IDs, and answers that
 * cover the whole store are searched rather than counted.
 */
package ie.melsadex.datavalueframeworkGen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import ie.melsadex.datavalueframeworkGen.connectors.IConnector;
import ie.melsadex.datavalueframeworkGen.connectors.SampleDGC;

import java.io.File;
import java.io.UncheckedIOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.apache.jena.fuseki.main.FusekiServer;
import org.apache.jena.query.Dataset;
import org.apache.jena.query.DatasetFactory;
import org.apache.jena.system.Txn;
import org.apache.jena.update.UpdateAction;
import org.glassfish.grizzly.http.server.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Calls the running service over HTTP as a client would, with an embedded triple store at
 * localhost:3030/Collibra and the data catalogue stand-in from stubs/ at localhost:8000 (the
 * connector's default) and localhost:8001 (a project's Connector-URL).
 */
public class ServiceTest {

	/**
	 * Every request path is appended to this, and the tests rely on Main.startServer listening
	 * here.
	 */
	private static final String BASE = "http://localhost:8080/myapp/";
	/**
	 * This is a JSON member, not a whole object, so request bodies splice it in after their other
	 * members. Each dimension gets 0.25, which makes a value the plain mean of the four dimension
	 * scores, and assertExplained expects exactly 0.25 back.
	 */
	private static final String WEIGHTING = "\"weighting\": {\"Data-Dimension\": 0.25, \"Usage-Dimension\": 0.25, "
			+ "\"Quality-Dimension\": 0.25, \"Infrastructure-Dimension\": 0.25}";
	/**
	 * Computed once when the class loads, in the dd/MM/yyyy form the date metrics accept. Per
	 * MetricRulesTest, 400 days back scores 63.22 for creation and 36.79 for last modification.
	 */
	private static final String DAYS_400_AGO = LocalDate.now().minusDays(400).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	private static final ObjectMapper MAPPER = new ObjectMapper();
	/**
	 * Pinned to HTTP/1.1 so the client sends plain requests without the h2c upgrade headers it
	 * would otherwise add to http URLs.
	 */
	private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

	/**
	 * Fuseki serves this dataset, and tests also read and write it directly, always inside Txn
	 * transactions.
	 */
	private static Dataset store;
	private static FusekiServer fuseki;
	private static Process catalogue;
	/**
	 * Asset files written here are served by the catalogue on port 8000, which re-reads the folder
	 * on every request.
	 */
	private static Path catalogueFolder;
	private static Process projectCatalogue;
	/**
	 * Works the same way for the catalogue on port 8001, the one a project's Connector-URL points
	 * at.
	 */
	private static Path projectCatalogueFolder;
	private static HttpServer service;

	@BeforeClass
	public static void startAll() throws Exception {
		// A transactional in-memory dataset, so direct Txn reads and writes from tests can run
		// alongside Fuseki's requests.
		store = DatasetFactory.createTxnMem();
		// The store and both catalogues start before the service, so they are already listening
		// when it first calls them.
		fuseki = FusekiServer.create().port(3030).add("/Collibra", store).build().start();
		catalogueFolder = Files.createTempDirectory("catalogue");
		catalogue = startCatalogue(8000, catalogueFolder);
		projectCatalogueFolder = Files.createTempDirectory("project-catalogue");
		projectCatalogue = startCatalogue(8001, projectCatalogueFolder);
		service = Main.startServer();
	}

	/**
	 * Starts the stand-in as the README does and waits until it listens.
	 */
	private static Process startCatalogue(int port, Path folder) throws Exception {
		// Runs the single-file program with the java launcher of the JDK running the tests. The
		// relative path needs the project root as the working directory, and the program's output
		// is discarded.
		Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/CatalogueStandIn.java", String.valueOf(port), folder.toString()).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Polls up to 150 times, 200 ms apart, which is about 30 seconds. If the port never opens,
		// the loop just ends and the process is returned anyway, so the failure only shows up
		// later in a test.
		for (int i = 0; i < 150; i++) {
			// A connection that opens proves the port is listening, and try-with-resources closes
			// it at once.
			try (Socket s = new Socket("localhost", port)) {
				break;
			} catch (Exception notYet) {
				Thread.sleep(200);
			}
		}
		return process;
	}

	@AfterClass
	public static void stopAll() {
		// The service stops first, before the catalogues and the store it calls.
		service.shutdownNow();
		catalogue.destroy();
		projectCatalogue.destroy();
		fuseki.stop();
	}

	/**
	 * A reading whose metrics are 80 (created by), 100 (class of creator), 100 (trust), 80 (data
	 * management), 80 (completeness), the given accuracy and created on, and 36.79 for a last
	 * modification 400 days ago.
	 */
	private static String reading(String id, String title, String createdOn, String accuracy) {
		// Built by concatenation without escaping, so IDs, titles and readings must hold no quotes
		// or backslashes. Passing empty strings for createdOn or accuracy gives a reading with
		// those fields blank.
		return "{\"dataAssetID\": \"" + id + "\", \"dataAssetTitle\": \"" + title + "\", \"dataAssetDescription\": \"About " + title + "\", "
				+ "\"createdOn\": \"" + createdOn + "\", \"lastModificationDate\": \"" + DAYS_400_AGO + "\", "
				+ "\"createdByID\": \"c1d8a181-2c1e-4c0a-80b3-67ea661749d8\", \"trust\": \"true\", \"dataManagmentLevel\": \"4\", "
				+ "\"classOfCreator\": \"Data Officer\", \"accuracy\": \"" + accuracy + "\", \"completeness\": \"80\"}";
	}

	/**
	 * A null postBody sends a GET, the builder's default; otherwise a JSON POST. The response body
	 * is the assertion message, so a wrong status shows the service's error text. Every answer,
	 * errors included, must carry Access-Control-Allow-Origin set to *, and orElse(null) turns a
	 * missing header into a failed comparison.
	 */
	private static HttpResponse<String> send(String path, String postBody, int status) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(BASE + path));
		if (postBody != null) {
			request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(postBody));
		}
		HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(response.body(), status, response.statusCode());
		assertEquals("*", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
		return response;
	}

	private static JsonNode call(String path, String postBody) throws Exception {
		return MAPPER.readTree(send(path, postBody, 200).body());
	}

	/**
	 * With field null, each array element itself is read as text. Otherwise each element's named
	 * member is read, and an element that lacks it makes get return null and throws
	 * NullPointerException.
	 */
	private static List<String> texts(JsonNode array, String field) {
		List<String> values = new ArrayList<String>();
		for (JsonNode item : array) {
			values.add(field == null ? item.asText() : item.get(field).asText());
		}
		return values;
	}

	/**
	 * The explanation in a calculateValue answer names the asset, repeats its value, and lists the
	 * four weighted dimensions with their labels and the metrics with the readings they came from.
	 */
	private static void assertExplained(JsonNode answer, String title, String accuracyReading) {
		JsonNode explanation = answer.get("valueExplaination");
		assertEquals(title, explanation.get("Data-Asset-Name").asText());
		// Both sides are compared as ints, so the explanation must carry the same whole value as
		// dataValue.
		assertEquals(answer.get("dataValue").asInt(), explanation.get("Overall-Value").asInt());
		JsonNode dimensions = explanation.get("Dimensions");
		assertEquals(4, dimensions.size());
		List<String> names = texts(dimensions, "Dimension-Name");
		assertTrue(names.containsAll(List.of("Data", "Usage", "Quality", "Infrastructure")));
		boolean accuracyFound = false;
		int metrics = 0;
		for (JsonNode dimension : dimensions) {
			// 0.25 is exactly representable as a double, so a tolerance of zero works.
			assertEquals(0.25, dimension.get("Dimension-Weight").asDouble(), 0.0);
			assertFalse(dimension.get("Dimension-Description").asText().isEmpty());
			for (JsonNode metric : dimension.get("Metrics")) {
				// Accuracy must sit under Quality, carry the raw reading as text (empty included),
				// and show the same value as the answer's accuracyMetric.
				if (metric.get("Metric-Name").asText().equals("Accuracy")) {
					accuracyFound = true;
					assertEquals("Quality", dimension.get("Dimension-Name").asText());
					assertEquals(accuracyReading, metric.get("Metric-Reading").asText());
					assertEquals(answer.get("accuracyMetric").asInt(), metric.get("Metric-Value").asInt());
				}
			}
			metrics += dimension.get("Metrics").size();
		}
		// Eight metrics in all: Usage holds createdOn, lastModificationDate, createdBy and
		// classOfCreator; Quality holds accuracy and completeness; Data holds trust and
		// Infrastructure holds data management, matching the group sums worked out in the tests.
		assertEquals(8, metrics);
		assertTrue(accuracyFound);
	}

	@Test
	public void populateReadingsStoresAssetsThatGetAllAssetIDsLists() throws Exception {
		JsonNode added = call("APIresources/populateReadings",
				"[" + reading("pop-1", "First", DAYS_400_AGO, "90") + ", " + reading("pop-2", "Second", DAYS_400_AGO, "50") + "]");
		assertEquals(List.of("http://www.example.com/pop-1", "http://www.example.com/pop-2"), texts(added.get("AssetURIs"), null));
		List<String> ids = texts(call("APIresources/getAllAssetIDs", null).get("dataAssetIDs"), null);
		assertTrue(ids.containsAll(List.of("pop-1", "pop-2")));
	}

	@Test
	public void assetHistoryGivesTheDaysMetricsAndWeightedValue() throws Exception {
		call("APIresources/populateReadings", "[" + reading("hist-1", "History", DAYS_400_AGO, "90") + "]");
		JsonNode history = call("APIresources/assetHistory", "{\"dataAssetID\": \"hist-1\", " + WEIGHTING + "}");
		// One element per day that has readings, and these readings were all stored today.
		assertEquals(1, history.size());
		// Days are keyed by ISO date, yyyy-MM-dd, which is what LocalDate.toString gives.
		JsonNode day = history.get(0).get(LocalDate.now().toString());
		// 63.22 and 36.79 arrive as 63 and 36, so metrics keep only their whole part. With groups
		// of 80, 69, 100 and 85, the weighted sum is 334 × 0.25 = 83.5, which rounds up to 84.
		assertEquals(63, day.get("createdOnMetric").asInt());
		assertEquals(36, day.get("lastModificationDateMetric").asInt());
		assertEquals(90, day.get("accuracyMetric").asInt());
		// infrastructure 80, usage ((63+36)/2 + (80+100)/2)/2 = 69, data 100, quality 85
		assertEquals(84, day.get("dataValue").asInt());
	}

	@Test
	public void computeAggregateGivesAValuePerAsset() throws Exception {
		call("APIresources/populateReadings", "[" + reading("agg-1", "Aggregate", DAYS_400_AGO, "90") + ", "
				+ reading("agg-2", "Aggregate low", DAYS_400_AGO, "10") + "]");
		// Without graphID the aggregate spans the whole store. It is an array of one-member
		// objects mapping an asset URI to its value, so the loop searches it, and a missing asset
		// leaves null and fails the assertion.
		JsonNode aggregate = call("web-api/compute-aggregate", "{" + WEIGHTING + "}");
		Integer high = null, low = null;
		for (JsonNode entry : aggregate) {
			if (entry.has("http://www.example.com/agg-1")) high = entry.get("http://www.example.com/agg-1").asInt();
			if (entry.has("http://www.example.com/agg-2")) low = entry.get("http://www.example.com/agg-2").asInt();
		}
		// agg-1 is the same reading as in the history test, so it gets the same 84. For agg-2 the
		// groups 80, 69, 100 and 45 sum to 294, and 73.5 rounds up to 74.
		assertEquals(Integer.valueOf(84), high);
		// quality (10+80)/2 = 45 instead of 85
		assertEquals(Integer.valueOf(74), low);
	}

	@Test
	public void sampleProjectsAnswersItsTwoProjects() throws Exception {
		JsonNode projects = call("web-api/sample-projects", null);
		// The two projects come back in this order, and the first one's overall value is exactly
		// 95.0.
		assertEquals(List.of("Test Project 1", "Test Project 2"), texts(projects, "Project-Name"));
		assertEquals(95.0, projects.get(0).get("Overall-Value").asDouble(), 0.0);
	}

	@Test
	public void calculateValueExplainsAnAssetOfTheDefaultGraph() throws Exception {
		call("APIresources/populateReadings", "[" + reading("calc-1", "Calculated", DAYS_400_AGO, "90") + "]");
		JsonNode answer = call("APIresources/calculateValue", "{\"dataAssetID\": \"calc-1\", " + WEIGHTING + "}");
		// Same reading and weighting as the history test, hence the same 84 and 63.
		assertEquals(84, answer.get("dataValue").asInt());
		assertEquals(63, answer.get("createdOnMetric").asInt());
		assertExplained(answer, "Calculated", "90");
	}

	@Test
	public void aReadingWithEmptyFieldsIsStoredWithThoseMetricsAtZero() throws Exception {
		call("APIresources/populateReadings", "[" + reading("empty-1", "Empty fields", "", "") + "]");
		assertTrue(texts(call("APIresources/getAllAssetIDs", null).get("dataAssetIDs"), null).contains("empty-1"));
		String setup = "{\"dataAssetID\": \"empty-1\", " + WEIGHTING + "}";
		JsonNode day = call("APIresources/assetHistory", setup).get(0).get(LocalDate.now().toString());
		// Blank fields score 0 while the other fields keep their scores, as completeness 80 shows,
		// and the explanation reports the accuracy reading as an empty string.
		assertEquals(0, day.get("accuracyMetric").asInt());
		assertEquals(0, day.get("createdOnMetric").asInt());
		assertEquals(80, day.get("completenessMetric").asInt());
		assertExplained(call("APIresources/calculateValue", setup), "Empty fields", "");
	}

	/**
	 * The project is created from the catalogue its Connector-URL names (port 8001); update-project
	 * reads the connector's default catalogue (port 8000).
	 */
	@Test
	public void aProjectHoldsTheCatalogueAssetsAndTakesItsUpdates() throws Exception {
		// Written before the project is created, since the catalogue re-reads its folder on each
		// request.
		Files.writeString(projectCatalogueFolder.resolve("a.json"), reading("proj-a", "Project A", DAYS_400_AGO, "90"));
		Files.writeString(projectCatalogueFolder.resolve("b.json"), reading("proj-b", "Project B", DAYS_400_AGO, "70"));
		// Connector names the enum constant SAMPLE, and Connector-URL ends with the path prefix
		// the catalogue serves under.
		JsonNode created = call("web-api/create-project", "{\"Project-Name\": \"Finance\", \"Project-Description\": \"Finance data\", "
				+ "\"Connector\": \"SAMPLE\", \"Connector-URL\": \"http://localhost:8001/dgc/apis-framework/\", \"Metric-Settings\": {}}");
		String graph = created.get("Project-Graph-ID").asText();
		String id = graph.replace("http://www.example.com/", "");

		JsonNode saved = call("web-api/saved-projects", null);
		assertTrue(texts(saved, "Project-URI").contains(graph));
		JsonNode details = call("web-api/project-details/" + id, null);
		assertEquals("Finance", details.get(0).get("Project-Name").asText());
		assertEquals("Finance data", details.get(0).get("Project-Description").asText());
		// Project assets are DataAsset objects, so their IDs are read from the Identifier key.
		List<String> assets = texts(call("APIresources/project-assets/" + id, null).get("dataAssetIDs"), "Identifier");
		assertEquals(2, assets.size());
		assertTrue(assets.containsAll(List.of("proj-a", "proj-b")));

		// With graphID only the project's graph counts, so the answer holds exactly its two
		// assets.
		JsonNode aggregate = call("web-api/compute-aggregate", "{\"graphID\": \"" + id + "\", " + WEIGHTING + "}");
		assertEquals(2, aggregate.size());
		JsonNode answer = call("APIresources/calculateValue", "{\"dataAssetID\": \"proj-b\", \"graphID\": \"" + id + "\", " + WEIGHTING + "}");
		assertExplained(answer, "Project B", "70");

		// Written only to the port 8000 folder, so proj-c can reach the project only through
		// update-project.
		Files.writeString(catalogueFolder.resolve("c.json"), reading("proj-c", "Project C", DAYS_400_AGO, "60"));
		call("web-api/update-project/" + id, null);
		assets = texts(call("APIresources/project-assets/" + id, null).get("dataAssetIDs"), "Identifier");
		assertEquals(3, assets.size());
		assertTrue(assets.contains("proj-c"));

		// Reads the named graph's triple count inside a read transaction, before and after a
		// second update with no catalogue changes in between. Equal counts mean a repeated update
		// adds nothing.
		long triples = Txn.calculateRead(store, () -> store.getNamedModel(graph).size());
		call("web-api/update-project/" + id, null);
		assertEquals(triples, (long) Txn.calculateRead(store, () -> store.getNamedModel(graph).size()));
	}

	@Test
	public void aBodyThatIsNotJsonIsABadRequest() throws Exception {
		// A body that is not JSON must give 400, still with the CORS header that send checks.
		send("web-api/create-project", "not json", 400);
		send("web-api/compute-aggregate", "not json", 400);
	}

	/**
	 * A stored value that is not an integer gives an error, not a value computed without it.
	 */
	@Test
	public void aStoredValueThatIsNotAnIntegerIsAnError() throws Exception {
		call("APIresources/populateReadings", "[" + reading("odd-1", "Odd value", DAYS_400_AGO, "90") + "]");
		// Inside a write transaction, replaces each value under odd-1's dataset, dimension, group,
		// metric and measurement path with the string n/a.
		Txn.executeWrite(store, () -> UpdateAction.parseExecute("prefix dave: <http://theme-e.melsadex.ie/dave#>\n"
				+ "DELETE { ?m dave:hasValue ?v } INSERT { ?m dave:hasValue \"n/a\" } WHERE { ?d dave:relevantToDataset <http://www.example.com/odd-1> ;"
				+ " dave:hasValueDimension/dave:hasValueGroup/dave:hasValueMetric/dave:hasValueMeasurement ?m . ?m dave:hasValue ?v }", store));
		String setup = "{\"dataAssetID\": \"odd-1\", " + WEIGHTING + "}";
		try {
			// Both calls must fail with 500 rather than compute a value, and send still checks the
			// CORS header on the error.
			send("APIresources/calculateValue", setup, 500);
			send("APIresources/assetHistory", setup, 500);
		} finally {
			// compute-aggregate over the whole store would meet it too
			Txn.executeWrite(store, () -> UpdateAction.parseExecute("DELETE WHERE { ?m <http://theme-e.melsadex.ie/dave#hasValue> \"n/a\" }", store));
		}
	}

	/**
	 * A catalogue that can't be reached, or that answers no list of readings, fails with that cause.
	 */
	@Test
	public void connectorFailuresKeepTheirCause() {
		IConnector connector = new SampleDGC();
		// The test expects nothing to listen on port 1, so the connection is refused and the
		// ConnectException is kept as the cause.
		connector.setConnectorURI("http://localhost:1/");
		assertTrue(assertThrows(UncheckedIOException.class, connector::getDataAssets).getCause() instanceof ConnectException);
		// The service's own base answers the catalogue paths with no list of readings, so
		// updatedDataAssets throws as well.
		connector.setConnectorURI(BASE);
		assertThrows(UncheckedIOException.class, connector::updatedDataAssets);
	}
}

/*
 * A stand-in for the data catalogue that SampleDGC reads: the real one is a commercial server that
 * can't be had here. It serves only the two calls SampleDGC makes, GET <prefix>get-data-assets and
 * GET <prefix>update-data-assets, from a folder holding one JSON reading (RawReading's JSON form)
 * per asset, read anew on every request.
 *
 * Start: java stubs/CatalogueStandIn.java [port] [folder]   (defaults: 8000, stubs/assets)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogueStandIn {

	/**
	 * The path prefix of SampleDGC's default connector URI.
	 */
	private static final String PREFIX = "/dgc/apis-framework/";

	/**
	 * Each asset file's modification time as seen at the previous request to either path.
	 */
	private static Map<Path, FileTime> seen = new HashMap<Path, FileTime>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
		Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/assets");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(PREFIX + "get-data-assets", exchange -> answer(exchange, folder, false));
		server.createContext(PREFIX + "update-data-assets", exchange -> answer(exchange, folder, true));
		server.start();
		System.out.println("Catalogue stand-in serving " + folder.toAbsolutePath() + " at http://localhost:" + port + PREFIX);
	}

	/**
	 * Answers a JSON array of the assets in the folder: all of them, or with onlyChanged those
	 * added or modified since the previous request.
	 */
	private static synchronized void answer(HttpExchange exchange, Path folder, boolean onlyChanged) throws IOException {
		Map<Path, FileTime> now = new HashMap<Path, FileTime>();
		List<String> assets = new ArrayList<String>();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
			for (Path file : files) {
				FileTime modified = Files.getLastModifiedTime(file);
				now.put(file, modified);
				if (!onlyChanged || !modified.equals(seen.get(file))) {
					assets.add(Files.readString(file).trim());
				}
			}
		}
		seen = now;
		byte[] body = ("[" + String.join(",\n", assets) + "]").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}

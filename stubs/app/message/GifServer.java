package app.message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the GIF provider's HTTP service, run in the app's process on this machine: it
 * serves the GIF files of stubs/gifs (listed with their titles and tags in index.txt).
 * "v1/trending" answers all of them in the index's order, "v1/search?q=" those with a tag that
 * begins with each word of the query, both as JSON ({"results": [{id, title, url, width,
 * height}]}); "media/<file>" answers the file.
 */
public final class GifServer {

    private static HttpServer server;

    private GifServer() {
    }

    /** Starts serving at the address's port, once; an address of another machine starts nothing. */
    public static synchronized void start(String baseUrl) {
        URI uri = URI.create(baseUrl);
        if (server != null || !"localhost".equals(uri.getHost())) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        } catch (IOException failed) {
            com.lanvedor.util.Log.w("GIF server: " + failed);
            return;
        }
        server.createContext("/", exchange -> answer(exchange, baseUrl));
        server.start();
    }

    private static void answer(HttpExchange exchange, String baseUrl) throws IOException {
        Path dir = Paths.get(System.getProperty("gif.dir", "stubs/gifs"));
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        String type = "application/json";
        int status = 200;
        try {
            if (path.startsWith("/media/") && Files.isRegularFile(dir.resolve(path.substring(7)))) {
                body = Files.readAllBytes(dir.resolve(path.substring(7)));
                type = "image/gif";
            } else if (path.equals("/v1/trending") || path.equals("/v1/search")) {
                String words = path.equals("/v1/search") && query != null && query.startsWith("q=")
                        ? URLDecoder.decode(query.substring(2), "UTF-8").toLowerCase(Locale.ROOT).trim() : "";
                body = results(dir, Files.readAllLines(dir.resolve("index.txt"), StandardCharsets.UTF_8), words, baseUrl);
            } else {
                status = 404;
                body = new byte[0];
            }
        } catch (JSONException failed) {
            throw new IOException(failed);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The index's GIFs (lines "file: title: tags") that have, for each of the words, a tag beginning with it. */
    private static byte[] results(Path dir, List<String> index, String words, String baseUrl) throws JSONException, IOException {
        JSONArray results = new JSONArray();
        for (String line : index) {
            String[] fields = line.split(":");
            if (line.startsWith("#") || fields.length < 3) {
                continue;
            }
            boolean match = true;
            for (String word : words.isEmpty() ? new String[0] : words.split("\\s+")) {
                match &= (" " + fields[2].trim() + " ").contains(" " + word);
            }
            if (match) {
                String file = fields[0].trim();
                // The logical screen's width and height follow the "GIF89a" signature, little-endian.
                ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(dir.resolve(file)), 6, 4).order(ByteOrder.LITTLE_ENDIAN);
                results.put(new JSONObject().put("id", file.replace(".gif", "")).put("title", fields[1].trim())
                        .put("url", baseUrl + "media/" + file).put("width", header.getShort()).put("height", header.getShort()));
            }
        }
        return new JSONObject().put("results", results).toString().getBytes(StandardCharsets.UTF_8);
    }
}

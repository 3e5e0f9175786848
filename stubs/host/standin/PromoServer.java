// Stand-in for the app's promo and ad-settings server (stubs/, see README). It answers
// Displayrecord.php, by GET or POST, with the record of the app named by the PackageName
// parameter, read from a data file such as stubs/promo-records.json; an unknown package gets 404.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class PromoServer {

    /**
     * Starts the server on 127.0.0.1 at the given port (0 picks a free one).
     */
    public static HttpServer start(Path records, int port) throws IOException {
        final JsonObject byPackage = JsonParser.parseString(Files.readString(records)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JsonElement record = null;
            if (exchange.getRequestURI().getPath().endsWith("/Displayrecord.php")) {
                String packageName = parameter(exchange.getRequestURI().getRawQuery(), "PackageName");
                record = packageName == null ? null : byPackage.get(packageName);
            }
            byte[] body = (record != null ? record.toString() : "{\"error\":\"no such record\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(record != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /**
     * The base address the app's server setting takes to reach this server.
     */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String parameter(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}

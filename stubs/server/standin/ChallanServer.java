// Stand-in for the challan service (URLFactory.CHALLAN): answers
// GET /api/search-challan-by-rc-mparivahan-new/<vehicle number> with plain JSON from stubs/data/challans.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ChallanServer {
    private static final String BASE_PATH = "/api/search-challan-by-rc-mparivahan-new/";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonArray> challans = new HashMap<>();
    private final HttpServer server;

    private ChallanServer(int port) throws IOException {
        JsonObject byNumber = StubData.load("challans.json").getAsJsonObject("challans");
        for (Map.Entry<String, JsonElement> e : byNumber.entrySet()) {
            challans.put(StubData.normalize(e.getKey()), e.getValue().getAsJsonArray());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    public static ChallanServer start(int port) throws IOException {
        return new ChallanServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String number = URLDecoder.decode(
                exchange.getRequestURI().getRawPath().substring(BASE_PATH.length()), StandardCharsets.UTF_8.name());
        JsonArray found = challans.get(StubData.normalize(number));
        JsonObject body = new JsonObject();
        if (found != null) {
            body.addProperty("status", 1);
            body.addProperty("message", "Challan found");
            body.add("result", found);
        } else {
            body.addProperty("status", 0);
            body.addProperty("message", "No challan found");
            body.add("result", new JsonArray());
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

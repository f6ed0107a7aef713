// Stand-in for the app's own backend (URLFactory.httpUrl, base path /vehicle-check/): keeps users by token
// with their profile, photo and saved vehicles in memory, answers vehicle look-ups from
// stubs/data/vehicles.json, and speaks the AES-encrypted text/plain protocol that AESCryptoInterceptor uses.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private static final String BASE_PATH = "/vehicle-check/";
    private static final byte[] AES_KEY = "SHdaIRXxmI6wXXtfOh6ilGB7BF1nKHH5".getBytes(StandardCharsets.UTF_8);
    private static final byte[] AES_IV = "SGVtYW50IE1hZG5h".getBytes(StandardCharsets.UTF_8);

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Vehicle JSON as home/get returns it, by normalized registration number. */
    private final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    private final Map<String, String> tokensByUuid = new HashMap<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Map<String, List<JsonObject>> savedVehicles = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final Map<String, String> photoTypes = new HashMap<>();
    private int photoCount = 0;
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        long id = 1;
        for (JsonElement e : StubData.load("vehicles.json").getAsJsonArray("vehicles")) {
            JsonObject vehicle = vehicleJson(e.getAsJsonObject(), id++);
            vehicles.put(StubData.normalize(vehicle.getAsJsonObject("vehicle_details")
                    .get("Registration No").getAsString()), vehicle);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** Builds order, new_vehicle_details and vehicle_details from the one list of label/value pairs. */
    private static JsonObject vehicleJson(JsonObject stored, long id) {
        JsonArray order = new JsonArray();
        JsonObject details = new JsonObject();
        for (JsonElement pair : stored.getAsJsonArray("details")) {
            String label = pair.getAsJsonArray().get(0).getAsString();
            order.add(label);
            details.addProperty(label, pair.getAsJsonArray().get(1).getAsString());
        }
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", id);
        vehicle.add("vehicle_type", stored.get("vehicle_type"));
        vehicle.add("order", order);
        vehicle.add("vehicle_details", details);
        vehicle.add("new_vehicle_details", details.deepCopy());
        return vehicle;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            if (path.equals("terms-conditions") || path.equals("terms-use")) {
                String title = path.equals("terms-use") ? "Terms of Use" : "Terms and Conditions";
                send(exchange, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>Stand-in page of the local test server.</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("photo/") && photos.containsKey(path)) {
                send(exchange, 200, photoTypes.get(path), photos.get(path));
                return;
            }
            String token = bearerToken(exchange);
            if ((path.startsWith("user/") || path.equals("photo/update")) && !profiles.containsKey(token)) {
                sendEncrypted(exchange, 401, envelope(0, "Unauthorized", JsonNull.INSTANCE));
                return;
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            switch (path) {
                case "home/auth":
                    sendEncrypted(exchange, 200, auth(jsonBody(raw)));
                    break;
                case "home/get":
                    sendEncrypted(exchange, 200, vehicleDetails(jsonBody(raw)));
                    break;
                case "user/profile":
                    sendEncrypted(exchange, 200, envelope(1, "Profile", profiles.get(token)));
                    break;
                case "user/profile/update":
                    sendEncrypted(exchange, 200, updateProfile(token, jsonBody(raw)));
                    break;
                case "photo/update":
                    sendEncrypted(exchange, 200, uploadPhoto(token, raw));
                    break;
                case "user/vehicle/add":
                    sendEncrypted(exchange, 200, addVehicle(token, jsonBody(raw)));
                    break;
                case "user/vehicle/all":
                    JsonArray all = new JsonArray();
                    savedVehicles.get(token).forEach(all::add);
                    sendEncrypted(exchange, 200, envelope(1, "Vehicle list", all));
                    break;
                case "user/vehicle/delete":
                    String number = StubData.normalize(jsonBody(raw).get("vehicle_number").getAsString());
                    savedVehicles.get(token).removeIf(v -> StubData.normalize(
                            v.getAsJsonObject("vehicle_details").get("Registration No").getAsString()).equals(number));
                    sendEncrypted(exchange, 200, envelope(1, "Vehicle deleted successfully", new JsonObject()));
                    break;
                default:
                    send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject auth(JsonObject request) {
        String token = tokensByUuid.computeIfAbsent(request.get("uuid").getAsString(),
                uuid -> UUID.randomUUID().toString().replace("-", ""));
        profiles.putIfAbsent(token, new JsonObject());
        savedVehicles.putIfAbsent(token, new ArrayList<>());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("limit", "10");
        return envelope(1, "Device registered", data);
    }

    private JsonObject vehicleDetails(JsonObject request) {
        JsonObject vehicle = vehicles.get(StubData.normalize(request.get("vehicle_number").getAsString()));
        if (vehicle == null) {
            return envelope(0, "No record found for this vehicle number", JsonNull.INSTANCE);
        }
        return envelope(1, "Vehicle details", vehicle);
    }

    private JsonObject updateProfile(String token, JsonObject request) {
        JsonObject profile = profiles.get(token);
        for (String key : new String[] {"name", "email", "phone", "license_number"}) {
            if (request.has(key)) {
                profile.add(key, request.get(key));
            }
        }
        return envelope(1, "Profile updated successfully", profile);
    }

    private JsonObject uploadPhoto(String token, byte[] body) {
        // The body starts with "--<boundary>\r\n"; parts are separated by "\r\n--<boundary>".
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "\r\n" + text.substring(0, text.indexOf("\r\n"));
        int partStart = text.indexOf("\r\n") + 2;
        while (partStart > 1 && partStart < text.length()) {
            int headersEnd = text.indexOf("\r\n\r\n", partStart);
            int partEnd = text.indexOf(delimiter, headersEnd);
            String headers = text.substring(partStart, headersEnd);
            if (headers.contains("name=\"photo\"")) {
                String path = "photo/" + token + "/" + (++photoCount) + ".jpg";
                photos.put(path, text.substring(headersEnd + 4, partEnd).getBytes(StandardCharsets.ISO_8859_1));
                photoTypes.put(path, imageType(headers));
                String url = url() + path;
                profiles.get(token).addProperty("photo", url);
                JsonObject response = envelope(1, "Photo uploaded", JsonNull.INSTANCE);
                response.remove("data");
                response.addProperty("photo", url);
                return response;
            }
            partStart = text.indexOf("\r\n", partEnd + delimiter.length()) + 2;
        }
        return envelope(0, "No photo in the request", JsonNull.INSTANCE);
    }

    private static String imageType(String partHeaders) {
        for (String line : partHeaders.split("\r\n")) {
            String value = line.substring(line.indexOf(':') + 1).trim();
            if (line.toLowerCase().startsWith("content-type:") && value.startsWith("image/")) {
                return value;
            }
        }
        return "image/jpeg";
    }

    private JsonObject addVehicle(String token, JsonObject request) {
        String number = StubData.normalize(request.get("Registration No").getAsString());
        JsonObject vehicle = vehicles.get(number);
        if (vehicle == null) {
            return envelope(0, "No record found for this vehicle number", JsonNull.INSTANCE);
        }
        List<JsonObject> saved = savedVehicles.get(token);
        if (!saved.contains(vehicle)) {
            saved.add(vehicle);
        }
        return envelope(1, "Vehicle saved successfully", new JsonObject());
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("data", data);
        return body;
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
    }

    private JsonObject jsonBody(byte[] raw) throws GeneralSecurityException {
        return JsonParser.parseString(decrypt(new String(raw, StandardCharsets.UTF_8))).getAsJsonObject();
    }

    private void sendEncrypted(HttpExchange exchange, int status, JsonObject body) throws IOException {
        try {
            send(exchange, status, "text/plain; charset=utf-8", encrypt(gson.toJson(body)).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String encrypt(String plain) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String base64) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
        return cipher;
    }
}

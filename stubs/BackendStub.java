// Stand-in for the One Number backend (the REST paths of the app's UserDataService and OneNumberService)
// on the JDK's HTTP server: keeps each subscriber's user data in memory, seeded from stubs/backend-data.json
// (msisdn -> UserData as Gson writes it; One Number is booked where services.onenumber exists).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is the subscriber's user data with a result: succeeded with resultCode 200 and
 * errorCause 0, or refused on HTTP 200 with 312/103 (no German E.164 subscriber number), 312/110
 * (number already listed), 306/0 (list full at {@value #MAX_CONTACTS}) or 312/0 (unknown contact id).
 * Without a bearer token it answers 401, for an msisdn without One Number (or an unknown one) 403,
 * for any other path or method 404, for an unreadable body 400; those answers carry only the
 * result, with the HTTP code as resultCode. Contact ids in the data file are numbers.
 */
public class BackendStub {
    /** Most entries an exception list may hold. */
    public static final int MAX_CONTACTS = 10;
    private static final Pattern GERMAN_E164 = Pattern.compile("^\\+49[1-9][0-9]{5,13}$");
    private static final Pattern PATH = Pattern.compile(
            "/r/subscriber/([^/]+)/(getUserData|updateUserData/service/onenumber|updateUserData/contact)(?:/([^/]+))?");
    private static final List<String> ROUTES = List.of("GET getUserData", "PUT updateUserData/service/onenumber",
            "POST updateUserData/contact", "DELETE updateUserData/contact/{id}");

    private final HttpServer server;
    private final Map<String, JsonObject> subscribers = new HashMap<>();
    private long lastId;

    /** On the port of backend_uri in the app's settings, seeded from stubs/backend-data.json. */
    public BackendStub() throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/backend-data.json"))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> subscriber : data.entrySet()) {
            subscribers.put(subscriber.getKey(), subscriber.getValue().getAsJsonObject());
            for (JsonElement contact : contacts(subscriber.getValue().getAsJsonObject())) {
                lastId = Math.max(lastId, Long.parseLong(contact.getAsJsonObject().get("id").getAsString()));
            }
        }
        String settings = Files.readString(Path.of("src/main/res/raw/auth_config.json"));
        URI uri = URI.create(JsonParser.parseString(settings).getAsJsonObject().get("backend_uri").getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of the stored user data of msisdn, null for an unknown one. */
    public synchronized JsonObject userData(String msisdn) {
        JsonObject user = subscribers.get(msisdn);
        return user == null ? null : user.deepCopy();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
            String route = !path.matches() ? "" : exchange.getRequestMethod() + " " + path.group(2) + (path.group(3) == null ? "" : "/{id}");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject user = path.matches() ? subscribers.get(path.group(1)) : null;
            if (!ROUTES.contains(route)) {
                send(exchange, 404, new JsonObject(), result(404, 0, "not found"));
            } else if (authorization == null || !authorization.matches("Bearer \\S+")) {
                send(exchange, 401, new JsonObject(), result(401, 0, "no bearer token"));
            } else if (user == null || !user.has("services") || !user.getAsJsonObject("services").has("onenumber")) {
                send(exchange, 403, new JsonObject(), result(403, 0, "One Number not booked"));
            } else if (route.startsWith("GET")) {
                send(exchange, 200, user, result(200, 0, null));
            } else if (route.startsWith("PUT")) {
                setState(exchange, user, body(exchange));
            } else if (route.startsWith("POST")) {
                add(exchange, user, body(exchange));
            } else {
                delete(exchange, user, path.group(3));
            }
        }
    }

    private void setState(HttpExchange exchange, JsonObject user, JsonObject service) throws IOException {
        JsonElement state = service == null ? null : service.get("userState");
        if (state == null || !state.isJsonPrimitive() || !state.getAsString().matches("on|off")) {
            send(exchange, 400, new JsonObject(), result(400, 0, "userState must be on or off"));
            return;
        }
        user.getAsJsonObject("services").getAsJsonObject("onenumber").add("userState", state);
        send(exchange, 200, user, result(200, 0, null));
    }

    private void add(HttpExchange exchange, JsonObject user, JsonObject request) throws IOException {
        if (request == null) {
            send(exchange, 400, new JsonObject(), result(400, 0, "no contact"));
            return;
        }
        String number = request.has("number") && request.get("number").isJsonPrimitive() ? request.get("number").getAsString() : "";
        JsonArray contacts = contacts(user);
        if (!GERMAN_E164.matcher(number).matches()) {
            send(exchange, 200, user, result(312, 103, "not a German subscriber number in E.164"));
        } else if (find(contacts, "number", number) != null) {
            send(exchange, 200, user, result(312, 110, "contact already exists"));
        } else if (contacts.size() >= MAX_CONTACTS) {
            send(exchange, 200, user, result(306, 0, "max contact size reached"));
        } else {
            JsonObject contactData = new JsonObject();
            contactData.addProperty("number", number);
            if (request.has("name")) {
                contactData.add("name", request.get("name"));
            }
            contactData.addProperty("creationTime", System.currentTimeMillis());
            if (request.has("type")) {
                contactData.add("type", request.get("type"));
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("id", String.valueOf(++lastId));
            contact.add("contactData", contactData);
            contacts.add(contact);
            send(exchange, 200, user, result(200, 0, null));
        }
    }

    private void delete(HttpExchange exchange, JsonObject user, String id) throws IOException {
        JsonElement contact = find(contacts(user), "id", id);
        if (contact == null) {
            send(exchange, 200, user, result(312, 0, "no contact " + id));
        } else {
            contacts(user).remove(contact);
            send(exchange, 200, user, result(200, 0, null));
        }
    }

    private static JsonArray contacts(JsonObject user) {
        if (!user.has("contacts")) {
            user.add("contacts", new JsonArray());
        }
        return user.getAsJsonArray("contacts");
    }

    /** The contact whose id (or contactData's field) equals value. */
    private static JsonElement find(JsonArray contacts, String field, String value) {
        for (JsonElement contact : contacts) {
            JsonObject holder = field.equals("id") ? contact.getAsJsonObject() : contact.getAsJsonObject().getAsJsonObject("contactData");
            if (holder.has(field) && holder.get(field).getAsString().equals(value)) {
                return contact;
            }
        }
        return null;
    }

    private static JsonObject body(HttpExchange exchange) {
        try {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            return body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (JsonParseException ex) {
            return null;
        }
    }

    /** A result in the field order of the app's Result. */
    private static JsonObject result(int resultCode, int errorCause, String description) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", resultCode);
        result.addProperty("errorCause", errorCause);
        if (description != null) {
            result.addProperty("description", description);
        }
        result.addProperty("succeeded", resultCode == 200);
        return result;
    }

    private static void send(HttpExchange exchange, int status, JsonObject user, JsonObject result) throws IOException {
        JsonObject answer = user.deepCopy();
        answer.add("result", result);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** Serves on the port of backend_uri in the app's settings until killed; run from the project's root. */
    public static void main(String[] args) throws IOException {
        new BackendStub().start();
        System.out.println("One Number backend stand-in started; stop with Ctrl-C");
    }
}

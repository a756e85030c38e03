// Stand-in for the app's backend webservice, written for local runs and tests: one HTTP server on 127.0.0.1.
//
// URLs:  POST /dilbert/createCryptoSession, POST /dilbert/secureRequest (SecureApi base http://127.0.0.1:PORT/),
//        GET /storage/{cc}.json (city lists), GET /maps/api/geocode/json?latlng=LAT,LNG, GET /images/{name}.png.
// Settings (system properties): stub.port (main only, default 8089), stub.state (main only, default
// target/stub-state), stub.sessionTtlSeconds (default 1800).
//
// Error codes (ErrorResponse.statusCode inside the encrypted SecureResponse body; HTTP status in brackets):
//   1001 wrong e-mail address or password (400)        1002 e-mail address already registered (400)
//   1003 wrong reset code (400)                         1004 unknown account, no user with that e-mail (400)
//   1005 user token or device not accepted (400)        1006 account is not anonymous, cannot upgrade (400)
//   1007 invalid request: missing or bad field (400)    1008 unknown product systemName (400)
//    404 unknown call identifier (400)                   500 internal error (500)
//   2030 crypto session unknown or expired (401): unknown id → plain {"statusCode":2030} without body/IV;
//        known but expired → encrypted ErrorResponse 2030 (the app then makes a new session and retries)
//   2031 createCryptoSession could not be read/decrypted (400, plain {"statusCode":"2031"})
//   2032 secureRequest envelope or EnrichedBody could not be read/decrypted (400)
// showMessage is true for 1001-1008 (text meant for the user), false for the others.
package stubs.server;

import static stubs.server.Json.map;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final class Session {
        final String key;
        final long created = System.currentTimeMillis();
        volatile boolean expired;

        Session(String key) {
            this.key = key;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path stateDir;
    private final Catalogue data;
    private final Endpoints endpoints;
    private final long ttlMillis = Long.getLong("stub.sessionTtlSeconds", 1800) * 1000;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile boolean failing;

    private StubServer(int port, Path stateDir) throws IOException {
        this.stateDir = stateDir;
        data = new Catalogue();
        endpoints = new Endpoints(data, new State(stateDir), this::port);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port) and serves until {@link #stop()}. */
    public static StubServer start(int port, Path stateDir) {
        try {
            return new StubServer(port, stateDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Path stateDir() {
        return stateDir;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While set, every secure call answers 500 (internal error), as a failing backend does. */
    public void failCalls(boolean failing) {
        this.failing = failing;
    }

    /** Marks every crypto session expired: the next secure call answers 2030. */
    public void expireSessions() {
        sessions.values().forEach(s -> s.expired = true);
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.getInteger("stub.port", 8089), Paths.get(System.getProperty("stub.state", "target/stub-state")));
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/ state " + s.stateDir().toAbsolutePath());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = ex.getRequestMethod().equals("POST"), get = ex.getRequestMethod().equals("GET");
            if (post && path.equals("/dilbert/createCryptoSession")) {
                createSession(ex);
            } else if (post && path.equals("/dilbert/secureRequest")) {
                secureRequest(ex);
            } else if (get && path.equals("/storage/maintenance.json")) {
                // The maintenance document: open, unless the state folder holds one (a run puts the backend offline there).
                Path document = stateDir.resolve("maintenance.json");
                send(ex, 200, Files.exists(document) ? Files.readString(document)
                        : "{\"maintenance\":{\"is_offline\":false,\"messages\":[]},\"upgrades\":[]}");
            } else if (get && path.matches("/storage/[A-Za-z]{2}\\.json")) {
                // While the system property stub.holdCityLists is true, city lists wait, as a slow backend's do.
                while (Boolean.getBoolean("stub.holdCityLists")) Thread.sleep(10);
                String list = data.cityLists.get(path.substring(9, 11).toLowerCase());
                send(ex, list == null ? 404 : 200, list == null ? "{\"error\":\"unknown country\"}" : list);
            } else if (get && path.equals("/maps/api/geocode/json")) {
                geocode(ex);
            } else if (get && path.matches("/images/[A-Za-z0-9_.-]+\\.png") && Catalogue.resource(path.substring(1)) != null) {
                byte[] png = Catalogue.resource(path.substring(1));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                ex.getResponseBody().write(png);
            } else {
                send(ex, 404, "{\"error\":\"not found\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"error\":\"internal error\"}");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
    }

    private static Map<String, Object> readJson(HttpExchange ex) throws IOException {
        Map<String, Object> m = map(Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (m == null) throw new IOException("not a JSON object");
        return m;
    }

    // ---- crypto wrapper ----

    private void createSession(HttpExchange ex) throws Exception {
        String key, challenge;
        try {
            Map<String, Object> body = map(Json.parse(Crypto.rsaDecrypt(data.privateKey, str(readJson(ex).get("body")))));
            key = str(body.get("sessionKey"));
            challenge = str(body.get("challenge"));
            if (challenge == null || Crypto.unb64(key).length != 32) throw new IOException("bad session key");
        } catch (Exception e) {
            send(ex, 400, "{\"statusCode\":\"2031\"}");
            return;
        }
        String id = Crypto.randomId();
        sessions.put(id, new Session(key));
        String[] enc = Crypto.encrypt(key, Json.write(obj("authenticationAnswer", challenge, "cryptoSessionId", id)));
        send(ex, 200, Json.write(obj("body", enc[0], "initializationVector", enc[1], "statusCode", "0")));
    }

    private void secureRequest(HttpExchange ex) throws Exception {
        Map<String, Object> env;
        try {
            env = readJson(ex);
        } catch (Exception e) {
            send(ex, 400, "{\"statusCode\":2032}");
            return;
        }
        String sessionId = str(env.get("cryptoSessionId"));
        Session s = sessionId == null ? null : sessions.get(sessionId);
        if (s == null) {
            send(ex, 401, "{\"statusCode\":2030}");
            return;
        }
        if (s.expired || System.currentTimeMillis() - s.created > ttlMillis) {
            s.expired = true;
            sendEncrypted(ex, s, 401, error(2030, "Crypto session expired", false));
            return;
        }
        String identifier, lang;
        Map<String, Object> body;
        try {
            Map<String, Object> enriched = map(Json.parse(Crypto.decrypt(s.key, str(env.get("initializationVector")), str(env.get("body")))));
            identifier = str(enriched.get("identifier"));
            String inner = str(enriched.get("body"));
            body = inner == null || inner.isBlank() ? obj() : map(Json.parse(inner));
            String locale = str(enriched.get("localeCode"));
            lang = locale == null || locale.length() < 2 ? "en" : locale.substring(0, 2).toLowerCase();
            if (identifier == null || body == null) throw new IOException("bad enriched body");
        } catch (Exception e) {
            sendEncrypted(ex, s, 400, error(2032, "Request could not be read", false));
            return;
        }
        try {
            if (failing) throw new IllegalStateException("Failing as asked (failCalls)");
            sendEncrypted(ex, s, 200, endpoints.call(identifier, body, lang));
        } catch (Endpoints.Rule r) {
            sendEncrypted(ex, s, 400, error(r.code, r.getMessage(), r.code > 1000 && r.code < 2000));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEncrypted(ex, s, 500, error(500, "Internal error", false));
        }
    }

    private static Map<String, Object> error(int code, String message, boolean show) {
        return obj("statusCode", code, "statusMessage", message, "showMessage", show);
    }

    private static void sendEncrypted(HttpExchange ex, Session s, int status, Object plain) throws Exception {
        String[] enc = Crypto.encrypt(s.key, Json.write(plain));
        Object code = status == 200 ? 0 : map(plain).get("statusCode");
        send(ex, status, Json.write(obj("body", enc[0], "initializationVector", enc[1], "statusCode", code)));
    }

    // ---- geocoding ----

    private void geocode(HttpExchange ex) throws IOException {
        String latlng = null, lang = "en";
        String query = ex.getRequestURI().getRawQuery();
        // Only latlng and language are read, so any other parameter, such as key, is ignored,
        // while the Google Geocoding API answers REQUEST_DENIED without a valid key; a language
        // such as zh-TW is cut to its first two letters, zh, whereas the real API takes the full
        // code.
        for (String part : query == null ? new String[0] : query.split("&")) {
            String[] kv = part.split("=", 2);
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("latlng")) latlng = v;
            if (kv[0].equals("language") && v.length() >= 2) lang = v.substring(0, 2);
        }
        double lat, lng;
        try {
            String[] ll = latlng.split(",");
            lat = Double.parseDouble(ll[0].trim());
            lng = Double.parseDouble(ll[1].trim());
        } catch (RuntimeException e) {
            send(ex, 400, "{\"results\":[],\"status\":\"INVALID_REQUEST\"}");
            return;
        }
        Map<String, Object> c = data.nearestCity(lat, lng, 50);
        if (c == null) {
            send(ex, 200, "{\"results\":[],\"status\":\"ZERO_RESULTS\"}");
            return;
        }
        String cc = str(c.get("countryCode"));
        String name = Catalogue.cityName(c, lang);
        Object country = c.get("countryName");
        List<Object> components = List.of(
                obj("long_name", name, "short_name", name, "types", List.of("locality", "political")),
                obj("long_name", country, "short_name", cc, "types", List.of("country", "political")));
        // The answer holds at most one result, a locality built from the nearest catalogue city
        // and with no place_id, while a Google reverse-geocoding answer can list several results,
        // from street address up to country, each with its own place_id.
        Map<String, Object> result = obj("address_components", components, "formatted_address", name + ", " + country,
                "geometry", obj("location", obj("lat", c.get("lat"), "lng", c.get("lng"))),
                "types", List.of("locality", "political"));
        send(ex, 200, Json.write(obj("results", List.of(result), "status", "OK")));
    }
}

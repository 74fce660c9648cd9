// Stands in for the app's backend (the REST server and the host-list server the app calls), written
// from the app's callers: POST /v1/api/<path> with AES-encrypted Base64 bodies and the APIResponse
// envelope, GET / for the host list (SplashController), GET /upload/... for images.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * The replacement server. Settings (system properties, defaults = the strings the app is built with):
 * backend.encryptionKey, backend.encryptionBits, backend.encryptionIv, backend.pingToken, backend.data.
 */
public final class BackendServer {

    public static final String DEFAULT_KEY = "<ENCRYPTION_KEY>";
    public static final int DEFAULT_BITS = 128;
    public static final String DEFAULT_IV = "<ENCRYPTION_IV>";
    public static final String DEFAULT_PING_TOKEN = "PING_ACCESS_TOKEN_PLACEHOLDER";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final DataStore store;
    private final Crypto crypto;
    private final Endpoints endpoints;
    private final String pingToken;
    private volatile boolean verbose;

    private BackendServer(int port, Path dataFile) throws IOException {
        store = new DataStore(dataFile);
        crypto = new Crypto(System.getProperty("backend.encryptionKey", DEFAULT_KEY),
                Integer.getInteger("backend.encryptionBits", DEFAULT_BITS),
                System.getProperty("backend.encryptionIv", DEFAULT_IV));
        pingToken = System.getProperty("backend.pingToken", DEFAULT_PING_TOKEN);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        endpoints = new Endpoints(store, hostsUrl());
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on port (0 = a free port) with the data file found by {@link #defaultDataFile()}. */
    public static BackendServer start(int port) {
        return start(port, defaultDataFile().toString());
    }

    public static BackendServer start(int port, String dataFile) {
        try {
            return new BackendServer(port, Paths.get(dataFile));
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot start: " + e, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** API base URL, e.g. "http://127.0.0.1:PORT/v1/api/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/v1/api/"; }

    /** Host-list URL (also the image base), e.g. "http://127.0.0.1:PORT/". */
    public String hostsUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- what the app submitted, for tests (live views; read under the server's lock) ----

    /** The newest sign-in code "sent" to this customer/phone, or null. */
    public String lastCodeFor(String moshtariNo, String phone) {
        synchronized (endpoints) {
            String code = null;
            for (JsonObject s : store.outbox)
                if (DataStore.str(s, "moshtariNo").equals(DataStore.normalizeCode(moshtariNo))
                        && DataStore.str(s, "phone").equals(DataStore.normalizePhone(phone))) code = DataStore.str(s, "code");
            return code;
        }
    }

    public List<JsonObject> outbox() { return copy(store.outbox); }
    public List<JsonObject> devices() { return copy(store.devices); }
    public List<JsonObject> signups() { return copy(store.signups); }
    public List<JsonObject> baskets() { return copy(store.baskets); }
    /** Orders submitted through basket/submit while running. */
    public List<JsonObject> orders() { return copy(store.submittedOrders); }
    /** Edit requests submitted through edit while running. */
    public List<JsonObject> editRequests() { return copy(store.submittedEdits); }

    /** Current stock of a product (orders lower it). */
    public long stockOf(String productNo) {
        synchronized (endpoints) {
            return DataStore.num(store.product(productNo), "stock");
        }
    }

    /** Sets the app version data: an update is offered when the app's versionCode (5) is below latest; forced below minimum. */
    public void setAppVersion(int latestVersionCode, int minimumVersionCode) {
        synchronized (endpoints) {
            store.app().addProperty("latestVersionCode", latestVersionCode);
            store.app().addProperty("minimumVersionCode", minimumVersionCode);
        }
    }

    /** Sets a host's ping in the host list (null = none), adding the host (as "http") if the list lacks it. */
    public void setHostPing(String host, Double ping) {
        synchronized (endpoints) {
            JsonObject entry = null;
            for (JsonObject h : store.objects("hosts")) if (host.equals(DataStore.str(h, "host"))) entry = h;
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("name", host);
                entry.addProperty("host", host);
                entry.addProperty("prefix", "http");
                store.array("hosts").add(entry);
            }
            entry.addProperty("ping", ping);
        }
    }

    /** Adds a device id to the global device ban list. */
    public void banDevice(String deviceId) {
        synchronized (endpoints) {
            store.array("bannedDevices").add(deviceId);
        }
    }

    /** Adds a message for a customer ("*" = everyone); returns its id. */
    public long addMessage(String moshtariNo, String title, String text) {
        synchronized (endpoints) {
            long id = 0;
            for (JsonObject m : store.objects("messages")) id = Math.max(id, DataStore.num(m, "id"));
            JsonObject m = new JsonObject();
            m.addProperty("id", id + 1);
            m.addProperty("customer", moshtariNo);
            m.addProperty("title", title);
            m.addProperty("message", text);
            m.addProperty("createdBy", "مدیریت");
            m.addProperty("createdAt", Endpoints.jalali(true));
            store.array("messages").add(m);
            return id + 1;
        }
    }

    private List<JsonObject> copy(List<JsonObject> list) {
        synchronized (endpoints) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : list) out.add(o.deepCopy());
            return out;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if (verbose) System.out.println("backend: " + method + " " + path);
            if (method.equals("POST") && path.startsWith("/v1/api/")) {
                api(ex, path.substring("/v1/api/".length()));
            } else if (method.equals("GET") && path.equals("/")) {
                hosts(ex);
            } else if (method.equals("GET") && (path.startsWith("/upload/") || path.matches("/+\\d+"))) {
                send(ex, 200, "image/png", png(path));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        JsonObject req = null;
        try {
            JsonElement parsed = JsonParser.parseString(crypto.decrypt(body));
            req = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (Exception e) {
            req = null;
        }
        if (req == null) {
            reply = Endpoints.fail(400, "درخواست نامعتبر است (رمزگشایی ناموفق)");
        } else {
            synchronized (endpoints) {
                reply = endpoints.handle(path.endsWith("/") ? path.substring(0, path.length() - 1) : path, req);
            }
        }
        if (verbose) System.out.println("backend:   " + req + "\n backend:   -> " + GSON.toJson(reply));
        send(ex, 200, "text/plain; charset=utf-8", crypto.encrypt(GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8));
    }

    /** The host list the splash screen picks from: this server (as "127.0.0.1:PORT") plus the data file's others. */
    private void hosts(HttpExchange ex) throws IOException {
        if (!pingToken.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, "application/json; charset=utf-8", "[]".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray list = new JsonArray();
        synchronized (endpoints) {
            for (JsonObject h : store.objects("hosts")) {
                JsonObject o = h.deepCopy();
                if ("self".equals(DataStore.str(h, "host"))) o.addProperty("host", "127.0.0.1:" + port());
                list.add(o);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(list).getBytes(StandardCharsets.UTF_8));
    }

    /** A small solid-colour PNG, the colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.35f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** backend.data, else stubs/backend/data.json found from the working directory upwards. */
    static Path defaultDataFile() {
        String prop = System.getProperty("backend.data");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/backend/data.json");
            if (Files.isRegularFile(p)) return p;
        }
        return Paths.get("data.json");
    }

    /** Runs the server alone: args = [port [dataFile]]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        BackendServer s = args.length > 1 ? start(port, args[1]) : start(port);
        s.verbose = Boolean.parseBoolean(System.getProperty("backend.verbose", "true"));
        System.out.println("backend: API base URL " + s.baseUrl());
        System.out.println("backend: host list    " + s.hostsUrl());
    }
}

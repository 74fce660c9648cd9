// Stands in for the app's backend: its data store. The plain JSON data file (data.json) is loaded
// into memory at start; what the app submits is recorded here in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** In-memory data: the loaded file plus everything recorded while running. */
public final class DataStore {

    final JsonObject root;
    /** Sign-in codes "sent" to customers: {moshtariNo, phone, code, expiresAt, used}. */
    final List<JsonObject> outbox = new ArrayList<>();
    /** Devices registered by user/authcode: {moshtariNo, deviceId, deviceDetail, localId, inviter, time}. */
    final List<JsonObject> devices = new ArrayList<>();
    /** Registration requests from user/signup. */
    final List<JsonObject> signups = new ArrayList<>();
    /** Baskets checked by basket/check: {basketSn, customer, items, status}. */
    final List<JsonObject> baskets = new ArrayList<>();
    /** Orders submitted while running (also added to the loaded order list). */
    final List<JsonObject> submittedOrders = new ArrayList<>();
    /** Edit requests submitted while running (also added to the loaded list). */
    final List<JsonObject> submittedEdits = new ArrayList<>();

    DataStore(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    JsonObject app() { return root.getAsJsonObject("app"); }
    JsonArray array(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> objects(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(name)) list.add(e.getAsJsonObject());
        return list;
    }

    JsonObject customer(String moshtariNo) {
        if (moshtariNo == null) return null;
        String code = normalizeCode(moshtariNo);
        for (JsonObject c : objects("customers")) if (normalizeCode(str(c, "moshtariNo")).equals(code)) return c;
        return null;
    }

    JsonObject product(String productNo) {
        if (productNo == null) return null;
        for (JsonObject p : objects("products")) if (str(p, "no").equals(productNo.trim())) return p;
        return null;
    }

    JsonObject basket(long basketSn) {
        for (JsonObject b : baskets) if (b.get("basketSn").getAsLong() == basketSn) return b;
        return null;
    }

    synchronized long nextCounter(String name) {
        long v = root.has(name) ? root.get(name).getAsLong() : 1;
        root.addProperty(name, v + 1);
        return v;
    }

    // ---- small helpers shared with the endpoint logic ----

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double dbl(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Customer codes compare without spaces and dashes. */
    static String normalizeCode(String code) {
        return code == null ? "" : code.replaceAll("[\\s\\-]", "");
    }

    /** Mobile numbers compare as 09xxxxxxxxx: digits only, "98..." and "9..." forms mapped. */
    static String normalizePhone(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (d.startsWith("0098")) d = d.substring(4);
        else if (d.startsWith("98") && d.length() == 12) d = d.substring(2);
        if (d.startsWith("9") && d.length() == 10) d = "0" + d;
        return d;
    }
}

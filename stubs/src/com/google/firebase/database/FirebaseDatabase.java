// Stand-in for the Firebase Realtime Database SDK (written for this app): one in-process JSON tree,
// seeded from the class-path resource "firebase-db.json" (stubs/data). Value listeners get the
// current value at once and again on every change below or above their node, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Object root;
    private final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            Object seed = null;
            try (InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream("firebase-db.json")) {
                if (in != null) seed = plain(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            } catch (Exception ignored) {
            }
            instance = new FirebaseDatabase(seed);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, norm(path));
    }

    static String norm(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    static Object at(Object node, String path) {
        for (String part : norm(path).split("/")) {
            if (part.isEmpty()) continue;
            // This stub does not walk into lists, so a child path into an array gives null,
            // whereas the real database keys array items by their index.
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    /** JSON to the SDK's value types: whole numbers Long, others Double, objects Map, arrays List. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                Object v = plain(entry.getValue());
                if (v != null) map.put(entry.getKey(), v);
            }
            return map.isEmpty() ? null : map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) list.add(plain(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal d = p.getAsBigDecimal();
        try {
            return d.longValueExact();
        } catch (ArithmeticException notWhole) {
            return d.doubleValue();
        }
    }

    synchronized Object read(String path) {
        return at(root, path);
    }

    /** Copy-on-write, so snapshots already handed out never change. */
    private static Object put(Object node, String[] parts, int i, Object value) {
        if (i == parts.length) return value;
        Map<String, Object> map = node instanceof Map ? new LinkedHashMap<>((Map<String, Object>) node) : new LinkedHashMap<>();
        Object child = put(map.get(parts[i]), parts, i + 1, value);
        if (child == null) map.remove(parts[i]); else map.put(parts[i], child);
        return map.isEmpty() ? null : map;
    }

    void write(String path, Object value) {
        Object plainValue = plain(new Gson().toJsonTree(value));
        List<Object[]> affected = new ArrayList<>();
        synchronized (this) {
            root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, plainValue);
            for (Object[] l : listeners) {
                String p = (String) l[0];
                // This stub tells every listener on, above or below the written path again, even
                // if its own value is unchanged; the real SDK raises value events only when the
                // data at that node changes.
                if (p.isEmpty() || path.isEmpty() || p.equals(path) || p.startsWith(path + "/") || path.startsWith(p + "/")) affected.add(l);
            }
        }
        for (Object[] l : affected) deliver((String) l[0], (ValueEventListener) l[1]);
    }

    synchronized void add(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
    }

    synchronized void remove(String path, ValueEventListener listener) {
        listeners.removeIf(l -> l[1] == listener && l[0].equals(path));
    }

    private synchronized boolean registered(String path, ValueEventListener listener) {
        for (Object[] l : listeners) if (l[1] == listener && l[0].equals(path)) return true;
        return false;
    }

    /**
     * This stub only ever calls onDataChange, never onCancelled, while the real SDK cancels
     * listeners whose reads are refused.
     */
    void deliver(String path, ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registered(path, listener)) listener.onDataChange(new DataSnapshot(read(path)));
        });
    }
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), a hosted server
// that can't be had here: one in-memory tree shared by the whole process. Value listeners are
// called on the main looper with a copy of the value at their path, when added and after each
// change of that value.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {

    // Keys that are 32-bit integers come first in numeric order, then the others as strings.
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Random random = new Random();
    private TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Listener> listeners = new ArrayList<>();
    private int generation;
    private long lastPushTime;
    private long lastPushSuffix;

    private static class Listener {
        final String path;
        final ValueEventListener callback;

        Listener(String path, ValueEventListener callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    /** Empties the tree and drops every listener, as on a fresh server. */
    public static void clearAll() {
        synchronized (INSTANCE) {
            INSTANCE.root = new TreeMap<>(KEY_ORDER);
            INSTANCE.listeners.clear();
            INSTANCE.generation++;
        }
    }

    // Keys may not hold '.', '#', '$', '[' or ']'.
    static String normalize(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) throw new DatabaseException("Invalid Firebase Database path: " + path);
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    static String join(String parent, String child) {
        String c = normalize(child);
        if (parent.isEmpty()) return c;
        return c.isEmpty() ? parent : parent + "/" + c;
    }

    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            lastPushSuffix = random.nextLong() >>> 6;
        } else {
            lastPushSuffix++;
        }
        // Keys here are 18 characters, 8 of time and 10 of suffix, where Firebase push keys are
        // 20, with 12 after the time.
        return encode(lastPushTime, 8) + encode(lastPushSuffix, 10);
    }

    private static String encode(long value, int length) {
        char[] out = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            out[i] = PUSH_CHARS.charAt((int) (value & 63));
            value >>>= 6;
        }
        return new String(out);
    }

    synchronized void write(String path, Object value) {
        List<Listener> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Listener l : listeners) {
            if (related(l.path, path)) {
                affected.add(l);
                before.add(copy(find(l.path)));
            }
        }
        Object stored = store(value);
        if (path.isEmpty()) {
            root = stored instanceof TreeMap ? castNode(stored) : new TreeMap<>(KEY_ORDER);
        } else {
            set(root, path.split("/"), 0, stored);
        }
        for (int i = 0; i < affected.size(); i++) {
            Object now = copy(find(affected.get(i).path));
            if (!Objects.equals(before.get(i), now)) {
                deliver(affected.get(i).callback, affected.get(i).path, now, affected.get(i));
            }
        }
    }

    synchronized void listen(String path, ValueEventListener callback, boolean keep) {
        Listener listener = keep ? new Listener(path, callback) : null;
        if (keep) listeners.add(listener);
        deliver(callback, path, copy(find(path)), listener);
    }

    synchronized void unlisten(String path, ValueEventListener callback) {
        listeners.removeIf(l -> l.path.equals(path) && l.callback == callback);
    }

    synchronized void transact(String path, Transaction.Handler handler) {
        MutableData data = new MutableData(copy(find(path)));
        // The handler runs exactly once, at once, on the caller's thread, while Firebase may call
        // doTransaction several times as the value on the server changes.
        boolean committed = handler.doTransaction(data).success;
        if (committed) write(path, data.getValue());
        DataSnapshot snapshot = snapshot(path, copy(find(path)));
        new Handler(Looper.getMainLooper()).post(() -> handler.onComplete(null, committed, snapshot));
    }

    // A removed listener gets no event that was still waiting to be delivered.
    private void deliver(ValueEventListener callback, String path, Object value, Listener listener) {
        int posted = generation;
        DataSnapshot snapshot = snapshot(path, value);
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (posted != generation || listener != null && !listeners.contains(listener)) return;
            }
            callback.onDataChange(snapshot);
        });
    }

    private static DataSnapshot snapshot(String path, Object value) {
        return new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), value);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private Object find(String path) {
        if (path.isEmpty()) return root.isEmpty() ? null : root;
        Object node = root;
        for (String part : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    // Sets or (with null) removes a value; a map left empty disappears, as nodes without children do.
    private static void set(TreeMap<String, Object> node, String[] parts, int i, Object value) {
        String key = parts[i];
        if (i == parts.length - 1) {
            if (value == null) node.remove(key);
            else node.put(key, value);
            return;
        }
        Object next = node.get(key);
        if (!(next instanceof TreeMap)) {
            if (value == null) return;
            next = new TreeMap<String, Object>(KEY_ORDER);
            node.put(key, next);
        }
        TreeMap<String, Object> child = castNode(next);
        set(child, parts, i + 1, value);
        if (child.isEmpty()) node.remove(key);
    }

    // Turns a written value into the tree's form: maps become nodes, whole numbers Long,
    // other numbers Double; null and empty maps mean "nothing".
    private static Object store(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = store(e.getValue());
                if (v != null) node.put(String.valueOf(e.getKey()), v);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        // Any other object, a List or a plain object included, is stored as it is, where Firebase
        // turns a list into a node keyed by index and an object into a node of its fields.
        return value;
    }

    // A snapshot's own copy of a value: nodes become LinkedHashMaps in key order.
    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            out.put((String) e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> castNode(Object node) {
        return (TreeMap<String, Object>) node;
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?[1-9][0-9]{0,9}|0")) return null;
        long n = Long.parseLong(key);
        return n == (int) n ? (int) n : null;
    }
}

// Stand-in for the app's server (backend stand-in): in-memory named tables of fastjson JSONObjects.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public class Db {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    /** The live rows of a table (created empty on first use), in insertion order. */
    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A new unique id, as text. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Adds the row, giving it a new id in idField when it has none; returns the row. */
    public synchronized JSONObject insert(String table, String idField, JSONObject row) {
        if (idField != null && row.getString(idField) == null) {
            row.put(idField, nextId());
        }
        table(table).add(row);
        return row;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All rows whose field equals value (compared as text). */
    public synchronized List<JSONObject> findAll(String table, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        String v = value == null ? null : String.valueOf(value);
        for (JSONObject row : table(table)) {
            if (Objects.equals(row.getString(field), v)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public synchronized int delete(String table, String field, Object value) {
        List<JSONObject> rows = findAll(table, field, value);
        table(table).removeAll(rows);
        return rows.size();
    }

    /** A new object with the named fields of a row. */
    public static JSONObject pick(JSONObject row, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            out.put(k, row.get(k));
        }
        return out;
    }

    /**
     * Loads the classpath resource /backend/seed-&lt;area&gt;.json (a JSON object): each array of objects
     * fills the table of that name; the whole object is returned for the other (fixed) values.
     */
    public synchronized JSONObject seed(String area) {
        try (InputStream in = Db.class.getResourceAsStream("/backend/seed-" + area + ".json")) {
            if (in == null) {
                throw new IllegalStateException("missing seed-" + area + ".json");
            }
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (String key : seed.keySet()) {
                if (seed.get(key) instanceof List) {
                    for (Object row : seed.getJSONArray(key)) {
                        if (row instanceof JSONObject) {
                            table(key).add((JSONObject) row);
                        }
                    }
                }
            }
            return seed;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the Bugtags SDK's JsonObject: a lenient JSON value (object or array) over org.json.
// Missing keys read as empty values, and nested reads never return null.
package com.bugtags.library.obfuscated;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonObject {
    private final JSONObject object;
    private final JSONArray array;

    public JsonObject() {
        this(new JSONObject());
    }

    public JsonObject(JSONObject object) {
        this.object = object;
        this.array = null;
    }

    public JsonObject(JSONArray array) {
        this.object = null;
        this.array = array;
    }

    /** Parses an object or an array; text that is neither gives null. */
    public static JsonObject parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        try {
            if (t.startsWith("[")) {
                return new JsonObject(new JSONArray(t));
            }
            return new JsonObject(new JSONObject(t));
        } catch (JSONException e) {
            DebugLogger.error("JsonObject parse error: ", e.getMessage());
            return null;
        }
    }

    public static JsonObject fromMap(Map map) {
        JSONObject o = new JSONObject();
        if (map != null) {
            for (Object e : map.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                try {
                    o.put(String.valueOf(entry.getKey()), JSONObject.wrap(entry.getValue()));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return new JsonObject(o);
    }

    public boolean isArray() {
        return array != null;
    }

    public boolean has(String key) {
        return object != null && object.has(key);
    }

    public int length() {
        return object != null ? object.length() : array.length();
    }

    public Iterator keys() {
        if (object == null) {
            return Collections.emptyIterator();
        }
        return object.keys();
    }

    private Object raw(String key) {
        if (object == null || object.isNull(key)) {
            return null;
        }
        return object.opt(key);
    }

    private Object raw(int index) {
        if (array == null || array.isNull(index)) {
            return null;
        }
        return array.opt(index);
    }

    public boolean optBoolean(String key) {
        return object != null && object.optBoolean(key);
    }

    public int optInt(String key) {
        return object != null ? object.optInt(key) : 0;
    }

    public long optLong(String key) {
        return object != null ? object.optLong(key) : 0L;
    }

    public double optDouble(String key) {
        return object != null ? object.optDouble(key) : Double.NaN;
    }

    /** A missing key or a JSON null gives "". */
    public String optString(String key) {
        Object v = raw(key);
        return v == null ? "" : v.toString();
    }

    public String optString(int index) {
        Object v = raw(index);
        return v == null ? "" : v.toString();
    }

    /** The nested object or array under key; empty when absent or not a container. */
    public JsonObject optJsonObject(String key) {
        return wrap(raw(key));
    }

    public JsonObject optJson(String key) {
        return wrap(raw(key));
    }

    public JsonObject getJsonObject(String key) {
        return wrap(raw(key));
    }

    public JsonObject optJsonObject(int index) {
        return wrap(raw(index));
    }

    private static JsonObject wrap(Object v) {
        if (v instanceof JSONObject) {
            return new JsonObject((JSONObject) v);
        }
        if (v instanceof JSONArray) {
            return new JsonObject((JSONArray) v);
        }
        return new JsonObject();
    }

    Object raw() {
        return object != null ? object : array;
    }

    /** Keys mapped to plain Java values (maps, lists, strings, numbers, booleans). */
    public Map toMap() {
        Object p = toPlain();
        return p instanceof Map ? (Map) p : new HashMap();
    }

    /** The value as plain Java collections: a HashMap for an object, an ArrayList for an array. */
    public Object toPlain() {
        return plain(raw());
    }

    private static Object plain(Object v) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            HashMap<String, Object> map = new HashMap<String, Object>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, o.isNull(k) ? null : plain(o.opt(k)));
            }
            return map;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++) {
                list.add(a.isNull(i) ? null : plain(a.opt(i)));
            }
            return list;
        }
        return v;
    }

    @Override
    public String toString() {
        return raw().toString();
    }
}

// Stand-in for the Bugtags SDK's JsonStreamWriter: the JSON writer the SDK's data classes stream
// themselves into (objects through JsonSerializable, maps, lists and plain values).
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonStreamWriter extends JsonStreamWriterImpl {

    public interface JsonSerializable {
        void toStream(JsonStreamWriter writer) throws IOException;
    }

    public interface Streamable extends JsonSerializable {
    }

    public JsonStreamWriter(Writer out) {
        super(out);
    }

    @Override
    public JsonStreamWriter name(String name) throws IOException {
        super.name(name);
        return this;
    }

    public JsonStreamWriter object(JsonSerializable object) throws IOException {
        if (object == null) {
            nullValue();
        } else {
            object.toStream(this);
        }
        return this;
    }

    public JsonStreamWriter mapValue(Map map) throws IOException {
        anyValue(map);
        return this;
    }

    private void anyValue(Object v) throws IOException {
        if (v == null || v == org.json.JSONObject.NULL) {
            nullValue();
        } else if (v instanceof JsonSerializable) {
            ((JsonSerializable) v).toStream(this);
        } else if (v instanceof Map) {
            beginObject();
            for (Object e : ((Map) v).entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                name(String.valueOf(entry.getKey()));
                anyValue(entry.getValue());
            }
            endObject();
        } else if (v instanceof Collection) {
            beginArray();
            for (Object o : (Collection) v) {
                anyValue(o);
            }
            endArray();
        } else if (v instanceof Object[]) {
            beginArray();
            for (Object o : (Object[]) v) {
                anyValue(o);
            }
            endArray();
        } else if (v instanceof Boolean) {
            value(((Boolean) v).booleanValue());
        } else if (v instanceof Number) {
            value((Number) v);
        } else if (v instanceof JsonObject) {
            anyValue(((JsonObject) v).toPlain());
        } else {
            value(String.valueOf(v));
        }
    }

    /** Writes the object to a JSON string. */
    public static String toJsonString(JsonSerializable object) throws IOException {
        StringWriter sw = new StringWriter();
        new JsonStreamWriter(sw).object(object);
        return sw.toString();
    }
}

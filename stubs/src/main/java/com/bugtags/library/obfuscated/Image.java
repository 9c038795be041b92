// Stand-in for the Bugtags SDK's Image: the screenshot of an issue (local path, and the key the
// server gave it once uploaded) with its annotations.
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.util.ArrayList;

public class Image implements JsonStreamWriter.JsonSerializable {
    private String path;
    private String key;
    private final ArrayList<Annotation> annotations = new ArrayList<Annotation>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void addAnnotation(Annotation annotation) {
        annotations.add(annotation);
    }

    @Override
    public void toStream(JsonStreamWriter s) throws IOException {
        s.beginObject();
        s.name("path").value(path);
        s.name("key").value(key);
        s.name("annotations");
        s.beginArray();
        for (Annotation a : annotations) {
            s.object(a);
        }
        s.endArray();
        s.endObject();
    }

    public void parse(JsonObject json) {
        path = json.has("path") ? json.optString("path") : null;
        key = json.has("key") && json.optString("key").length() > 0 ? json.optString("key") : null;
        annotations.clear();
        JsonObject list = json.optJson("annotations");
        for (int i = 0; list.isArray() && i < list.length(); i++) {
            Annotation a = new Annotation();
            a.parse(list.optJsonObject(i));
            annotations.add(a);
        }
    }
}

// Stand-in for the Bugtags SDK's FormRequest: a POST whose parameters go as a url-encoded form;
// a JSON parameter is sent as its JSON text.
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FormRequest extends JsonRequest {
    private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

    public FormRequest(RequestConfig config, RequestCallbacks.SuccessListener successListener,
                       RequestCallbacks.ErrorListener errorListener) {
        super(config, successListener, errorListener);
    }

    public void addParam(String name, String value) {
        params.put(name, value == null ? "" : value);
    }

    public void addParam(String name, JsonObject value) {
        params.put(name, value == null ? "null" : value.toString());
    }

    @Override
    protected RequestBody buildBody() throws IOException {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return b.build();
    }
}

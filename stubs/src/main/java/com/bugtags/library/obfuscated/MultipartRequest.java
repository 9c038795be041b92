// Stand-in for the Bugtags SDK's MultipartRequest: a POST sending text parts and files as
// multipart/form-data.
package com.bugtags.library.obfuscated;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartRequest extends JsonRequest {
    private final LinkedHashMap<String, String> textParts = new LinkedHashMap<String, String>();
    private final ArrayList<Object[]> files = new ArrayList<Object[]>();

    public MultipartRequest(RequestConfig config, RequestCallbacks.SuccessListener successListener,
                            RequestCallbacks.ErrorListener errorListener) {
        super(config, successListener, errorListener);
    }

    public void addTextPart(String name, String value) {
        textParts.put(name, value == null ? "" : value);
    }

    public void addFile(String name, File file) {
        files.add(new Object[]{name, file});
    }

    @Override
    protected RequestBody buildBody() throws IOException {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : textParts.entrySet()) {
            b.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Object[] f : files) {
            File file = (File) f[1];
            if (!file.isFile()) {
                throw new IOException("file to upload not found: " + file);
            }
            String type = file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
            b.addFormDataPart((String) f[0], file.getName(), RequestBody.create(MediaType.parse(type), file));
        }
        return b.build();
    }
}

/*
 * Holds one recorded HTTP exchange and its JSON form. The full constructor stores the values and
 * serializes them at once into the text that jsonString returns. The one-argument constructor
 * keeps a given JSON text without filling any field. toStream writes the same object straight into
 * a caller's writer, and parse loads the fields back from a parsed JSON object.
 */
package com.bugtags.library.agent.network;

import com.bugtags.library.obfuscated.JsonObject;
import com.bugtags.library.obfuscated.JsonStreamWriter;
import com.bugtags.library.obfuscated.JsonValueWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;

public class Transaction {
    private String url;                         // url
    private String method;                      // Get Post
    private int responseStatusCode;             // response status code
    private long responseContentLength;         // response content length
    private int cachePolicy;                    // cache policy
    private String requestBody;                 // request body
    private String responseData;                // response data
    private String responseMime;                // response mime

    private long duration;                      // loading time
    private String startTime;                   // start loading time
    private String endTime;                     // end loading time

    private HashMap requestHeader;              // request header
    private HashMap responseHeader;             // response header

    private HashMap requestStatus;              // request status

    /**
     * Text produced by the last buildJson run, or given to the one-argument constructor. Later
     * changes made through parse do not update it.
     */
    private String json;                        // json string
    
    private int errorCode;                      // error code
    private long requestContentLength;          // request content length

    public Transaction(String url, String method, int responseStatusCode,
                       long responseContentLength, int cachePolicy,
                       String requestBody, String responseData, String responseMime, long duration,
                       String startTime, String endTime,
                       HashMap requestHeader, HashMap responseHeader, HashMap requestStatus) {

        this.url = url;
        this.method = method;
        this.responseStatusCode = responseStatusCode;
        this.responseContentLength = responseContentLength;
        this.cachePolicy = cachePolicy;
        this.requestBody = requestBody;
        this.responseData = responseData;
        this.responseMime = responseMime;

        this.duration = duration;
        this.startTime = startTime;
        this.endTime = endTime;

        this.requestHeader = requestHeader;
        this.responseHeader = responseHeader;

        this.requestStatus = requestStatus;

        // A serialization failure is only printed, leaving json null, so jsonString returns null
        // for this instance.
        try {
            buildJson();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the fields as one JSON object into an in-memory string and stores it in json,
     * replacing any earlier text. Keys and their order match toStream, so changing one without the
     * other makes the two outputs differ.
     */
    public void buildJson() throws IOException {

        StringWriter stringWriter = new StringWriter();
        JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(stringWriter);

        jsonStreamWriter.beginObject();
        jsonStreamWriter.name("url").value(this.url);
        jsonStreamWriter.name("method").value(this.method);
        ((JsonValueWriter) jsonStreamWriter.name("response_statuscode")).longValue(this.responseStatusCode);
        ((JsonValueWriter) jsonStreamWriter.name("response_contentlength")).longValue(this.responseContentLength);
        ((JsonValueWriter) jsonStreamWriter.name("cache_policy")).longValue(this.cachePolicy);
        jsonStreamWriter.name("request_body").value(this.requestBody);
        jsonStreamWriter.name("response_data").value(this.responseData);
        jsonStreamWriter.name("response_mime").value(this.responseMime);

        ((JsonValueWriter) jsonStreamWriter.name("duration")).longValue(this.duration);
        jsonStreamWriter.name("start_time").value(this.startTime);
        jsonStreamWriter.name("end_time").value(this.endTime);

        jsonStreamWriter.name("request_header").mapValue(this.requestHeader);
        jsonStreamWriter.name("response_header").mapValue(this.responseHeader);

        jsonStreamWriter.name("request_status").mapValue(this.requestStatus);
        jsonStreamWriter.endObject();

        this.json = stringWriter.toString();
    }

    /**
     * Only json is set. The other fields keep their defaults (null or 0), so toStream and getUrl
     * on this instance give those defaults, not values from the text.
     */
    public Transaction(String json) {
        this.json = json;
    }

    public String jsonString() {
        return this.json;
    }

    /**
     * Writes one object into a writer the caller owns, so several transactions can go into one
     * array. The stored json is neither used nor changed.
     */
    public void toStream(JsonStreamWriter jsonStreamWriter) throws IOException {
        jsonStreamWriter.beginObject();
        jsonStreamWriter.name("url").value(this.url);
        jsonStreamWriter.name("method").value(this.method);
        ((JsonValueWriter) jsonStreamWriter.name("response_statuscode")).longValue(this.responseStatusCode);
        ((JsonValueWriter) jsonStreamWriter.name("response_contentlength")).longValue(this.responseContentLength);
        ((JsonValueWriter) jsonStreamWriter.name("cache_policy")).longValue(this.cachePolicy);
        jsonStreamWriter.name("request_body").value(this.requestBody);
        jsonStreamWriter.name("response_data").value(this.responseData);
        jsonStreamWriter.name("response_mime").value(this.responseMime);

        ((JsonValueWriter) jsonStreamWriter.name("duration")).longValue(this.duration);
        jsonStreamWriter.name("start_time").value(this.startTime);
        jsonStreamWriter.name("end_time").value(this.endTime);

        jsonStreamWriter.name("request_header").mapValue(this.requestHeader);
        jsonStreamWriter.name("response_header").mapValue(this.responseHeader);

        jsonStreamWriter.name("request_status").mapValue(this.requestStatus);
        jsonStreamWriter.endObject();
    }

    /**
     * A null object leaves every field unchanged. The header and status maps become null when
     * their key holds no object. json is not rebuilt, so jsonString keeps returning the earlier
     * text until buildJson runs again.
     */
    public void parse(JsonObject jsonObject) {
        if (jsonObject != null) {
            this.url = jsonObject.optString("url");
            this.method = jsonObject.optString("method");
            this.responseStatusCode = jsonObject.optInt("response_statuscode");
            this.responseContentLength = jsonObject.optLong("response_contentlength");
            this.cachePolicy = jsonObject.optInt("cache_policy");
            this.requestBody = jsonObject.optString("request_body");
            this.responseData = jsonObject.optString("response_data");

            this.responseMime = jsonObject.optString("response_mime");

            this.duration = jsonObject.optLong("duration");
            this.startTime = jsonObject.optString("start_time");
            this.endTime = jsonObject.optString("end_time");

            this.requestHeader = toHashMap(jsonObject.optJsonObject("request_header"));
            this.responseHeader = toHashMap(jsonObject.optJsonObject("response_header"));

            this.requestStatus = toHashMap(jsonObject.optJsonObject("request_status"));
        }
    }

    private static HashMap toHashMap(JsonObject object) {
        // toMap's result must be a HashMap, or the cast throws ClassCastException.
        return object == null ? null : (HashMap) object.toMap();
    }

    /**
     * The queue filters on this value; it is null for an instance made from JSON text alone until
     * parse runs.
     */
    public String getUrl() {
        return this.url;
    }
}

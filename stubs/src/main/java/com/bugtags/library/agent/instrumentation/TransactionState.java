// Stand-in for the Bugtags SDK agent's TransactionState: what is known of an HTTP call while it
// runs. It starts its clock when created; end() stops it and gives the TransactionData (once).
package com.bugtags.library.agent.instrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionState {
    private String url;
    private String httpMethod;
    private int statusCode;
    private long bytesSent;
    private long bytesReceived;
    private String requestBody;
    private String responseData;
    private String contentType;
    private final long startTime = System.currentTimeMillis();
    private long endTime;
    private boolean ended;
    private Map<String, List<String>> rawRequestHeaders;
    private Map<String, List<String>> rawResponseHeaders;
    private HashMap<String, String> requestHeaders = new HashMap<String, String>();
    private HashMap<String, String> responseHeaders = new HashMap<String, String>();

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setRawRequestHeaders(Map<String, List<String>> headers) {
        this.rawRequestHeaders = headers;
    }

    public void setRawResponseHeaders(Map<String, List<String>> headers) {
        this.rawResponseHeaders = headers;
    }

    /** Turns the raw request headers into one value per name, repeated values joined by ", ". */
    public void joinRequestHeaders() {
        requestHeaders = join(rawRequestHeaders);
    }

    public void joinResponseHeaders() {
        responseHeaders = join(rawResponseHeaders);
    }

    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public HashMap<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    private static HashMap<String, String> join(Map<String, List<String>> raw) {
        HashMap<String, String> joined = new HashMap<String, String>();
        if (raw != null) {
            for (Map.Entry<String, List<String>> e : raw.entrySet()) {
                StringBuilder sb = new StringBuilder();
                for (String v : e.getValue()) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(v);
                }
                joined.put(e.getKey(), sb.toString());
            }
        }
        return joined;
    }

    /** Ends the call; null when it was already ended. */
    public synchronized TransactionData end() {
        if (ended) {
            return null;
        }
        ended = true;
        endTime = System.currentTimeMillis();
        return new TransactionData(this);
    }
}

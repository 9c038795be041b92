// Stand-in for the Bugtags SDK agent's TransactionData: the finished record of one HTTP call.
package com.bugtags.library.agent.instrumentation;

import java.util.HashMap;

public class TransactionData {
    public final String url;
    public final String method;
    public final int statusCode;
    public final long bytesSent;
    public final long bytesReceived;
    public final String requestBody;
    public final String responseData;
    public final String contentType;
    public final long startTime;
    public final long endTime;
    public final HashMap<String, String> requestHeaders;
    public final HashMap<String, String> responseHeaders;

    TransactionData(TransactionState s) {
        this.url = s.getUrl();
        this.method = s.getHttpMethod();
        this.statusCode = s.getStatusCode();
        this.bytesSent = s.getBytesSent();
        this.bytesReceived = s.getBytesReceived();
        this.requestBody = s.getRequestBody();
        this.responseData = s.getResponseData();
        this.contentType = s.getContentType();
        this.startTime = s.getStartTime();
        this.endTime = s.getEndTime();
        this.requestHeaders = s.getRequestHeaders();
        this.responseHeaders = s.getResponseHeaders();
    }
}

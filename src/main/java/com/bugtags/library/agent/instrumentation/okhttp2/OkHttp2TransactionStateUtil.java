/*
 * Records an OkHttp 2 call into a TransactionState and sends the finished transaction on. The
 * request side stores the URL, method, headers and the request body as Base64. The response side
 * stores status and length, then headers and content type. When the media type matches the agent's
 * pattern, it reads the whole body, records it as Base64 and returns a rebuilt response whose body
 * replays those bytes. Callers must use the returned Response, since the original body has been
 * consumed.
 */
package com.bugtags.library.agent.instrumentation.okhttp2;

import android.util.Base64;

import com.bugtags.library.agent.Agent;
import com.bugtags.library.agent.instrumentation.TransactionData;
import com.bugtags.library.agent.instrumentation.TransactionState;
import com.bugtags.library.agent.instrumentation.TransactionStateUtil;
import com.bugtags.library.agent.logging.AgentLog;
import com.bugtags.library.agent.logging.AgentLogManager;
import com.bugtags.library.agent.util.Util;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.regex.Pattern;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Utility class responsible for inspecting network responses and gathering data about a network transaction.
 */
public class OkHttp2TransactionStateUtil extends TransactionStateUtil {
    private static final AgentLog log = AgentLogManager.getAgentLog();

    public static void inspectAndInstrument(TransactionState transactionState, Request okhttpRequest) {
        inspectAndInstrument(transactionState, okhttpRequest.urlString(), okhttpRequest.method());
        transactionState.setRawRequestHeaders(okhttpRequest.headers().toMultimap());
        RequestBody requestBody = okhttpRequest.body();
        if (requestBody!= null){
            Buffer buffer = null;
            try {
                buffer = new Buffer();
                // writeTo serializes the body into a scratch buffer, so bytes sent is the encoded
                // size. If the write fails, the error is printed and neither bytes sent nor the
                // request body is recorded.
                requestBody.writeTo(buffer);
                byte[] bytes = buffer.readByteArray();
                transactionState.setBytesSent(bytes.length);
                transactionState.setRequestBody(Base64.encodeToString(bytes, Base64.DEFAULT));
                Util.closeQuietly(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Response inspectAndInstrumentResponse(TransactionState transactionState, Response response){
        int responseCode = response.code();
        long responseBodyLength = 0;
        try {
            // A null body throws here, and OkHttp 2 declares IOException; either way the length
            // stays 0. An unknown length arrives as -1 and is passed on as is.
            responseBodyLength = response.body().contentLength();
        }catch (Exception e){
            log.warning("Missing body or content length ");
        }

        inspectAndInstrumentResponse(transactionState,(int)responseBodyLength,responseCode);
        return addTransactionAndErrorData(transactionState, response);
    }

    private static Response addTransactionAndErrorData(TransactionState transactionState, Response response) {
        // Everything on the transaction, response data included, is set before end() runs below.
        transactionState.joinRequestHeaders();
        transactionState.setRawResponseHeaders(response.headers().toMultimap());
        transactionState.joinResponseHeaders();

        ResponseBody responseBody = response.body();
        if (responseBody != null && responseBody.contentType() != null){
            String mimeType = responseBody.contentType().toString();
            transactionState.setContentType(mimeType);
            // find() matches anywhere in the string, so a pattern such as json would accept
            // application/json; charset=utf-8. The pattern is compiled on every call.
            if (mimeType != null && Pattern.compile(Agent.responseMimeRegx()).matcher(mimeType).find()) {
                byte[] bytes = null;
                try {
                    // bytes() reads the whole body and closes it. If this fails, the replacement
                    // body throws the same failure when it is read.
                    bytes = responseBody.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                    // bytes stays null here, so no response data is recorded. The replacement body
                    // reports an unknown length of -1.
                    response = response.newBuilder()
                            .body(ResponseBody.create(responseBody.contentType(), -1, Okio.buffer(new ForwardingSource(new Buffer()) {
                                @Override
                                public long read(Buffer sink, long byteCount) throws IOException {
                                    throw e;
                                }
                            })))
                            .build();
                }
                if (bytes != null) {
                    Buffer buffer = new Buffer().write(bytes);
                    // The original body supplies only the media type; all reads go to the new
                    // buffer.
                    ResponseBody newResponseBody = new OkHttp2BufferedResponseBody(responseBody, buffer);
                    response = response.newBuilder()
                            .body(newResponseBody)
                            .build();
                    transactionState.setResponseData(Base64.encodeToString(bytes,Base64.DEFAULT));
                }
            }
        }

        TransactionData data = transactionState.end();
        // end() may return null, and then nothing is sent. The possibly rebuilt response is
        // returned either way.
        if (data != null) {
            sendData(data);
        }
        return response;
    }
}

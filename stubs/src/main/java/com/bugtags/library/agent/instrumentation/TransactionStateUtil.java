// Stand-in for the Bugtags SDK agent's TransactionStateUtil: the steps shared by the OkHttp
// instrumentations; sendData puts a finished call into the network log (TransactionQueue).
package com.bugtags.library.agent.instrumentation;

import com.bugtags.library.agent.network.Transaction;
import com.bugtags.library.agent.network.TransactionQueue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TransactionStateUtil {

    public static void inspectAndInstrument(TransactionState transactionState, String url, String httpMethod) {
        transactionState.setUrl(url);
        transactionState.setHttpMethod(httpMethod);
    }

    public static void inspectAndInstrumentResponse(TransactionState transactionState, int contentLength, int statusCode) {
        if (contentLength >= 0) {
            transactionState.setBytesReceived(contentLength);
        }
        transactionState.setStatusCode(statusCode);
    }

    protected static void sendData(TransactionData data) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        HashMap<String, Object> status = new HashMap<String, Object>();
        status.put("bytes_sent", data.bytesSent);
        status.put("bytes_received", data.bytesReceived);
        Transaction t = new Transaction(data.url, data.method, data.statusCode, data.bytesReceived, 0,
                data.requestBody, data.responseData, data.contentType, data.endTime - data.startTime,
                f.format(new Date(data.startTime)), f.format(new Date(data.endTime)),
                data.requestHeaders, data.responseHeaders, status);
        TransactionQueue.enqueue(t);
    }
}

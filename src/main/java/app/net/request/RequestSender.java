package app.net.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request body to a url and reports the reply text, or a failure code and description,
 * to the given Response.
 */
public class RequestSender {

    public static final int TIMEOUT = 15 * 1000;

    /**
     * Receives the outcome of one request.
     */
    public interface Response {

        void onFailure(String resultCode, String desc);

        void onSuccess(String result);
    }

    /**
     * Sends params as a JSON body. A reply with HTTP status 2xx goes to onSuccess as text; any
     * other status, or a connection error, goes to onFailure.
     */
    public void performRequest(String url, String params, Response callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            if (params != null) {
                out.write(params.getBytes("UTF-8"));
            }
            out.close();

            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                notifyFailure("HTTP " + status, status, callback);
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                body.write(buffer, 0, length);
            }
            in.close();
            if (callback != null) {
                callback.onSuccess(body.toString("UTF-8"));
            }
        } catch (Exception e) {
            notifyFailure(e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName(), -1, callback);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Hands desc to callback.onFailure with code as the result code.
     */
    public void notifyFailure(String desc, int code, Response callback) {
        if (callback != null) {
            callback.onFailure(String.valueOf(code), desc);
        }
    }
}

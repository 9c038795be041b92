/*
 * Receives the outcome of one OkHttp call and reports it to JS as device events tagged with the
 * request id. Both paths first drop the result if the networking module is shutting down, then
 * remove the request from the module's tracking before emitting anything. A response emits status
 * and headers first, then hands the body to the first response handler that supports the type, or
 * else streams text with progress or sends it as a UTF-8 string or base64.
 */
package app.net.http;

import android.util.Base64;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.network.NetworkingModule;
import com.facebook.react.modules.network.ResponseUtil;
import com.lanvinex.flyapp.net.MyNetworkingModule;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkCallback implements Callback {
  public final MyNetworkingModule networkModule;
  public final int requestId;
  public final DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;
  public final String responseType;
  public final boolean streaming;

  public NetworkCallback(MyNetworkingModule networkModule,
                         int requestId,
                         DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter,
                         String responseType,
                         boolean streaming) {
    this.networkModule = networkModule;
    this.requestId = requestId;
    this.eventEmitter = eventEmitter;
    this.responseType = responseType;
    this.streaming = streaming;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    if (networkModule.mShuttingDown) {
      return;
    }
    networkModule.removeRequest(requestId);
    // An exception without a message gets a fallback text naming its class; e.g. a bare
    // SocketTimeoutException becomes "Error while executing request: SocketTimeoutException".
    String errorMessage = e.getMessage() != null
      ? e.getMessage()
      : "Error while executing request: " + e.getClass().getSimpleName();
    ResponseUtil.onRequestError(eventEmitter, requestId, errorMessage, e);
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    if (networkModule.mShuttingDown) {
      return;
    }
    networkModule.removeRequest(requestId);
    ResponseUtil.onResponseReceived(
        eventEmitter,
        requestId,
        response.code(),
        MyNetworkingModule.translateHeaders(response.headers()),
        response.request().url().toString());

    ResponseBody responseBody = response.body();
    try {
      // Handlers are tried in registration order and the first match finishes the request, so a
      // blob handler takes precedence over the built-in text and base64 paths.
      for (NetworkingModule.ResponseHandler responseHandler : networkModule.mResponseHandlers) {
        if (responseHandler.supports(responseType)) {
          WritableMap responseData = responseHandler.toResponseData(responseBody);
          ResponseUtil.onDataReceived(eventEmitter, requestId, responseData);
          ResponseUtil.onRequestSuccess(eventEmitter, requestId);
          return;
        }
      }

      if (streaming && responseType.equals("text")) {    // Only text responses are streamed
        networkModule.readWithProgress(eventEmitter, requestId, responseBody);
        ResponseUtil.onRequestSuccess(eventEmitter, requestId);
      } else {
        // If JS wants text, just return the UTF-8 string of the body. If it wants base64,
        // just return the base64 string of the bytes.
        String responseString = "";
        // Any other response type that no handler claimed is sent as an empty string.
        if (responseType.equals("text")) {
          try {
            responseString = responseBody.string();
          } catch (IOException e) {
            // Read errors are not reported for HEAD requests
            if (!response.request().method().equalsIgnoreCase("HEAD")) {
              ResponseUtil.onRequestError(eventEmitter, requestId, e.getMessage(), e);
              return;
            }
          }
        } else if (responseType.equals("base64")) {
          responseString = Base64.encodeToString(responseBody.bytes(), Base64.NO_WRAP);
        }
        // For a HEAD request whose body read failed, responseString is still empty here and the
        // request is reported as successful.
        ResponseUtil.onDataReceived(eventEmitter, requestId, responseString);
        ResponseUtil.onRequestSuccess(eventEmitter, requestId);
      }
    } catch (IOException e) {
      ResponseUtil.onRequestError(eventEmitter, requestId, e.getMessage(), e);
    }
  }
}

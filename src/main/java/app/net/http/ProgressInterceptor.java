/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody so that reading the
 * body reports progress to a ResponseProgressListener, which reads the response type, event
 * emitter and request id from this interceptor's fields.
 */
package app.net.http;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.network.ProgressResponseBody;
import com.lanvinex.flyapp.net.MyNetworkingModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    public final MyNetworkingModule networkModule;
    public final String responseType;
    public final DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;
    public final int requestId;
    public ProgressInterceptor(MyNetworkingModule networkModule,
                               String responseType,
                               DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter,
                               int requestId) {
      this.networkModule = networkModule;
      this.responseType = responseType;
      this.eventEmitter = eventEmitter;
      this.requestId = requestId;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
      // The request proceeds unchanged; only the body of the returned response is replaced,
      // keeping status and headers.
      Response originalResponse = chain.proceed(chain.request());
      ProgressResponseBody progressResponseBody =
	new ProgressResponseBody(originalResponse.body(), new ResponseProgressListener(this));
      return originalResponse.newBuilder().body(progressResponseBody).build();
    }
  }

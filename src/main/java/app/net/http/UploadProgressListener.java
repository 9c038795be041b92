/*
 * Throttled upload progress for one request: each callback sends a data-sent event with bytes
 * written and total length when the upload is done or MyNetworkingModule.shouldDispatch allows it
 * given the last dispatch time.
 */
package app.net.http;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.network.ProgressListener;
import com.facebook.react.modules.network.ResponseUtil;
import com.lanvinex.flyapp.net.MyNetworkingModule;

 public class UploadProgressListener implements ProgressListener {
    public final MyNetworkingModule networkModule;
    public final DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;
    public final int requestId;
    public long lastDispatchTime;

    public UploadProgressListener(MyNetworkingModule networkModule,
                                  DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter,
                                  int requestId) {
      this.networkModule = networkModule;
      this.eventEmitter = eventEmitter;
      this.requestId = requestId;
      this.lastDispatchTime = System.nanoTime();
    }
    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
      long curTime = System.nanoTime();
      // done bypasses the throttle so the final count always reaches JS, and the timestamp moves
      // only when an event is sent.
      if (done || MyNetworkingModule.shouldDispatch(curTime, this.lastDispatchTime)) {
	ResponseUtil.onDataSend(this.eventEmitter, this.requestId, bytesWritten, contentLength);
	this.lastDispatchTime = curTime;
      }
    }
  }

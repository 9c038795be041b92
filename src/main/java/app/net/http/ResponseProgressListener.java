/*
 * Throttled download progress for one request: each callback sends a progress event only when the
 * transfer is done or MyNetworkingModule.shouldDispatch allows it given the last dispatch time.
 */
package app.net.http;

import com.facebook.react.modules.network.ProgressListener;
import com.facebook.react.modules.network.ResponseUtil;
import com.lanvinex.flyapp.net.MyNetworkingModule;

 public class ResponseProgressListener implements ProgressListener {
    public final ProgressInterceptor owner;
    public long lastDispatchTime;

    public ResponseProgressListener(ProgressInterceptor owner) {
      this.owner = owner;
      // Starting from construction time means the first non-final callback is throttled like later
      // ones.
      this.lastDispatchTime = System.nanoTime();
    }
    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
      long curTime = System.nanoTime();
      if (done || MyNetworkingModule.shouldDispatch(curTime, this.lastDispatchTime)) {
        if (this.owner.responseType.equals("text")) {    // No progress events are sent here for text responses
        } else {
	    ResponseUtil.onDataReceivedProgress(this.owner.eventEmitter,
                                            this.owner.requestId,
                                            bytesWritten,
                                            contentLength);
	    // Updated only after an event is sent, so the throttle interval counts from the last
	    // dispatched event.
	    this.lastDispatchTime = curTime;
        }
      }
    }
  }

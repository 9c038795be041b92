/*
 * Background task that cancels an in-flight request by finding calls on the networking module's
 * shared OkHttp client whose tag matches the request id.
 */
package app.net.http;

import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.network.OkHttpCallUtil;
import com.lanvinex.flyapp.net.MyNetworkingModule;

public class CancelRequestTask extends GuardedAsyncTask<Void, Void> {

  public final MyNetworkingModule networkModule;
  public final int requestId;
  public CancelRequestTask(MyNetworkingModule networkModule,  ReactContext reactContext, int requestId) {
    super(reactContext);
    this.networkModule = networkModule;
    this.requestId = requestId;
  }

  @Override
  public void doInBackgroundGuarded(Void... params) {
    // Runs off the UI thread through GuardedAsyncTask; calls tagged with other ids are left
    // running.
    OkHttpCallUtil.cancelTag(networkModule.mClient, this.requestId);
  }
}

/*
 * Handles the retry button of the barrage login view. After reporting the click to VdsAgent, it
 * sends a topLiveLogin event carrying the room id to JavaScript through the player listener of the
 * entering callback.
 */
package app.liveroom.bridge;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EnterRoomRetryClickListener implements View.OnClickListener {
  private final EnterRoomCallback enterCallback;

  public EnterRoomRetryClickListener(EnterRoomCallback enterCallback) {
    this.enterCallback = enterCallback;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Without a player listener, the tap does nothing beyond the VdsAgent report.
    if (this.enterCallback.playerListener != null) {
      WritableMap writableMap = Arguments.createMap();
      writableMap.putString("roomId", this.enterCallback.roomId);
      this.enterCallback.playerListener
            .sendEvent(this.enterCallback.playerView, "topLiveLogin", writableMap);
    }
  }
}

/*
 * Handles the result of entering a live room. On code 0 it clears any barrage login view, shows
 * the current user's entry in the player and marks the helper as in-room. On code 6014 it shows a
 * login view whose retry button is tied back to this callback's room and listeners.
 */
package app.liveroom.bridge;

import android.util.Log;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

import app.rn.modules.liveroom.room.callback.RoomCallback;

import java.util.ArrayList;
import java.util.List;

public final class EnterRoomCallback implements RoomCallback {
  /**
   * These fields are package-private so that EnterRoomRetryClickListener can read them when the
   * retry button is tapped.
   */
  final String roomId;
  final TUIPlayerView playerView;
  final LivePlayerListener playerListener;

  public EnterRoomCallback(String roomId, TUIPlayerView playerView, LivePlayerListener playerListener) {
    this.roomId = roomId;
    this.playerView = playerView;
    this.playerListener = playerListener;
  }

  @Override
  public void onCallback(int code, String msg) {
    Log.i(LivePlayerHelper.getTag(), "enterRoom code:" + code + "msg:" + msg + "roomId:" + roomId);
    if (code == 0) {
      if (playerView != null) {
        LivePlayerHelper.clearBarrageLoginView();
        List<String> messages = new ArrayList<>();
        // The entry line is the TUILogin nickname followed by a fixed Chinese suffix, pushed as a
        // one-item list.
        messages.add(TUILogin.getNickName() + "加入了直播间");
        playerView.pushEnter(messages);
      }
      // inRoom is set even when there is no player view, so a later exitLiveRoom still sends the
      // exit request.
      LivePlayerHelper.setInRoom(true);
    } else if (6014 == code) {
      LivePlayerHelper.addBarrageLoginView(new EnterRoomRetryClickListener(EnterRoomCallback.this));
    }
  }
}

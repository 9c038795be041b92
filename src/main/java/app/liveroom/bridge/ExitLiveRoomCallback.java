/*
 * Logs the result of a plain room exit and clears the helper's in-room flag only when the code is
 * 0; a failed exit leaves the flag set.
 */
package app.liveroom.bridge;

import android.util.Log;

import app.rn.modules.liveroom.room.callback.RoomCallback;

public final class ExitLiveRoomCallback implements RoomCallback {
  private final String roomId;

  public ExitLiveRoomCallback(String roomId) {
    this.roomId = roomId;
  }

  @Override
  public void onCallback(int code, String msg) {
    Log.i(LivePlayerHelper.getTag(), "exitRoom code:" + code + "msg:" + msg + "roomId:" + roomId);
    if (code == 0) {
      LivePlayerHelper.setInRoom(false);
    }
  }
}

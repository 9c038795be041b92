/*
 * Handles the exit result for stopAndExitRoom: logs the code, message and room id, and clears the
 * in-room flag only on code 0.
 */
package app.liveroom.bridge;

import android.util.Log;

import app.rn.modules.liveroom.room.callback.RoomCallback;

public final class StopExitRoomCallback implements RoomCallback {
    private final String roomId;

    public StopExitRoomCallback(String roomId) {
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

/*
 * Receives a room information query's code, message and matching rooms.
 */
package app.room;

import app.room.model.RoomInfo;

import java.util.List;

public interface RoomInfoListCallback {
    /**
     * 房间列表信息回调
     */
    void onRoomInfoResult(int code, String message, List<RoomInfo> roomInfo);
}

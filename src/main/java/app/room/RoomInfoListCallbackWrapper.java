/*
 * Passes room information results to the wrapped callback unchanged; RoomServiceImpl creates one
 * per getRoomInfo call. It has no null check, unlike the enter and exit wrappers.
 */
package app.room;

import app.room.model.RoomInfo;

import java.util.List;

/**
 * 房间信息回调方法
 */
public class RoomInfoListCallbackWrapper implements RoomInfoListCallback {

    public final RoomServiceImpl service;
    public final RoomInfoListCallback callback;

    public RoomInfoListCallbackWrapper(RoomServiceImpl service, RoomInfoListCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onRoomInfoResult(int code, String message, List<RoomInfo> roomInfoList) {
        callback.onRoomInfoResult(code, message, roomInfoList);
    }
}

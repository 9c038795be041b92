/*
 * Logs each exit-room result's code and message under the service tag, then forwards both to the
 * wrapped callback. A null callback gets nothing, and only the log line remains. RoomServiceImpl
 * creates one wrapper per exitRoom call.
 */
package app.room;

import android.util.Log;

import app.rn.modules.liveroom.room.callback.RoomCallback;

/**
 * 退出房间回调方法
 */
public class ExitRoomCallbackWrapper implements RoomCallback {
    public final RoomServiceImpl service;
    public final RoomCallback callback;

    public ExitRoomCallbackWrapper(RoomServiceImpl service, RoomCallback callback){
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg) {
        Log.d(service.getTag(), "TXRoomService.getInstance().exitRoom() code:" + code + ", message:" + msg);
        if (callback != null){
            callback.onCallback(code, msg);
        }
    }
}

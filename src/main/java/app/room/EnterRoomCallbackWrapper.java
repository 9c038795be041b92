/*
 * Logs each enter-room result's code and message under the service tag, then forwards both to the
 * wrapped callback. A null callback gets nothing, and only the log line remains. RoomServiceImpl
 * creates one wrapper per enterRoom call.
 */
package app.room;

import android.util.Log;

import app.rn.modules.liveroom.room.callback.RoomCallback;

/**
 * 进入房间回调方法
 */
public class EnterRoomCallbackWrapper implements RoomCallback {

    public final RoomServiceImpl service;
    public final RoomCallback callback;

    public EnterRoomCallbackWrapper(RoomServiceImpl service, RoomCallback callback){
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String msg) {
        Log.d(service.getTag(), "TXRoomService.getInstance().enterRoom code:" + code + ", msg:" + msg);
        if (callback != null){
            callback.onCallback(code, msg);
        }
    }
}

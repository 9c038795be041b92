package app.rn.modules.liveroom.room.callback;

/**
 * 房间操作结果回调：code 为 0 表示成功
 */
public interface RoomCallback {
    void onCallback(int code, String msg);
}

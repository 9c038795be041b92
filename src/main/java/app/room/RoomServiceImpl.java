/*
 * Implements RoomService by handing every call to the MemberChangeNotifier singleton. Each caller
 * callback is wrapped in a new per-call wrapper that logs or normalises the result before
 * forwarding it. A lazily created static instance keeps the Context from the first getInstance
 * call, and later calls ignore their argument. getRoomInfo turns the single room id into a
 * one-element list for the notifier's list-based lookup.
 */
package app.room;

import android.content.Context;

import app.rn.modules.liveroom.room.callback.MemberChangeNotifier;
import app.rn.modules.liveroom.room.callback.RoomCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomServiceImpl implements RoomService {

    /**
     * Simple name of the RoomService interface, "RoomService"; the enter and exit wrappers log
     * under it.
     */
    public static final String TAG = RoomService.class.getSimpleName();

    public static RoomServiceImpl instance;

    /**
     * 获取标记
     *
     * @return String
     */
    public static String getTag() {
        return TAG;
    }


    /**
     * 初始化
     */
    public static RoomServiceImpl getInstance(Context mContext) {
        if (instance == null) {
            instance = new RoomServiceImpl(mContext);
        }
        return instance;
    }

    /**
     * 上下文
     */
    public Context context;

    /**
     * 构造方法
     */
    public RoomServiceImpl(Context context) {
        // The constructor is public, so instances besides the shared one can exist; each wrapper
        // refers to the instance that created it.
        this.context = context;
    }

    /**
     * 进入房间
     *
     * @param roomId   房间id
     * @param callback 回调信息
     */
    @Override
    public void enterRoom(String roomId, String roomId1, RoomCallback callback) {
        MemberChangeNotifier.getInstance().enterRoom(roomId, new EnterRoomCallbackWrapper(this, callback));
    }

    /**
     * 退出房间
     *
     * @param roomId 房间id
     * @param callback 回调信息
     */
    @Override
    public void exitRoom(String roomId, RoomCallback callback) {
        MemberChangeNotifier.getInstance().exitRoom(roomId, new ExitRoomCallbackWrapper(this, callback));
    }

    /**
     * 获取观众列表
     *
     * @param roomId 房间id
     * @param callback 观众列表信息
     */
    @Override
    public void getAudienceList(String roomId, AudienceListCallback callback) {
        MemberChangeNotifier.getInstance().getAudienceList(roomId, new AudienceListCallbackWrapper(this, callback));
    }

    /**
     * 获取当前房间信息
     *
     * @param roomId 房间id
     * @param callback 当前房间信息
     */
    @Override
    public void getRoomInfo(String roomId, RoomInfoListCallback callback) {
        // A new list holding exactly the one requested id.
        List<String> list = new ArrayList<>();
        list.add(roomId);
        MemberChangeNotifier.getInstance().getRoomInfos(list, new RoomInfoListCallbackWrapper(this, callback));
    }
}

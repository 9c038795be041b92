package app.room;

import app.rn.modules.liveroom.room.callback.RoomCallback;

/**
 * 直播间服务接口定义
 */

public  interface RoomService {

    /**
     * 进入房间
     * @param roomId 房间id
     * @param callback 回调信息
     */
    void enterRoom(String roomId, String roomId1, RoomCallback callback);


    /**
     * 退出房间
     * @param roomId 房间id
     * @param callback 回调信息
     */
    void exitRoom(String roomId, RoomCallback callback);

    /**
     * 获取观众列表
     * @param roomId 房间id
     * @param callback 观众列表信息
     */
    void getAudienceList(String roomId, AudienceListCallback callback);

    /**
     * 获取当前房间信息
     * @param roomId 房间id
     * @param callback 当前房间信息
     */
    void getRoomInfo(String roomId, RoomInfoListCallback callback);


}

package app.rn.modules.liveroom.room.callback;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.room.AudienceListCallback;
import app.room.RoomInfoListCallback;
import app.room.model.AudienceInfo;
import app.room.model.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 直播间成员管理：进入、退出房间，查询观众和房间信息，并把成员进出通知给监听者。
 * The member entering or leaving is the user logged in to IM; name and avatar come from that user's IM profile.
 * Listeners hear about other members only: the logged-in user's own entry is shown by the enter callback itself.
 */
public class MemberChangeNotifier {

    private static MemberChangeNotifier instance;

    /**
     * roomId -> members by user id, in the order they entered
     */
    private final Map<String, LinkedHashMap<String, AudienceInfo>> rooms = new HashMap<>();
    /**
     * roomId -> members that ever entered
     */
    private final Map<String, Integer> totalJoined = new HashMap<>();
    /**
     * roomId -> user ids that ever entered
     */
    private final Map<String, Set<String>> everJoined = new HashMap<>();
    private final List<OnMemberChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized MemberChangeNotifier getInstance() {
        if (instance == null) {
            instance = new MemberChangeNotifier();
        }
        return instance;
    }

    public void addMemberChangeListener(OnMemberChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 进入房间：未登录 IM 时返回 ERR_SDK_NOT_LOGGED_IN（6014）
     */
    public void enterRoom(final String roomId, final RoomCallback callback) {
        if (TextUtils.isEmpty(roomId)) {
            callback.onCallback(V2TIMManager.ERR_INVALID_PARAMETERS, "roomId is empty");
            return;
        }
        final String userId = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(userId)) {
            callback.onCallback(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                AudienceInfo audience = new AudienceInfo();
                audience.memberId = userId;
                audience.name = userId;
                if (infos != null && !infos.isEmpty()) {
                    V2TIMUserFullInfo info = infos.get(0);
                    if (!TextUtils.isEmpty(info.getNickName())) {
                        audience.name = info.getNickName();
                    }
                    audience.avatar = info.getFaceUrl();
                }
                boolean isNew;
                synchronized (MemberChangeNotifier.this) {
                    LinkedHashMap<String, AudienceInfo> members = rooms.get(roomId);
                    if (members == null) {
                        members = new LinkedHashMap<>();
                        rooms.put(roomId, members);
                    }
                    isNew = members.put(userId, audience) == null;
                    if (isNew) {
                        Set<String> joined = everJoined.get(roomId);
                        if (joined == null) {
                            joined = new HashSet<>();
                            everJoined.put(roomId, joined);
                        }
                        if (joined.add(userId)) {
                            Integer total = totalJoined.get(roomId);
                            totalJoined.put(roomId, total == null ? 1 : total + 1);
                        }
                    }
                }
                callback.onCallback(0, "enter room success");
                if (isNew && !isSelf(userId)) {
                    List<AudienceInfo> entered = new ArrayList<>();
                    entered.add(audience);
                    for (OnMemberChangeListener listener : listeners) {
                        listener.onMemberEnter(roomId, entered);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, desc);
            }
        });
    }

    /**
     * 退出房间：不在房间内也算成功
     */
    public void exitRoom(String roomId, RoomCallback callback) {
        String userId = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(userId)) {
            callback.onCallback(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        AudienceInfo left = null;
        synchronized (this) {
            LinkedHashMap<String, AudienceInfo> members = rooms.get(roomId);
            if (members != null) {
                left = members.remove(userId);
            }
        }
        callback.onCallback(0, "exit room success");
        if (left != null && !isSelf(userId)) {
            for (OnMemberChangeListener listener : listeners) {
                listener.onMemberExit(roomId, left);
            }
        }
    }

    /**
     * 观众列表：当前在房间内的成员
     */
    public void getAudienceList(String roomId, AudienceListCallback callback) {
        List<AudienceInfo> audiences = new ArrayList<>();
        synchronized (this) {
            LinkedHashMap<String, AudienceInfo> members = rooms.get(roomId);
            if (members != null) {
                audiences.addAll(members.values());
            }
        }
        callback.onAudienceListResult(0, "success", audiences);
    }

    /**
     * 房间信息：人数和累计进入人数
     */
    public void getRoomInfos(List<String> roomIds, RoomInfoListCallback callback) {
        List<RoomInfo> roomInfos = new ArrayList<>();
        synchronized (this) {
            for (String roomId : roomIds) {
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.roomId = roomId;
                LinkedHashMap<String, AudienceInfo> members = rooms.get(roomId);
                roomInfo.memberCount = members == null ? 0 : members.size();
                Integer total = totalJoined.get(roomId);
                roomInfo.totalJoined = total == null ? 0 : total;
                roomInfos.add(roomInfo);
            }
        }
        callback.onRoomInfoResult(0, "success", roomInfos);
    }

    private boolean isSelf(String userId) {
        return TextUtils.equals(userId, V2TIMManager.getInstance().getLoginUser());
    }

    public interface OnMemberChangeListener {
        void onMemberEnter(String roomId, List<AudienceInfo> audiences);

        void onMemberExit(String roomId, AudienceInfo audienceInfo);
    }
}

/*
 * Static hub for the chat module that opens the chat screen and forwards outgoing messages to the
 * C2CChatManagerKit singleton. It keeps process-wide state in static fields: HR info, network
 * tokens, the current position details, a cached own profile and the listener hooks. It also wraps
 * V2TIMManager profile lookups and profile updates into the app's callback types, and maps integer
 * codes for launcher scenes and share platforms to names. Callers are expected to fill this state
 * through setNet, setUserInfo(Map), setOnShareListener and setmOnLauncherListener.
 * sendResumeInviteMessage additionally reads positionDetailBean, which has to be assigned before
 * it is called. chat is the only synchronized method.
 */
package com.tencent.qcloud.tim.uikit.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.helper.msgbean.HRInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.NetInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.HRRequest;
import com.tencent.qcloud.tim.uikit.network.RequestData;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.bean.PositionDetailData;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRResumeInfoBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserChatBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通信页面打开工厂类
 */
public class ChatFactory {
    public static final String TAG = "ChatFactory";
    public static UserChatBean.DataBean userChatBean;
    /**
     * Replaced as a whole by setUserInfo(Map); chat only overwrites its appid.
     */
    public static HRInfo hrInfo = new HRInfo();
    public static HRResumeInfoBean.DataBean hrResumeInfo;

    //小程序 id
    public static final String YZC_APPID = "gh_000000000000";
    /**
     * Read by sendResumeInviteMessage. While it is null, that method's enrichment step fails and
     * is caught, so the invite goes out without the extra fields.
     */
    public static PositionDetailData positionDetailBean = null;
    /**
     * Replaced as a whole by setNet, which also pushes its tokens and API hosts into the request
     * classes.
     */
    public static NetInfo netInfo = new NetInfo();
    public static boolean chatStartIng = false; //当前有聊天正在开始
    /**
     * String names for the launcher scenes; Default has the same value as ChatSettingScene.
     */
    public static class LauncherType {
        public static final String CommonAddScene = "CommonAddScene";
        public static final String CommonManagerScene = "CommonManagerScene";
        public static final String ComplaintListScene = "ComplaintListScene";
        public static final String ComplaintAddScene = "ComplaintAddScene";
        public static final String InviteScene = "invite";
        public static final String resume_preview = "resume_preview";
        public static final String ChatSettingScene = "ChatSettingScene";
        public static final String Default = "ChatSettingScene";
        public static final String HRPersonInfoScene = "HRPersonInfoScene";
        public static final String PersonInfoScene = "PersonInfoScene";
        public static final String company = "company";
        public static final String webview = "webview";
        public static final String hr_webview = "hr_webview";
        public static final String class_webview = "class_webview";
        public static final String ClassReportScene = "ClassReportScene";
        public static final String PositionDetailListScene = "PositionDetailListScene";
        public static final String ResumeDeliveryStatusScene = "ResumeDeliveryStatusScene";
    }
    public static class Protocol{
        public static final int detail = -1;
        public static final int edit = 0;
        public static final int accept = 1;
        public static final int reject = 2;
        public static final int acceptEdit = 3;
        public static final int rejectEdit = 4;
        public static final int send = 5;
    }public static class Share{
        public static final int QQ = 0;
        public static final int SINA = 1;
        public static final int WECHAT = 2;
        public static final int WECHATMOMENT = 3;
        public static final int QQZONE = 4;
        public static final int FACEBOOK = 5;
        public static final int WECHAT_MINI_PROGRAM = 6;
        public static final int WECHATMOMENT_IMAGE = 7;
        public static final int WECHAT_IMAGE = 8;
        public static final int QQ_IMAGE = 9;
        public static final int QQZONE_IMAGE = 10;
    }
    /**
     * Integer ids for launcher scenes, which getTypeString turns into the matching LauncherType
     * names. The values are not in declaration order: ClassReportScene is 15, while 11 to 14
     * belong to the entries after it.
     */
    public static class Launcher {
        public static final int CommonAddScene = 1;
        public static final int CommonManagerScene = 2;
        public static final int ComplaintListScene = 3;
        public static final int InviteScene = 4;
        public static final int resume_preview = 5;
        public static final int ChatSettingScene = 0;
        public static final int HRPersonInfoScene = 6;
        public static final int PersonInfoScene = 7;
        public static final int company = 8;
        public static final int hr_webview = 9;
        public static final int webview = 10;
        public static final int ClassReportScene =15;
        public static final int ResumeDeliveryStatusScene = 11;
        public static final int PositionDetailListScene = 12;
        public static final int class_webview = 13;
        public static final int resume_preview_video = 14;
        /**
         * Example: 15 returns "ClassReportScene" and 0 returns "ChatSettingScene".
         */
        public static String getTypeString(int type) {
            switch (type) {
                case ClassReportScene:
                    return LauncherType.ClassReportScene;
                case ResumeDeliveryStatusScene:
                    return LauncherType.ResumeDeliveryStatusScene;
                case PositionDetailListScene:
                    return LauncherType.PositionDetailListScene;
                case class_webview:
                    return LauncherType.class_webview;
                case hr_webview:
                    return LauncherType.hr_webview;
                case company:
                    return LauncherType.company;
                case webview:
                    return LauncherType.webview;
                case InviteScene:
                    return LauncherType.InviteScene;
                case resume_preview:
                    return LauncherType.resume_preview;
                case CommonAddScene:
                    return LauncherType.CommonAddScene;
                case CommonManagerScene:
                    return LauncherType.CommonManagerScene;
                case ComplaintListScene:
                    return LauncherType.ComplaintListScene;
                case ChatSettingScene:
                    return LauncherType.ChatSettingScene;
                case HRPersonInfoScene:
                    return LauncherType.HRPersonInfoScene;
                case PersonInfoScene:
                    return LauncherType.PersonInfoScene;
                // resume_preview_video (14) has no case, so it ends here along with any unknown
                // value and yields the ChatSettingScene string.
                default:
                    return LauncherType.Default;
            }
        }

    }


    /**
     * Kept in mOnLauncherListener; this class only stores it and hands it back through
     * getOnLauncherListener.
     */
    public interface OnLauncherListener {
        void onLaunch(Activity activity, int type, ChatInfo info, Bundle extras);
    }

    public static OnShareListener mOnShareListener;

    public interface OnShareCallBack {
        boolean onCallBack(int status, String tip);
    }

    public interface OnShareListener {
        boolean onShare(Activity activity, String tip, String content, String url, String pic, int type,  Map extData, OnShareCallBack onShareCallBack);
    }
    public static OnLauncherListener mOnLauncherListener;
    public static ChatInfo mChatInfo;

    /**
     * Resets the protocol counter, attaches extData to chatInfo, copies any appid into hrInfo and
     * forces the chat type to 1. It then starts target for a result, with chatInfo and chatStart
     * as Intent extras, and picks the slide animation from chatStart.
     */
    public static synchronized void chat(Activity activity, ChatInfo chatInfo, Map<String, Object> extData, Class target, boolean chatStart, boolean hasCover, boolean lastIsSelf) {
        firstProtocolId = 0;
        //设置外部数据
        chatInfo.setExtData(extData);
        if (extData != null && extData.get("appid") != null) {
            // String.valueOf accepts any value type, so an Integer 5 becomes "5". When the key is
            // missing or null, the previous appid is kept.
            hrInfo.appid = String.valueOf(extData.get("appid"));
        }
        // The type is always 1, whatever the caller set on chatInfo.
        chatInfo.setType(1);
        chatInfo.setLastIsSelf(lastIsSelf);
        chatInfo.setHasCover(hasCover);
        Intent itn = new Intent(activity, target);
        itn.putExtra("chatInfo", chatInfo);
        itn.putExtra("chatStart", chatStart);
        // Request code 100 is what the calling activity will see in onActivityResult.
        activity.startActivityForResult(itn, 100);
        if (chatStart) {
            activity.overridePendingTransition(R.anim.ui_in_right2left, R.anim.ui_out_left2right);
        } else {
            activity.overridePendingTransition(R.anim.ui_out_left2right_min,R.anim.ui_in_right2left_min);
        }

    }

    public static void destroyChat() {
        C2CChatManagerKit.getInstance().destroyChat();
    }

    /**
     * 切换当前会话，之后的 sendMessage 发给这个会话
     */
    public static void setCurrentChatInfo(int type, String id) {
        ChatInfo info = new ChatInfo();
        info.setType(type);
        info.setId(id);
        // Only type and id are set on the new ChatInfo; every other field keeps its default.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
    }

    public static OnLauncherListener getOnLauncherListener() {
        return mOnLauncherListener;
    }

    public static OnShareListener getOnShareListener() {
        return mOnShareListener;
    }


    /**
     * Returns "" for a null map, a missing key or a null value, and otherwise the value's
     * toString(). Example: a value of Integer 3 gives "3".
     */
    public static String getString(Map<String, Object> map, String key) {
        if (map != null) {
            if (map.get(key) != null) {
                return map.get(key).toString();
            }
        }
        return "";
    }

    /**
     * Looks up several users in one SDK call and converts every returned profile to a UserModel,
     * keeping the SDK's result order. A null or empty result is reported through onFailed with
     * code -1, and a null callback is tolerated on every path.
     */
    public static void getUserInfo(List<String> userIdList, final ProfileManager.GetUserInfoBatchCallback callback) {
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() != 0) {
                    List<UserModel> models = new ArrayList<>(v2TIMUserFullInfos.size());
                    for (V2TIMUserFullInfo v2TIMUserFullInfo : v2TIMUserFullInfos) {
                        UserModel userModel = new UserModel();
                        userModel.userId = v2TIMUserFullInfo.getUserID();
                        userModel.userName = v2TIMUserFullInfo.getNickName();
                        userModel.userAvatar = v2TIMUserFullInfo.getFaceUrl();
                        userModel.customInfo = (HashMap<String, byte[]>) v2TIMUserFullInfo.getCustomInfo();
                        HashMap<String, byte[]> map = userModel.customInfo;
                        if (map != null && map.containsKey("Extend")) {
                            // The Extend bytes are decoded with the platform default charset.
                            String extendNameString = new String(map.get("Extend"));
                            try {
                                JSONObject jsonObject = new JSONObject(extendNameString);
                                // optInt yields 0 when organ_id is absent or not numeric.
                                userModel.organ_id = jsonObject.optInt("organ_id");
                            } catch (JSONException e) {
                                // A malformed Extend string is only printed. The model is still
                                // added, with organ_id left at its default.
                                e.printStackTrace();
                            }
                        }
                        models.add(userModel);
                    }
                    if (callback != null) {
                        callback.onSuccess(models);
                    }
                } else {
                    LogLog.e(TAG, "getUserInfoByUserId failed, v2TIMUserFullInfos is empty");
                    if (callback != null) {
                        callback.onFailed(-1, "用户信息错误");
                    }
                }
            }
        });
    }

    /**
     * Single-user form of getUserInfo. Only the first returned profile is used, and a null or
     * empty result is reported as onFailed(-1, ...).
     */
    public static void getUsersInfo(String userId, final ProfileManager.GetUserInfoCallback callback) {
        List<String> userIdList = new ArrayList<>();
        userIdList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() != 0) {
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                    UserModel userModel = new UserModel();
                    userModel.userId = v2TIMUserFullInfo.getUserID();
                    userModel.userName = v2TIMUserFullInfo.getNickName();
                    userModel.userAvatar = v2TIMUserFullInfo.getFaceUrl();
                    userModel.customInfo = (HashMap<String, byte[]>) v2TIMUserFullInfo.getCustomInfo();
                    HashMap<String, byte[]> map = userModel.customInfo;
                    if (map != null && map.containsKey("Extend")) {
                        String extendNameString = new String(map.get("Extend"));
                        try {
                            JSONObject jsonObject = new JSONObject(extendNameString);
                            userModel.organ_id = jsonObject.optInt("organ_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (callback != null) {
                        callback.onSuccess(userModel);
                    }
                } else {
                    LogLog.e(TAG, "getUserInfoByUserId failed, v2TIMUserFullInfos is empty");
                    if (callback != null) {
                        callback.onFailed(-1, "用户信息错误");
                    }
                }
            }
        });
    }

    /**
     * Reset to 0 by every chat call.
     */
    public static int firstProtocolId = 0;
    /**
     * Sends to whichever conversation C2CChatManagerKit currently holds, as set by
     * setCurrentChatInfo or by an open chat.
     */
    public static void sendMessage(MessageInfo message, boolean onlineUserOnly, IUIKitCallBack callBack) {
        C2CChatManagerKit.getInstance().sendMessage(message, onlineUserOnly, callBack);
    }
    /**
     * Logs the map as JSON, builds a protocol message from the content and the map, and sends it
     * without the online-only restriction.
     */
    public static void sendProtocolMessage(Gson gson, String contentString, Map<String, Object> map, IUIKitCallBack callBack) {
        LogLog.e(TAG, gson.toJson(map));
        MessageInfo messageInfo=MessageFactory.createProtocol(contentString,map);
        sendMessage(messageInfo,false,callBack);
    }

    /**
     * Before sending, it adds logo, natureid and shortname from positionDetailBean into
     * map["position"], in place. Any exception is printed and the send still goes ahead. Causes
     * include a missing position entry, a value that is not a map, or a null positionDetailBean.
     * If a put fails partway, the entries already written stay in the map.
     */
    public static void sendResumeInviteMessage(Gson gson, Map<String, Object> map, IUIKitCallBack callBack){
        PositionDetailData positionDetailData = ChatFactory.positionDetailBean;
        LogLog.e(TAG, gson.toJson(positionDetailData));
        LogLog.e(TAG, gson.toJson(map));
        Map<String, Object> positionMap = null;
        try {
            positionMap=(Map<String, Object>) map.get("position");
            positionMap.put("logo",positionDetailData.getLogo());
            positionMap.put("natureid",positionDetailData.getNatureid());
            positionMap.put("shortname",positionDetailData.getShortname());


        } catch (Exception e) {
            e.printStackTrace();
        }
        if (positionMap != null) {
            // positionMap is the object already stored under "position", so this stores the same
            // object under the same key.
            map.put("position", positionMap);
        }

        LogLog.e(TAG, gson.toJson(map));
        MessageInfo messageInfo = MessageFactory.createResumeInvite(map);
        sendMessage(messageInfo, false, callBack);
    }

    public static void setOnShareListener(OnShareListener onShareListener) {
        ChatFactory.mOnShareListener = onShareListener;
    }

    public static void setUserInfo(Map<String, Object> map) {
        hrInfo = new HRInfo(map);
        LogLog.e(TAG, new Gson().toJson(hrInfo));
    }

    public static void setmOnLauncherListener(OnLauncherListener onLauncherListener) {
        ChatFactory.mOnLauncherListener = onLauncherListener;
    }

    /**
     * The cached userFullInfo is used only when it exists and at least one of name or avatar is
     * non-empty. Otherwise the own profile is fetched first. A fetch error, or an empty result, is
     * passed to v2TIMCallback's onError.
     */
    public static void updateUserInfo(String userName, String userAvatar, V2TIMCallback v2TIMCallback) {
        // && binds tighter than ||, so the test reads userFullInfo == null || (name empty &&
        // avatar empty). Only the user id from UserInfo is used for the lookup.
        if (userFullInfo == null || TextUtils.isEmpty(userName) && TextUtils.isEmpty(userAvatar)) {
            String userId = UserInfo.getInstance().getUserId();
            List<String> userIdList = new ArrayList<>();
            userIdList.add(userId);
            V2TIMManager.getInstance().getUsersInfo(userIdList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() != 0) {
                        V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                        UserModel userModel = new UserModel();
                        userModel.userId = v2TIMUserFullInfo.getUserID();
                        userModel.userName = v2TIMUserFullInfo.getNickName();
                        userModel.userAvatar = v2TIMUserFullInfo.getFaceUrl();
                        // The freshly fetched profile is edited and sent, but it is not stored in
                        // userFullInfo.
                        setUserInfo(v2TIMUserFullInfo, userName, userAvatar, v2TIMCallback);
                    } else {
                        LogLog.e(TAG, "getUserInfoByUserId failed, v2TIMUserFullInfos is empty");
                        if (v2TIMCallback != null) {
                            v2TIMCallback.onError(-1, "用户信息错误");
                        }
                    }
                }
                @Override
                public void onError(int code, String message) {
                    if (v2TIMCallback != null) {
                        v2TIMCallback.onError(code, message);
                    }
                }
            });
        } else {
            setUserInfo(userFullInfo, userName, userAvatar, v2TIMCallback);
        }


    }


    public static V2TIMUserFullInfo userFullInfo = null;

    /**
     * The global config nickname and face URL are always overwritten, even with empty or null
     * values. Only when at least one value is non-empty is the given profile object changed in
     * place, mirrored into the UserInfo singleton and sent with setSelfInfo. When both are empty,
     * nothing is sent and v2TIMCallback is never invoked.
     */
    public static void setUserInfo(V2TIMUserFullInfo v2TIMUserFullInfo, String userName, String userAvatar, V2TIMCallback v2TIMCallback) {
        TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(userName);
        TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(userAvatar);

        if (!TextUtils.isEmpty(userName) || !TextUtils.isEmpty(userAvatar)) {
            UserInfo userInfo = UserInfo.getInstance();
            //保存用户信息, 修改用户信息之后，更新信息
            if (!TextUtils.isEmpty(userAvatar)) {
                // Each field is applied only when non-empty, so passing just a name keeps the
                // current avatar.
                v2TIMUserFullInfo.setFaceUrl(userAvatar);
                userInfo.setAvatar(userAvatar);
            }
            if (!TextUtils.isEmpty(userName)) {
                v2TIMUserFullInfo.setNickname(userName);
                userInfo.setName(userName);
            }
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, v2TIMCallback);
        }
    }



    /**
     * An empty authorize value selects the regular user setup: user token, class token, user API
     * host and class API host. Any other value stores an HR token and points the HR request host
     * at netInfo.api.
     */
    public static void setNet(Map<String, Object> map) {
        netInfo = new NetInfo(map);
        //初始化Token 使用的 ID
        if (TextUtils.isEmpty(netInfo.authorize)) {
            RequestData.setTokenId(netInfo.UID, netInfo.token);
            UserRequest.newnormal = netInfo.api;
            RequestData.setClass_TokenId(netInfo.class_token);
            HRRequest.newnormal = netInfo.class_api;
        } else {
            RequestData.setHr_TokenId(netInfo.UID, netInfo.token);
            HRRequest.newnormal = netInfo.api;
        }
    }
    /**
     * Maps a UI index to a Share code: 0→WECHATMOMENT (3), 1→WECHAT (2), 2→QQ (0), 3→QQZONE (4).
     * Any other value falls back to QQ.
     */
    public static int getSharePlatform(int type) {
        if (type == 0) {
            return Share.WECHATMOMENT;
        } else if (type == 1) {
            return Share.WECHAT;
        } else if (type == 2) {
            return Share.QQ;
        } else if (type == 3) {
            return Share.QQZONE;
        } else {
            return Share.QQ;
        }

    }
    /**
     * Display names follow the same index order as getSharePlatform. An unknown index returns "",
     * even though getSharePlatform falls back to QQ for it.
     */
    public static String getSharePlatformName(int type) {
        if (type == 0) {
            return "朋友圈";
        } else if (type == 1) {
            return "微信";
        } else if (type == 2) {
            return "QQ";
        } else if (type == 3) {
            return "QQ空间";
        } else {
            return "";
        }

    }
}

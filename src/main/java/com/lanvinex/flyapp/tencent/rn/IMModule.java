/*
 * Connects a React Native JavaScript layer to the Tencent IM SDK, the chat UI kit, call screens
 * and blacklist handling, under the module name ZXIMManager. JavaScript logs in and out,
 * configures user and network data, opens chat screens, requests conversation lists, sends
 * structured messages and closes native pages. chat() throttles repeated calls, checks the SDK
 * login status, builds a ChatInfo and stores it in the shared static ChatFactory.mChatInfo, which
 * isUserHR() and msgTopMost() later read. List requests store the JS callback in a field, and the
 * ConversationListener built with this module can reach it. A static instance lets native code
 * send logout and custom-message events back to JavaScript.
 */
package com.lanvinex.flyapp.tencent.rn;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.helper.ConversationManagerUtils;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.MessageFactory;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.ClassInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.HRInfo;
import com.tencent.qcloud.tim.uikit.helper.msgbean.YSZFServiceInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.network.bean.UserExtraBean;
import com.tencent.qcloud.tim.uikit.network.classbean.ClassOrganList;
import com.tencent.qcloud.tim.uikit.network.hrbean.HRResumeInfoBean;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.lanvinex.flyapp.tencent.activity.SecondMainActivity;
import com.lanvinex.flyapp.tencent.im.chat.ChatActivity;

import app.im.react.BackFinishCallback;
import app.im.react.BlackListManager;
import app.im.react.ChatLauncherListener;
import app.im.react.ChatStartCallback;
import app.im.react.ConversationListener;
import app.im.react.LoginCallback;
import app.im.react.LogoutCallback;
import app.share.ShareUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * React Native module that also listens for activity events, though both activity hooks are empty;
 * the constructor stores each new module in the static instance so the static helpers reach the
 * live one.
 */
public class IMModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Name that getName() returns, so JavaScript addresses this module by it.
     */
    public static final String NAME = "ZXIMManager";
    public static final String TAG = "ZXIMManager";
    /**
     * Event names emitted to JavaScript through the device event emitter; selfLogout and
     * newMessageCustom send these two.
     */
    public static final String EMIT_LOGOUT = "EventEmitter_IMLogoutForRN";
    public static final String EMIT_NEW_MESSAGE = "EventEmitter_IMCustomMessageForRN";
    /**
     * Most recently constructed module; while it is null the static logout() and
     * onNewMessageCustom() do nothing.
     */
    public static IMModule instance;
    /**
     * Whole request map of the latest accepted chat() call, replaced on each one.
     */
    public static Map<String, Object> mExt;

    /**
     * Pending JS callbacks for the three list requests; each request overwrites its own field, so
     * only the latest caller of a kind is kept.
     */
    public Callback userListenerCcallback;
    public Callback classListenerCcallback;
    public Callback teacherListenerCcallback;
    /**
     * Built with this module so it can use the stored list callbacks and createList.
     */
    public ConversationManagerUtils.IConversationListener conversationListener = new ConversationListener(this);
    /**
     * Share hook given to ChatFactory on every chat() and onBackFinish(); it forwards to share()
     * and always returns false.
     */
    public ChatFactory.OnShareListener listener = (cxt, title, img, url, imageUrl, type, ext, call) -> {
        share(cxt, title, img, url, imageUrl, type, ext, call);
        return false;
    };
    /**
     * Launcher hook, installed only when isUserHR() is true at the moment of installing.
     */
    public ChatFactory.OnLauncherListener launcherListener = new ChatLauncherListener(this);
    public ReactApplicationContext reactApplicationContext;

    /**
     * Time in milliseconds of the last chat() call that passed the throttle; starting at 0 makes
     * the first call always pass.
     */
    public long preChatTime = 0;

    public void share(final Activity activity, String title, String content, String url, String imageUrl, int platform, Map ext, ChatFactory.OnShareCallBack call) {
        ShareUtils.share2(activity, title, content, url, imageUrl, platform, ext, call);
    }

    /**
     * Keeps its own reference to the context, which the WritableMap emit overload and emitObj use.
     */
    public IMModule(ReactApplicationContext reactContext) {
        super(reactContext);
        instance = this;
        reactApplicationContext = reactContext;
    }

    /**
     * True only for a current chat whose pairing is one of four: HR login with a user peer, or
     * user login with an HR, class-organ or teacher peer. Example: a user-login chatting with a
     * teacher gives true; an HR login chatting with an HR gives false. With no current ChatInfo it
     * returns false.
     */
    public static boolean isUserHR() {
        if (ChatFactory.mChatInfo != null) {
            if (UserInfo.getInstance().isHrLogin() && ChatFactory.mChatInfo.isUser())
                return true;
            if (UserInfo.getInstance().isUserLogin() && ChatFactory.mChatInfo.isHr())
                return true;
            if (UserInfo.getInstance().isUserLogin() && ChatFactory.mChatInfo.isClassOrgan())
                return true;
            if (UserInfo.getInstance().isUserLogin() && ChatFactory.mChatInfo.isTeacher())
                return true;
        }
        return false;
    }

    /**
     * Lets non-React code tell JavaScript that the session ended; it emits EMIT_LOGOUT with an
     * empty map.
     */
    public static void logout() {
        IMModule module = instance;
        if (module != null) {
            module.selfLogout();
        }
    }

    /**
     * Forwards a JSON string to JavaScript as EMIT_NEW_MESSAGE; dropped while no module exists.
     */
    public static void onNewMessageCustom(String jsonStr) {
        IMModule module = instance;
        if (module != null) {
            module.newMessageCustom(jsonStr);
        }
    }

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * Reads "id" and "sig", leaving an empty string for a missing key, and logs in through TUIKit;
     * LoginCallback receives the JS callback and reports the result.
     */
    @ReactMethod
    public void login(ReadableMap map, final Callback callback) {
        Log.e(TAG, "login:");
        LogLog.e(TAG, "login:" + (map.toHashMap().keySet()));
        String userid = "";
        String userSig = "";
        if (map.hasKey("id")) {
            userid = map.getString("id");
        }
        if (map.hasKey("sig")) {
            userSig = map.getString("sig");
        }
        LogLog.e(TAG, "userid:" + userid);
        // The signature is never written out; only "empty" or a mask is logged.
        LogLog.e(TAG, "userSig:" + (TextUtils.isEmpty(userSig) ? "empty" : "***"));
        TUIKit.login(userid, userSig, new LoginCallback(this, callback));
    }

    @ReactMethod
    public void logout(final Callback callback) {
        Log.e(TAG, "logout:");
        TUIKit.logout(new LogoutCallback(this, callback));
    }

    /**
     * Stores the map through ChatFactory.setUserInfo and then reads ChatFactory.hrInfo at once, so
     * that field must be set by then; its name and picture are pushed to the SDK profile.
     */
    @ReactMethod
    public void setUserInfo(ReadableMap map) {
        Log.e(TAG, "setUserInfo:");
        LogLog.e(TAG, "setUserInfo:" + (map));
        ChatFactory.setUserInfo(map.toHashMap());
        HRInfo info = ChatFactory.hrInfo;
        ChatFactory.updateUserInfo(info.userName, info.picture, null);
    }

    @ReactMethod
    public void setNet(ReadableMap map) {
        Log.e(TAG, "setNet:");
        LogLog.e(TAG, "setNet:" + (map));
        ChatFactory.setNet(map.toHashMap());
    }

    /**
     * Opens a chat screen. A call within 2000 ms of the last accepted one is refused with a
     * loading toast, and so is a call within 10000 ms while ChatFactory.chatStartIng is set.
     * Example: accepted at t=1000; a call at t=2500 (1500 ms) is refused; at t=9000 it is refused
     * only if chatStartIng is still set; at t=11500 it passes either way.
     */
    @ReactMethod
    public void chat(ReadableMap map, final Callback callback) {
        Log.e(TAG, "chat:");
        LogLog.e(TAG, "chat:" + (map));
        long temp = System.currentTimeMillis();
        LogLog.e(TAG, "chat:" + (temp - preChatTime));
        // Refused calls return before preChatTime changes, so the window is counted from the last
        // accepted call.
        if ((temp - preChatTime) < 2000) {
            ToastUtil.toastLongMessage("正在加载中");
            return;
        }
        if (ChatFactory.chatStartIng && (temp - preChatTime) < 10000) {
            ToastUtil.toastLongMessage("正在加载中");
            return;
        }
        // Set before the login checks, so a "logining" or "login" reply also starts a new 2 s
        // window.
        preChatTime = temp;
        // JavaScript gets "logining" while login is still running and "login" when logged out;
        // chatStartIng stays unchanged in both cases.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINING) {
            callback.invoke("logining");
            ToastUtil.toastLongMessage("正在加载中");
            return;
        }
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            callback.invoke("login");
            return;
        }
        // Marks a launch in progress; together with the 10 s check above it blocks further
        // launches while it is set.
        ChatFactory.chatStartIng = true;
        Activity cxt = getCurrentActivity();
        ChatInfo info = new ChatInfo();
        // "group": true picks a group conversation; a missing or false flag gives a one-to-one
        // chat.
        if (map.hasKey("group") && map.getBoolean("group")) {
            info.setType(V2TIMConversation.V2TIM_GROUP);
        } else {
            info.setType(V2TIMConversation.V2TIM_C2C);
        }
        if (map.hasKey("id")) {
            info.setId(map.getString("id"));
        } else {
            info.setId("");
        }
        // The "positionId" spelling wins when both keys are present.
        if (map.hasKey("positionId")) {
            info.setPositionid(map.getInt("positionId"));
        } else if (map.hasKey("positionid")) {
            info.setPositionid(map.getInt("positionid"));
        }
        if (map.hasKey("positiontype")) {
            info.setPositiontype(map.getInt("positiontype"));
        }
        // The full request map travels to the chat screen and is kept in mExt.
        final HashMap ext = map.toHashMap();
        if (map.hasKey("isOnTop")) {
            info.setTopChat(map.getBoolean("isOnTop"));
        }
        if (map.hasKey("conversationID")) {
            info.setConversationId(map.getString("conversationID"));
        }
        //添加课程信息
        addCourse(info, map, "course");
        // Both helpers swallow their own errors, so a bad "course" or "yszf" entry only leaves
        // that part unset.
        addService(info, map, "yszf");
        // Must be assigned before isUserHR() below, which reads this shared field.
        ChatFactory.mChatInfo = info;
        // Looks the conversation up by peer id; no conversation means conversationExist is false,
        // and isMsgFromSelf is true only when the last message is our own.
        ConversationInfo conversationInfo = ConversationManagerUtils.getInstance().getConversation(info.getId());
        boolean isMsgFromSelf = false;
        if (conversationInfo != null && conversationInfo.getLastMessage() != null) {
            isMsgFromSelf = conversationInfo.getLastMessage().isSelf();
        }
        boolean conversationExist = true;
        if (conversationInfo == null) {
            conversationExist = false;
        }
        IMModule.mExt = ext;
        // The share hook is reinstalled on every launch; the launcher hook only for HR pairings.
        ChatFactory.setOnShareListener(listener);
        if (isUserHR()) {
            ChatFactory.setmOnLauncherListener(launcherListener);
        }
        final boolean finalConversationExist = conversationExist;
        final boolean finalIsMsgFromSelf = isMsgFromSelf;
        final List<Object> list = new ArrayList<>();
        // With both "picture" and "name" given, the screen opens at once and JavaScript gets
        // "true"; otherwise the profile is fetched and ChatStartCallback finishes the launch with
        // the same list, info, flags and callback.
        if (map.hasKey("picture") && map.hasKey("name")) {
            list.add(map.getString("picture"));
            info.setChatName(map.getString("name"));
            info.setIconUrlList(list);
            onPageStart();
            ChatFactory.chat(cxt, info, ext, ChatActivity.class, true, finalConversationExist, finalIsMsgFromSelf);
            callback.invoke("true");
        } else {
            ChatFactory.getUsersInfo(info.getId(), new ChatStartCallback(this, list, info, cxt, ext, finalConversationExist, finalIsMsgFromSelf, callback));
        }
    }

    /**
     * Logs an analytics event and page start, both keyed by ChatActivity's simple class name.
     */
    public void onPageStart() {
        String className = ChatActivity.class.getSimpleName();
        MobclickAgent.onEvent(getReactApplicationContext(), className);
        MobclickAgent.onPageStart(className);
    }

    /**
     * Copies the service fields into a YSZFServiceInfo; missing string keys become "" through
     * getNullString, and "id" is read as an int and turned to text, e.g. 42 gives "42". Any
     * exception skips setServiceInfo, and the unchanged info is returned.
     */
    public ChatInfo addService(ChatInfo info, ReadableMap map, String key) {
        if (map.hasKey(key)) {
            ReadableMap service = map.getMap(key);
            try {
                YSZFServiceInfo serviceInfo = new YSZFServiceInfo();
                serviceInfo.setType(getNullString(service, "type"));
                if (service.hasKey("id")) {
                    serviceInfo.setId(service.getInt("id") + "");
                }
                serviceInfo.setImg_url(getNullString(service, "img_url"));
                serviceInfo.setWeb_url(getNullString(service, "web_url"));
                serviceInfo.setUrl(getNullString(service, "url"));
                serviceInfo.setPrice(getNullString(service, "price"));
                serviceInfo.setTitle(getNullString(service, "title"));
                serviceInfo.setContent(getNullString(service, "content"));
                info.setServiceInfo(serviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * course_id, course_type, type, present_price, title, img and url are read without hasKey
     * checks, so a missing one throws before setCourseInfo and no course is attached; organ_id and
     * greet_content are optional and read only after the course is set.
     */
    public ChatInfo addCourse(ChatInfo info, ReadableMap map, String key) {
        if (map.hasKey(key)) {
            ReadableMap course = map.getMap(key);
            try {
                ClassInfo classInfo = new ClassInfo();
                int organId = course.getInt("course_id");
                int organType = course.getInt("course_type");
                classInfo.setType(course.getString("type"));
                classInfo.setCourse_type(organType);
                classInfo.setCourse_id(organId);
                classInfo.setPresent_price(course.getString("present_price"));
                classInfo.setTitle(course.getString("title"));
                classInfo.setImg(course.getString("img"));
                classInfo.setUrl(course.getString("url"));
                info.setCourseInfo(classInfo);
                if (course.hasKey("organ_id")) {
                    info.setOrgan_id(course.getInt("organ_id"));
                }
                if (course.hasKey("greet_content")) {
                    info.setGreet_content(course.getString("greet_content"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Closes the native page shown in SecondMainActivity, first sending a message for some scenes.
     * When a message is sent, the method returns and BackFinishCallback, holding the same activity
     * and false, is left to close it; every other path closes the page directly at the end.
     */
    @ReactMethod
    public void pop(String sceneStr, ReadableMap param) {
        Activity zx = SecondMainActivity.getCurrentActivity();
        final Activity cxt = getCurrentActivity();
        LogLog.e(TAG, cxt == null ? "" : cxt.getClass().getName());
        LogLog.e(TAG, param + "");
        if (sceneStr != null) {
            BackFinishCallback callback = new BackFinishCallback(this, zx, false);
            if ("invite".equals(sceneStr)) {
                if (param != null) {
                    HashMap<String, Object> map = param.toHashMap();
                    ChatFactory.sendResumeInviteMessage(gson, map, callback);
                    return;
                }
            } else if ("hr_webview".equals(sceneStr)) {
                if (param != null) {
                    Map map = param.toHashMap();
                    String type = null;
                    Map<String, Object> data = null;
                    try {
                        type = (String) map.get("type");
                        data = (Map<String, Object>) map.get("data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals("protocol", type)) {
                        if (data != null) {
                            int status = 0;
                            try {
                                status = Double.valueOf(data.get("status").toString()).intValue();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String action = "send";
                            switch (status) {
                                case 1:
                                    action = "acceptEdit";
                                    break;
                                case 5:
                                    action = "rejectEdit";
                                    break;
                            }
                            // Status 1 or 5 falls back to "send" when the cached resume info
                            // reports has_protocol 0; with no cached info the mapped action stays.
                            if (status == 1 || status == 5) {
                                HRResumeInfoBean.DataBean bean = ChatFactory.hrResumeInfo;
                                if (bean != null && bean.getHas_protocol() == 0) {
                                    action = "send";
                                }
                            }
                            ChatFactory.sendProtocolMessage(gson, action, data, callback);
                            return;
                        }
                    }
                }
            } else if ("webview".equals(sceneStr)) {
                if (param != null) {
                    Map map = param.toHashMap();
                    String type = null;
                    Map<String, Object> data = null;
                    try {
                        type = (String) map.get("type");
                        data = (Map<String, Object>) map.get("data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals("protocol", type)) {
                        if (data != null) {
                            int status = 0;
                            try {
                                status = Double.valueOf(data.get("status").toString()).intValue();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String action = "";
                            switch (status) {
                                case 2:
                                    action = "accept";
                                    break;
                                case 4:
                                    action = "edit";
                                    break;
                                case 7:
                                    action = "reject";
                                    break;
                            }
                            // An empty action sends nothing, and control falls through so the page
                            // is closed.
                            if (!TextUtils.isEmpty(action)) {
                                ChatFactory.sendProtocolMessage(gson, action, data, callback);
                                return;
                            }
                        }
                    }
                }
            } else if ("HRPersonInfoScene".equals(sceneStr)) {
            } else if ("PersonInfoScene".equals(sceneStr)) {
            } else if ("ComplaintAddScene".equals(sceneStr)) {
            } else if ("CommonManagerScene".equals(sceneStr)) {
            } else if ("ChatSettingScene".equals(sceneStr)) {
            } else if ("CommonAddScene".equals(sceneStr)) {
            }
        }
        // Reached when nothing was sent, including a null sceneStr, a null param and the scenes
        // with empty branches.
        onBackFinish(zx, false);
    }

    /**
     * Same close as pop() but with finish=true in the result, and no message is ever sent.
     */
    @ReactMethod
    public void popToRoot() {
        Activity zx = SecondMainActivity.getCurrentActivity();
        Activity cxt = getCurrentActivity();
        LogLog.e(TAG, cxt == null ? "" : cxt.getClass().getName());
        onBackFinish(zx, true);
    }

    /**
     * The JS callback is only stored here; the reply comes later, through the listener, once the
     * conversation list loads.
     */
    @ReactMethod
    public void getMsgList(int index, int size, final Callback callback) {
        this.userListenerCcallback = callback;
        ConversationManagerUtils.getInstance().getConversationList(index, size, true);
    }

    /**
     * Posts to the current activity's UI thread; with no current activity the runnable is dropped.
     */
    public void runOnUiThread(Runnable runnable) {
        if (getCurrentActivity() != null) {
            getCurrentActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Class and teacher lists always request the range 0 to 100 and keep their callback in a field
     * of their own.
     */
    @ReactMethod
    public void getClassMsgList(final Callback callback) {
        this.classListenerCcallback = callback;
        ConversationManagerUtils.getInstance().getConversationList(0, 100, true);
    }

    @ReactMethod
    public void getYSZFMsgList(final Callback callback) {
        this.teacherListenerCcallback = callback;
        ConversationManagerUtils.getInstance().getConversationList(0, 100, true);
    }

    /**
     * With a null activity nothing happens. Otherwise the hooks are reinstalled as in chat(), then
     * RESULT_OK is set with a "finish" extra before finish() so the opener can read whether to
     * close further.
     */
    public void onBackFinish(Activity zx, boolean isFinish) {
        if (zx != null) {
            LogLog.e(TAG, zx.getClass().getName());
            ChatFactory.setOnShareListener(listener);
            if (isUserHR()) {
                ChatFactory.setmOnLauncherListener(launcherListener);
            }
            Intent intent = new Intent();
            intent.putExtra("finish", isFinish);
            zx.setResult(Activity.RESULT_OK, intent);
            zx.finish();
        }
    }

    public void selfLogout() {
        emit(EMIT_LOGOUT, Arguments.createMap());
    }

    public void newMessageCustom(String jsonStr) {
        emitObj(EMIT_NEW_MESSAGE, jsonStr);
    }

    /**
     * Makes the one-to-one chat with "imId" current, then sends one message built from "data" by
     * "type": position, resume or interview invite. Any other type sends nothing, though the
     * current chat is still changed.
     */
    @ReactMethod
    public void sendMsg(ReadableMap map) {
        ReadableMap msg = map.getMap("data");
        String type = map.getString("type");
        ChatFactory.setCurrentChatInfo(V2TIMConversation.V2TIM_C2C, map.getString("imId"));
        if (TextUtils.equals("position", type)) {
            HashMap<String, Object> map1 = msg.toHashMap();
            LogLog.e(TAG, gson.toJson(map1));
            ChatFactory.sendMessage(MessageFactory.createPosition(map1), false, null);
        } else if (TextUtils.equals("resume", type)) {
            String qiniuId = null;
            Map<String, Object> map1 = msg.toHashMap();
            LogLog.e(TAG, gson.toJson(map1));
            ChatFactory.sendMessage(MessageFactory.createUserSend(map1), false, null);
            Map map2 = map1;
            try {
                qiniuId = (String) map1.get("qiniu_id");
                map2 = (Map) map1.get("video_resume");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Map finalMap2 = map2;
            // The video step runs only when "video_resume" is present; the preview callback adds
            // the result as "obj" and sends a second message.
            if (finalMap2 != null) {
                LogLog.e(TAG, gson.toJson(finalMap2));
                ChatLayoutUI.onPreviewVideo(qiniuId, (code, msg1, next) -> {
                    finalMap2.put("obj", next);
                    LogLog.e(TAG, gson.toJson(finalMap2));
                    ChatFactory.sendMessage(MessageFactory.createResumeVideoSend(finalMap2), false, null);
                });
            }
        } else if (TextUtils.equals("invite_interview", type)) {
            HashMap<String, Object> map1 = msg.toHashMap();
            LogLog.e(TAG, gson.toJson(map1));
            ChatFactory.sendMessage(MessageFactory.createInviteInterview(map1), false, null);
        }
    }

    /**
     * Also updates the cached ChatInfo so an open chat shows the new pinned state.
     */
    @ReactMethod
    public void msgTopMost(String conversationID, boolean mode) {
        if (ChatFactory.mChatInfo != null) {
            ChatFactory.mChatInfo.setTopChat(mode);
        }
        ConversationManagerUtils.getInstance().setConversationTop(conversationID, mode);
    }

    /**
     * The deletion event goes to JavaScript only when called from the chat settings scene;
     * afterwards the list is always reloaded from index 1.
     */
    @ReactMethod
    public void msgRemove(int positionInList, String conversationID, String go) {
        if (TextUtils.equals("ChatSettingScene", go)) {
            emit("EventEmitter_DeleteConversationForRN", conversationID);
        }
        ConversationManagerUtils.getInstance().getConversationList(1, 100, false);
    }

    @ReactMethod
    public void msgAsRead(int positionInList) {
        ConversationManagerUtils.getInstance().msgAsRead(positionInList);
    }

    /**
     * Calls the single user built by convertModel; a failure while building or starting rejects
     * the promise with the exception message.
     */
    @ReactMethod
    public void callVideo(ReadableMap map, Promise promise) {
        try {
            final UserModel userModel = convertModel(map);
            final List<UserModel> mModelList = new ArrayList<>();
            mModelList.add(userModel);
            TRTCVideoCallActivity.startCallSomePeople(getCurrentActivity(), mModelList, "");
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("callVideo", e.getMessage());
        }
    }

    @ReactMethod
    public void callAudio(ReadableMap map, Promise promise) {
        try {
            final UserModel userModel = convertModel(map);
            final List<UserModel> mModelList = new ArrayList<>();
            mModelList.add(userModel);
            TRTCAudioCallActivity.startCallSomePeople(getCurrentActivity(), mModelList, "");
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject("callAudio", e.getMessage());
        }
    }

    /**
     * Splits a comma-separated id string, e.g. "a,b" gives ["a", "b"]; an empty string gives one
     * empty id. mode true adds the ids to the blacklist, false removes them.
     */
    @ReactMethod
    public void setBlackList(String userIDs, boolean mode, Callback callback) {
        LogLog.e(TAG, "addToBlackList：" + userIDs);
        String[] ids = userIDs.split(",");
        List<String> list = new ArrayList<>();
        for (String i : ids) {
            list.add(i);
        }
        if (mode) {
            BlackListManager.getInstance().addToBlackList2(list, callback);
        } else {
            BlackListManager.getInstance().deleteFromBlackList2(list, callback);
        }
    }

    /**
     * Converts conversations into JS maps. Entries that are null or fail isHrOrUser are skipped.
     * type 1 needs company data and type 2 class-organ data, each looked up by id when the
     * conversation lacks it, and entries still without it are dropped. The list is copied first,
     * so the loop runs over a snapshot.
     */
    public WritableArray createList(List<ConversationInfo> list, int type) {
        WritableArray result = Arguments.createArray();
        if (list != null) {
            List<ConversationInfo> temp = new ArrayList<>(list);
            for (ConversationInfo info : temp) {
                if (info == null) {
                    continue;
                }
                if (!isHrOrUser(info.getId())) {
                    //判断是否需要过滤
                    continue;
                }
                UserExtraBean.DataBean bean = info.getDataBean();
                ClassOrganList.DataBean.ListBean listBean = info.getClassBean();
                if (bean == null && type == 1) {
                    bean = ConversationManagerUtils.getInstance().getDataById(info.getId());
                }
                if (listBean == null && type == 2) {
                    listBean = ConversationManagerUtils.getInstance().getClassDataById(info.getId());
                }
                // && binds tighter than ||, so this reads (bean missing for type 1) or (class data
                // missing for type 2).
                if (bean == null && type == 1 || listBean == null && type == 2) {
                    LogLog.e(TAG, info.getTitle() + info.getDraftText());
                    continue;
                }
                MessageInfo last = info.getLastMessage();
                WritableMap map = Arguments.createMap();
                // Company data wins when both beans are present; the last branch fills defaults
                // only for types other than 1 and 2.
                if (bean != null) {
                    map.putInt("status", bean.getCompany_resume_status());
                    map.putString("position_name", bean.getPosition_name());
                    map.putString("shortname", bean.getShortname());
                    map.putInt("type", bean.getType());
                    map.putInt("positionId", bean.getPosition_id());
                    map.putBoolean("is_reply", bean.getIs_reply() == 1);
                } else if (listBean != null) {
                    map.putInt("status", 0);
                    map.putString("organ_name", listBean.getOrgan_abbreviation());
                    map.putString("organ_id", listBean.getOrgan_id() + "");
                    map.putInt("type", 0);
                    map.putInt("positionId", 0);
                    map.putBoolean("is_reply", false);
                } else {
                    map.putInt("status", 0);
                    map.putString("position_name", "");
                    map.putString("shortname", "");
                    map.putInt("type", 0);
                    map.putInt("positionId", 0);
                    map.putBoolean("is_reply", false);
                }
                map.putString("userID", info.getId());
                map.putString("conversationID", info.getConversationId());
                // The timestamp is in seconds, so it is multiplied by 1000L for Date; e.g. 1000
                // becomes 1,000,000 ms, and the long literal avoids int overflow.
                map.putDouble("timestamp", info.getLastMessageTime());
                map.putString("time", DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000L), false));
                map.putBoolean("isOnTop", info.isTop());
                map.putInt("unreadCount", info.getUnRead());
                map.putString("title", info.getTitle());
                map.putString("draftText", info.getDraftText());
                map.putString("faceUrl", info.getIconUrlList().size() > 0 ? info.getIconUrlList().get(0).toString() : "");
                map.putString("subTitle", last != null && last.getExtra() != null ? last.getExtra().toString() : "");
                // readStatus is 0 for no message or a peer's last message, 1 for our own message
                // the peer has read, 2 for our own message not yet read.
                int status = 0;
                if (last != null && last.isSelf()) {
                    status = 1;
                    if (!last.isPeerRead()) {
                        status = 2;
                    }
                }
                map.putInt("readStatus", status);
                result.pushMap(map);
            }
        }
        return result;
    }

    /**
     * Keeps a conversation when its id prefix fits the login role, mirroring isUserHR(): an HR
     * login keeps "user_" ids, a user login keeps "hr_", "class_organ_teacher_" and "teacher_"
     * ids. Example: "hr_12" under a user login gives true; an empty or null id gives false.
     */
    public boolean isHrOrUser(String chatId) {
        LogLog.e(TAG, "isHrOrUser:" + chatId);
        if (!TextUtils.isEmpty(chatId)) {
            if (UserInfo.getInstance().isHrLogin() && chatId.startsWith("user_"))
                return true;
            if (UserInfo.getInstance().isUserLogin() && chatId.startsWith("hr_"))
                return true;
            if (UserInfo.getInstance().isUserLogin() && chatId.startsWith("class_organ_teacher_"))
                return true;
            if (UserInfo.getInstance().isUserLogin() && chatId.startsWith("teacher_"))
                return true;
        }
        return false;
    }

    /**
     * Shared Gson used for logging and passed to the ChatFactory message senders.
     */
    public Gson gson = new Gson();

    /**
     * Java picks the overload by static type: a WritableMap argument goes to the second method,
     * any other type to this one, which checks the base class context rather than the stored
     * field.
     */
    public void emit(String eventName, Object params) {
        if (getReactApplicationContext() != null) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    public void emit(String eventName, WritableMap params) {
        if (reactApplicationContext != null) {
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    /**
     * A distinct name, so String payloads such as the custom message JSON go through the stored
     * context.
     */
    public void emitObj(String eventName, Object params) {
        if (reactApplicationContext != null) {
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    /**
     * "im_id" is optional; inside "data", company_resume_id and group_id are read without checks,
     * so a missing key there throws to the caller, while position_id is optional. The signature
     * comes from the TUIKit config, and resume_id and userName are fixed to 0 and "".
     */
    public UserModel convertModel(ReadableMap info) {
        String userId = "";
        int company_resume_id = 0;
        int positionid = 0;
        String group_id = "";
        if (info.hasKey("im_id")) {
            userId = info.getString("im_id");
        }
        if (info.hasKey("data")) {
            ReadableMap data = info.getMap("data");
            company_resume_id = data.getInt("company_resume_id");
            if (data.hasKey("position_id")) {
                positionid = data.getInt("position_id");
            }
            group_id = data.getString("group_id");

        }
        UserModel userModel = new UserModel();
        userModel.userId = userId;
        userModel.userName = "";
        userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        userModel.resume_id = 0;
        userModel.company_resume_id = company_resume_id;
        userModel.positionid = positionid;
        userModel.group_id = group_id;
        return userModel;
    }

    /**
     * Gives "" for a null map or a missing key, so callers never get null for an absent field.
     */
    public String getNullString(ReadableMap map, String key) {
        if (map != null && map.hasKey(key)) {
            return map.getString(key);
        }
        return "";
    }

    /**
     * Text messages get a textElem with their text, image messages an empty imageElem, and other
     * kinds neither; "extra" always comes from the UI kit's MessageInfo for the message.
     */
    public WritableMap getMessageText(V2TIMMessage message) {
        WritableMap map = Arguments.createMap();
        if (message.getTextElem() != null) {
            WritableMap content = Arguments.createMap();
            content.putString("text", message.getTextElem().getText());
            map.putMap("textElem", content);
        } else if (message.getImageElem() != null) {
            map.putMap("imageElem", Arguments.createMap());
        }
        map.putString("extra", MessageInfoUtil.createMessageInfo(message).getExtra().toString());
        return map;
    }

}

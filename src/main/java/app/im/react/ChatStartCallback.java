/*
 * Finishes starting a chat once the user's profile has been fetched: it fills the ChatInfo with
 * the profile's name, avatar and organ_id, notifies the module that a page is starting, then opens
 * ChatActivity through ChatFactory. On failure it reports the error code to JavaScript, shows the
 * message as a toast and clears ChatFactory.chatStartIng.
 */
package app.im.react;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lanvinex.flyapp.tencent.im.chat.ChatActivity;
import com.lanvinex.flyapp.tencent.rn.IMModule;

import java.util.List;
import java.util.Map;

public class ChatStartCallback implements ProfileManager.GetUserInfoCallback {

    private final IMModule module;
    /**
     * Raw list passed in by the caller; the fetched avatar is appended to it and the same list
     * becomes the chat's icon list.
     */
    private final List avatarList;
    private final ChatInfo chatInfo;
    private final Activity activity;
    private final Map extras;
    private final boolean autoStart;
    private final boolean fromNotification;
    private final Callback callback;

    public ChatStartCallback(IMModule module, List avatarList, ChatInfo chatInfo, Activity activity, Map extras, boolean autoStart, boolean fromNotification, Callback callback) {
        this.module = module;
        this.avatarList = avatarList;
        this.chatInfo = chatInfo;
        this.activity = activity;
        this.extras = extras;
        this.autoStart = autoStart;
        this.fromNotification = fromNotification;
        this.callback = callback;
    }

    @Override
    public void onFailed(final int code, String error) {
        callback.invoke("" + code);
        ToastUtil.toastLongMessage(error);
        // Resetting this flag lets another chat start be attempted; the success path does not
        // touch it here.
        ChatFactory.chatStartIng = false;
    }

    @Override
    public void onSuccess(final UserModel userModel) {
        avatarList.add(userModel.userAvatar);
        chatInfo.setChatName(userModel.userName);
        chatInfo.setIconUrlList(avatarList);
        chatInfo.setOrgan_id(userModel.organ_id);

        module.onPageStart();
        ChatFactory.chat(activity, chatInfo, extras, ChatActivity.class, true, autoStart, fromNotification);

        // JavaScript gets the string "true" on success and the code as a string on failure, e.g.
        // code 7 arrives as "7".
        callback.invoke("true");
    }
}

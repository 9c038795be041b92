package app.shell.main.chat.push.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.tencent.im.chat.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An offline push notification opens the app with the message's "ext" JSON ({"entity": {sender, nickname,
 * chatType, content}}); this reads it and opens the chat with the sender.
 */
public class OfflineMessageHelper {

    public static OfflineMessageBean parse(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        String ext = extras == null ? null : extras.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(ext);
            JSONObject entity = json.optJSONObject("entity");
            if (entity == null) {
                entity = json;
            }
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.sender = entity.optString("sender");
            bean.nickname = entity.optString("nickname");
            bean.chatType = entity.optInt("chatType", bean.chatType);
            bean.content = entity.optString("content");
            return TextUtils.isEmpty(bean.sender) ? null : bean;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void redirect(OfflineMessageBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bean.chatType);
        chatInfo.setId(bean.sender);
        chatInfo.setChatName(TextUtils.isEmpty(bean.nickname) ? bean.sender : bean.nickname);
        Context context = MainApplication.getInstance();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

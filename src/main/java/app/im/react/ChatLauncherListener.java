/*
 * Opens SecondMainActivity when the chat UIKit asks to launch a chat, passing the ChatInfo,
 * request code and extras in the intent.
 */
package app.im.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.lanvinex.flyapp.tencent.activity.SecondMainActivity;
import com.lanvinex.flyapp.tencent.rn.IMModule;

public class ChatLauncherListener implements ChatFactory.OnLauncherListener {

    private final IMModule module;

    public ChatLauncherListener(IMModule module) {
        this.module = module;
    }

    @Override
    public void onLaunch(Activity activity, int requestCode, ChatInfo chatInfo, Bundle extras) {
        Intent intent = new Intent(activity, SecondMainActivity.class);
        intent.putExtra("content", chatInfo);
        intent.putExtra("content_type", requestCode);

        intent.putExtra("content_data", extras);

        // ChatInfo is also put in two static fields so other code can read it without the intent;
        // each later launch overwrites them.
        SecondMainActivity.chatInfo = chatInfo;
        ChatFactory.mChatInfo = chatInfo;
        // The result uses the fixed request code 100; the requestCode argument travels only as the
        // content_type extra.
        activity.startActivityForResult(intent, 100);
    }
}

/*
 * Settings-button handler for the chat screen. Each click is passed to the GrowingIO agent and
 * then calls onSetting on the fragment's chat layout. That layout is fetched through
 * ChatFragment's static accessor at click time.
 */
package app.chat.listeners;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanvinex.flyapp.tencent.im.chat.ChatFragment;

/**
 * 聊天界面 设置 点击监听
 */
public class ChatSettingClickListener implements View.OnClickListener {

    public final ChatFragment fragment;

    public ChatSettingClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ChatFragment.getChatLayout(fragment).onSetting();
    }
}

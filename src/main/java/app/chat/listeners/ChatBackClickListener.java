/*
 * Back-button handler for the chat screen: it hides the soft keyboard when the chat layout has an
 * input layout, then finishes the fragment's host activity.
 */
package app.chat.listeners;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanvinex.flyapp.tencent.im.chat.ChatFragment;

/**
 * 聊天界面 返回键
 */
public class ChatBackClickListener implements View.OnClickListener {

    public final ChatFragment fragment;

    public ChatBackClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // When there is no input layout the keyboard step is skipped and the activity is still
        // finished.
        if (ChatFragment.getChatLayout(fragment).getInputLayout() != null) {
            ChatFragment.getChatLayout(fragment).getInputLayout().hideSoftInput();
        }
        fragment.getActivity().finish();
    }
}

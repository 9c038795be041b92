/*
 * Handles the second custom input button. It matches the first one except for its toast text. Each
 * click shows a toast and, when the fragment has a chat layout, sends a JSON-serialized default
 * CustomMessageData as a custom message.
 */
package app.chat.custom;

import android.view.View;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lanvinex.flyapp.tencent.im.helper.ChatLayoutHelper;

public class CustomButtonTwoClickListener implements View.OnClickListener {

    public final ChatLayoutHelper.CustomInputFragment fragment;

    public CustomButtonTwoClickListener(ChatLayoutHelper.CustomInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        ToastUtil.toastShortMessage("自定义的按钮2");

        // The chat layout is looked up twice, once here and once to send, so a layout that
        // disappears in between is not guarded against.
        if (fragment.getChatLayout() != null) {

            CustomMessageData data = new CustomMessageData();

            Gson gson = new Gson();
            // The JSON string is the whole message body; a receiver has to parse it back into the
            // same field names to render it.
            MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(data));

            fragment.getChatLayout().sendMessage(info, false);
        }
    }
}

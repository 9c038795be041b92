/*
 * Sends a custom "protocol" message when clicked. It builds a CustomMessageData, sets its version
 * from TUIKitConstants and replaces its text and link. Then it serializes the data with Gson and
 * sends it through the chat layout passed to the constructor.
 */
package app.chat.custom;

import android.view.View;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.lanvinex.flyapp.tencent.im.helper.ChatLayoutHelper;

public class SendCustomMessageClickListener implements View.OnClickListener {

    public final ChatLayoutHelper helper;
    public final ChatLayout layout;

    public SendCustomMessageClickListener(ChatLayoutHelper helper, ChatLayout layout) {
        this.helper = helper;
        this.layout = layout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        Gson gson = new Gson();
        CustomMessageData data = new CustomMessageData();
        // Only version, text and link are overwritten; type keeps its default, so receivers handle
        // this message the same way as the button-sent ones and open the new link when it is
        // tapped.
        data.version = TUIKitConstants.version;
        data.text = "发送协议！";
        data.link = "https://m.sample-site.example";

        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(data));

        layout.sendMessage(info, false);
    }
}

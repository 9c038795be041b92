/*
 * Bridges instant-messaging events to the app. A forced logout makes the main activity show its
 * login-conflict prompt. Each incoming custom message is turned from raw bytes into text,
 * URL-decoded, and forwarded through IMModule.onNewMessageCustom.
 */
package app.main;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.tencent.rn.IMModule;

import java.net.URLDecoder;

public class ImEventListener extends IMEventListener {

    public final MainActivity mainActivity;

    public ImEventListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onForceOffline() {
        mainActivity.showLoginConflict();
    }

    @Override
    public void onNewMessage(V2TIMMessage msg) {
        // The base listener runs first, even for messages filtered out below.
        super.onNewMessage(msg);
        if (TUIKitUtils.ignoreNotification(msg)) {
            return;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem v2TIMCustomElem = msg.getCustomElem();
            // The payload bytes become text in the platform default charset before URL decoding.
            String gdata = new String(v2TIMCustomElem.getData());
            LogLog.e(MainActivity.tag, gdata);
            try {
                // For example, "a%20b+c" decodes to "a b c"; if decoding throws, the stack trace
                // is printed and the undecoded text is forwarded instead.
                gdata = URLDecoder.decode(gdata, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            IMModule.onNewMessageCustom(gdata);
        }
    }
}

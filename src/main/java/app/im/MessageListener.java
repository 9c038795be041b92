/*
 * Forwards every new IM message from the event listener to the shared MessageHandler singleton,
 * with no filtering or other work done here.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import app.im.util.MessageHandler;

public class MessageListener extends IMEventListener {
    public final Constants manager;

    public MessageListener(Constants manager) {
        this.manager = manager;
    }

    @Override
    public void onNewMessage(V2TIMMessage msg) {
        MessageHandler.getInstance().handle(msg);
    }
}

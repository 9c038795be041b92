/*
 * Callbacks for a barrage display: one takes a parsed TUIBarrageModel, the other raw custom
 * group-message fields.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

public interface ITUIBarrageDisplayView {
    void receiveBarrage(TUIBarrageModel model);

    void recevGropCustomMessage(String userID, String groupID, String data, String msgID);
}

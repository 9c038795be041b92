// Stand-in for TUIKit TUIBarrage's ITUIBarrageListener: the result of sending one barrage message.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

public interface ITUIBarrageListener {

    void onSuccess(int code, String msg, TUIBarrageModel model);

    void onFailed(int errCode, String errMsg);
}

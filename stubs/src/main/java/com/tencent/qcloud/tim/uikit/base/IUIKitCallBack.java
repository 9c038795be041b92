// Stand-in for TUIKit's IUIKitCallBack: result of a TUIKit call (login, logout, message send).
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}

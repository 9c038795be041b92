// Stand-in for TUICore's TUILogin: the logged-in IM user's nickname, and a callback told each time
// an IM login goes through (the in-process V2TIMManager stand-in).
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class TUILogin {
    static IUIKitCallBack loginCallback;

    static {
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                IUIKitCallBack callback = loginCallback;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    public static void setV2TIMCallback(IUIKitCallBack callback) {
        loginCallback = callback;
    }

    /**
     * The nickname of the logged-in user, or its user id when it has none; "" when nobody is
     * logged in.
     */
    public static String getNickName() {
        String userId = V2TIMManager.getInstance().getLoginUser();
        if (userId == null) {
            return "";
        }
        final String[] name = {userId};
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                if (!infos.isEmpty() && infos.get(0).getNickName() != null && !infos.get(0).getNickName().isEmpty()) {
                    name[0] = infos.get(0).getNickName();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return name[0];
    }
}

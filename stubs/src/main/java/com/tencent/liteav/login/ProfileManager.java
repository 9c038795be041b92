// Stand-in for the TRTC calling demo's ProfileManager: the profile of the user logged in to IM (the in-process
// V2TIMManager stand-in), and the callback types profile look-ups answer through.
package com.tencent.liteav.login;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

public class ProfileManager {

    private static final ProfileManager instance = new ProfileManager();

    public static ProfileManager getInstance() {
        return instance;
    }

    /**
     * The logged-in user; its userId is null when nobody is logged in.
     */
    public UserModel getUserModel() {
        UserModel model = new UserModel();
        model.userId = V2TIMManager.getInstance().getLoginUser();
        return model;
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }

    public interface GetUserInfoBatchCallback {
        void onSuccess(List<UserModel> models);

        void onFailed(int code, String msg);
    }
}

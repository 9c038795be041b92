/*
 * Login result handler registered by startPlayback. On success it enters the live room again for
 * the stored group id through LivePlayerHelper.enterLiveRoom, which adds another member listener
 * and makes a new entry request; errors are ignored.
 */
package app.liveroom.bridge;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public final class LoginCallback implements IUIKitCallBack {
    private final Context context;
    private final TUIPlayerView playerView;
    private final String groupId;
    private final LivePlayerListener playerListener;

    public LoginCallback(Context context, TUIPlayerView playerView, String groupId, LivePlayerListener playerListener) {
        this.context = context;
        this.playerView = playerView;
        this.groupId = groupId;
        this.playerListener = playerListener;
    }

    @Override
    public void onSuccess(Object data) {
        LivePlayerHelper.enterLiveRoom(context, playerView, groupId, playerListener);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
    }
}

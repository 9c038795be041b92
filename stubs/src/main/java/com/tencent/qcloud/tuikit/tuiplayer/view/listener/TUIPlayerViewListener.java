// Stand-in for TUIKit TUIPlayer's TUIPlayerViewListener: what a TUIPlayerView reports about its playback.
package com.tencent.qcloud.tuikit.tuiplayer.view.listener;

import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public interface TUIPlayerViewListener {

    enum TUIPlayerEvent {
        TUIPLAYER_EVENT_FAILED,
        TUIPLAYER_EVENT_URL_NOTSUPPORT,
        TUIPLAYER_EVENT_LINKMIC_START,
        TUIPLAYER_EVENT_LINKMIC_STOP,
    }

    void onPlayStarted(TUIPlayerView playerView, String groupId);

    void onPlayStoped(TUIPlayerView playerView, String groupId);

    void onPlayEvent(TUIPlayerView playerView, TUIPlayerEvent event, String message);

    void onPlayError(TUIPlayerView playerView, String groupId, int errorCode, String errorMsg);

    void onRejectJoinAnchorResponse(TUIPlayerView playerView, int reason);
}

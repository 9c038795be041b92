/*
 * Reacts to player view events by updating LivePlayerHelper's static flags and notifying the
 * owner. Link-mic start and stop set the link-mic flag, and a rejected join clears it. Play start
 * and stop hide the status view and set or clear the stopped flag. Errors, stops and a started
 * event go to the LivePlayerListener when one is set.
 */
package app.liveroom.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

public final class PlayerViewListener implements TUIPlayerViewListener {
    final TUIPlayerView playerView;
    final LivePlayerListener listener;

    public PlayerViewListener(TUIPlayerView playerView, LivePlayerListener listener) {
        this.playerView = playerView;
        this.listener = listener;
    }

    @Override
    public void onPlayError(TUIPlayerView playerView, String groupId, int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onPlayError(groupId, errorCode, errorMsg);
        }
    }

    @Override
    public void onPlayEvent(TUIPlayerView view, TUIPlayerEvent event, String message) {
        // Only these events are handled; any other event leaves the flags and the view unchanged.
        if (event == TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_START) {
            LivePlayerHelper.setLinkMicking(true);
        } else if (event == TUIPlayerEvent.TUIPLAYER_EVENT_LINKMIC_STOP) {
            LivePlayerHelper.setLinkMicking(false);
        } else if (event == TUIPlayerEvent.TUIPLAYER_EVENT_FAILED
                || event == TUIPlayerEvent.TUIPLAYER_EVENT_URL_NOTSUPPORT) {
            // A failure or an unsupported URL hides the status view but does not notify the owner;
            // owner notification comes through onPlayError.
            view.setStatus(false);
        }
    }

    @Override
    public void onPlayStarted(TUIPlayerView playerView, String groupId) {
        // This uses the stored view rather than the argument. startPlayback builds this listener
        // for the same view it attaches it to, so the two match.
        this.playerView.setStatus(false);
        LivePlayerHelper.setStopped(false);
        if (this.listener != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("status", "started");
            // The owner receives status set to started under the topLive event each time playback
            // starts, including after a stop.
            this.listener.sendEvent(playerView, "topLive", writableMap);
        }
    }

    @Override
    public void onPlayStoped(TUIPlayerView playerView, String groupId) {
        // The stopped flag stays true until the next onPlayStarted or startPlayback clears it.
        playerView.setStatus(false);
        LivePlayerHelper.setStopped(true);
        if (this.listener != null) {
            this.listener.onPlayStoped(groupId);
        }
    }

    @Override
    public void onRejectJoinAnchorResponse(TUIPlayerView view, int reason) {
        LivePlayerHelper.setLinkMicking(false);
    }
}

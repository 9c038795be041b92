/*
 * Contract for the player's owner: it forwards a named event for a view, and it receives playback
 * stops and errors by group id.
 */
package app.liveroom.bridge;

import com.facebook.react.bridge.WritableMap;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public interface LivePlayerListener {
    void sendEvent(TUIPlayerView playerView, String event, WritableMap eventData);

    void onPlayStoped(String groupId);

    void onPlayError(String groupId, int errorCode, String errorMsg);
}

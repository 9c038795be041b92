package app.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.lanvinex.flyapp.apk.BundleMudule;
import com.tencent.liteav.liveplay.VideoPlayActivity;

/**
 * Hands how long the course video was watched to JS as the onVideoPlayDuration event.
 */
public class PlayerEventEmitter implements VideoPlayActivity.OnPlayerEventListener {
    public final BundleMudule module;

    public PlayerEventEmitter(BundleMudule module) {
        this.module = module;
    }

    @Override
    public void onVideoPlayDuration(long duration) {
        WritableMap map = Arguments.createMap();
        map.putDouble("duration", duration);
        module.emitEvent(map);
    }
}

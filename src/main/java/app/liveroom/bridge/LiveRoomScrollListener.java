/*
 * Forwards RecyclerView scroll callbacks to JavaScript as topLiveScroll events on the player view,
 * with a method field naming which callback fired.
 */
package app.liveroom.bridge;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.lanvinex.flyapp.liveroom.LiveRoomViewManager;

import androidx.annotation.NonNull;

public class LiveRoomScrollListener extends RecyclerView.OnScrollListener {
    private final LiveRoomViewManager manager;
    private final TUIPlayerView playerView;

    public LiveRoomScrollListener(LiveRoomViewManager manager, TUIPlayerView playerView) {
        this.manager = manager;
        this.playerView = playerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // newState is passed through unchanged as the RecyclerView scroll state: 0 when idle, 1
        // while dragging and 2 while settling.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("method", "onScrollStateChanged");
        writableMap.putInt("newState", newState);
        this.manager.sendEvent(this.playerView, "topLiveScroll", writableMap);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are the pixel deltas of this scroll step; a positive dy means the list
        // scrolled down. One event is sent per callback, so a single fling produces many events.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("method", "onScrolled");
        writableMap.putInt("dx", dx);
        writableMap.putInt("dy", dy);
        this.manager.sendEvent(this.playerView, "topLiveScroll", writableMap);
    }
}

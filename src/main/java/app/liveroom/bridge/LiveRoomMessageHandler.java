/*
 * Handler callback that drives the live room's status loop through the manager. Message 2 shows
 * the loading state and schedules message 1 ten seconds later. Message 1 syncs the player status
 * with manager.status and fetches the details again, reconnecting when the status is 1. Message 3
 * tells JavaScript that the live has ended.
 */
package app.liveroom.bridge;

import android.os.Handler;
import android.os.Message;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.lanvinex.flyapp.liveroom.LiveRoomViewManager;

public class LiveRoomMessageHandler implements Handler.Callback {
    private final LiveRoomViewManager manager;

    public LiveRoomMessageHandler(LiveRoomViewManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // refresh the live status and reconnect while the room is live
            case 1:
                if (this.manager.tuiPlayerView != null) {
                    // setStatus follows manager.status before the refresh: 1 gives true, and any
                    // other value gives false.
                    if (this.manager.status == 1) {
                        this.manager.tuiPlayerView.setStatus(true);
                    } else {
                        this.manager.tuiPlayerView.setStatus(false);
                    }
                    this.manager.requestDetail(() -> {
                        // status is read again inside the callback after requestDetail has run,
                        // not reused from the check above.
                        if (LiveRoomMessageHandler.this.manager.status == 1) {
                            LiveRoomMessageHandler.this.manager.reConnect();
                        }
                    });
                }
                break;
            // show the loading state and schedule a status refresh
            case 2:
                if (this.manager.tuiPlayerView != null) {
                    this.manager.tuiPlayerView.setStatus(true);
                }
                // 10 * 1000 ms is ten seconds. Message 1 does not schedule itself again here, so
                // the loop repeats only when message 2 is sent again.
                this.manager.handler.sendEmptyMessageDelayed(1, 10 * 1000);
                break;
            // tell JS that the live has ended
            case 3:
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("status", "stoped");
                this.manager.sendEvent(this.manager.tuiPlayerView, "topLiveEnd", writableMap);
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}

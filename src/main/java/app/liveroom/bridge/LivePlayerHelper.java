/*
 * Holds process-wide static state for one live playback session: the stopped, link-mic and in-room
 * flags and the room id. It also provides the steps that start playback, enter and exit the room,
 * and drive the barrage view's login overlay. startPlayback resets the flags, starts the player,
 * enters the room and registers a login callback that enters again after a login. The room
 * callbacks and PlayerViewListener then update the flags. Because the state is static, only one
 * session is tracked at a time.
 */
package app.liveroom.bridge;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuibarrage.core.TUIBarrageExtension;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

import app.room.RoomServiceImpl;
import app.rn.modules.liveroom.room.callback.MemberChangeNotifier;

import java.lang.ref.WeakReference;

public class LivePlayerHelper {
    private static final String TAG = "PlayerFactory";
    public static final int MODE_PLAY = 1;
    public static final int MODE_PAUSE = 2;
    /**
     * These flags are shared by every player; they are written by startPlayback and by the
     * callbacks in this package.
     */
    private static boolean stopped;
    private static boolean linkMicking;
    private static boolean inRoom;
    private static String roomId;

    public static String getTag() {
        return TAG;
    }

    /**
     * Each setter returns the value passed in, so a call can also be used inline as a condition.
     */
    public static boolean setStopped(boolean stopped) {
        LivePlayerHelper.stopped = stopped;
        return stopped;
    }

    public static boolean setLinkMicking(boolean linkMicking) {
        LivePlayerHelper.linkMicking = linkMicking;
        return linkMicking;
    }

    public static boolean isStopped() {
        return stopped;
    }

    public static boolean isInRoom() {
        return inRoom;
    }

    public static boolean isLinkMicking() {
        return linkMicking;
    }

    public static boolean setInRoom(boolean inRoom) {
        LivePlayerHelper.inRoom = inRoom;
        return inRoom;
    }

    /**
     * Pauses video and audio without stopping the stream, then asks the room service to exit.
     * inRoom is cleared only when PauseExitRoomCallback receives code 0. Unlike exitLiveRoom, this
     * sends the exit even when inRoom is false.
     */
    public static void pauseAndExitRoom(Context context, TUIPlayerView playerView, String id) {
        if (playerView != null) {
            playerView.pauseVideo();
            playerView.pauseAudio();
        }
        RoomServiceImpl.getInstance(context).exitRoom(id, new PauseExitRoomCallback(id));
    }

    public static void initBarrageDisplay() {
        // A missing map entry skips the call. Any exception raised while casting or calling is
        // printed and swallowed, so a barrage problem does not stop the caller.
        WeakReference<Object> control = TUIBarrageExtension.map.get("TUIBarrageDisplayView");
        if (control != null) {
            try {
                TUIBarrageDisplayView view = (TUIBarrageDisplayView) control.get();
                view.initFirst();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops playback outright, unlike pauseAndExitRoom, then exits the room with
     * StopExitRoomCallback.
     */
    public static void stopAndExitRoom(Context context, TUIPlayerView playerView, String id) {
        if (playerView != null) {
            playerView.stopPlay();
        }
        RoomServiceImpl.getInstance(context).exitRoom(id, new StopExitRoomCallback(id));
    }

    /**
     * playerView must be non-null here, unlike in the pause and stop helpers.
     */
    public static void startPlayback(Context context, TUIPlayerView playerView, String id, String url, LivePlayerListener playerListener, int playerMode) {
        // All flags are reset for the new session; inRoom becomes true only once EnterRoomCallback
        // receives code 0.
        stopped = false;
        linkMicking = false;
        inRoom = false;
        roomId = id;
        playerView.setGroupID(id);
        playerView.setStatus(true);
        playerView.startPlay(url, false, playerMode);
        playerView.pauseAudio();
        playerView.setTUIPlayerViewListener(new PlayerViewListener(playerView, playerListener));
        playerView.resumeVideo();
        playerView.resumeAudio();
        enterLiveRoom(context, playerView, id, playerListener);
        // LoginCallback calls enterLiveRoom again whenever its onSuccess fires, for example after
        // the retry login flow.
        TUILogin.setV2TIMCallback(new LoginCallback(context, playerView, id, playerListener));
    }

    public static void clearBarrageLoginView() {
        WeakReference<Object> control = TUIBarrageExtension.map.get("TUIBarrageDisplayView");
        if (control != null) {
            try {
                TUIBarrageDisplayView view = (TUIBarrageDisplayView) control.get();
                view.clearLoginView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void enterLiveRoom(Context context, TUIPlayerView playerView, String id, LivePlayerListener playerListener) {
        // Each call adds a new MemberChangeListener to the shared notifier, so repeated entries
        // register more listeners for the same player.
        MemberChangeNotifier.getInstance().addMemberChangeListener(new MemberChangeListener(playerView));
        RoomServiceImpl.getInstance(context)
                .enterRoom(id, "mlvb-show-live", new EnterRoomCallback(id, playerView, playerListener));
    }

    public static void addBarrageLoginView(View.OnClickListener retryListener) {
        WeakReference<Object> control = TUIBarrageExtension.map.get("TUIBarrageDisplayView");
        if (control != null) {
            try {
                TUIBarrageDisplayView view = (TUIBarrageDisplayView) control.get();
                view.addLoginView(retryListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void exitLiveRoom(Context context, String id) {
        // The exit request is skipped unless an earlier entry succeeded; ExitLiveRoomCallback
        // clears the flag when the exit succeeds.
        if (!inRoom) {
            return;
        }
        RoomServiceImpl.getInstance(context)
                .exitRoom(id, new ExitLiveRoomCallback(id));
    }
}

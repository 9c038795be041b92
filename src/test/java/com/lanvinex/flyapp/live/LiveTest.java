package com.lanvinex.flyapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.launch.RnHost;
import com.lanvinex.flyapp.livemessage.LiveMessageViewManager;
import com.lanvinex.flyapp.livemessage.TUIGiftHeartLayoutManager;
import com.lanvinex.flyapp.liveroom.LiveRoomViewManager;
import com.lanvinex.flyapp.liveroom.ShowLiveAudienceActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.liveplay.VideoPlayActivity;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuigift.view.like.TUIGiftHeartLayout;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.liveroom.bridge.LivePlayerHelper;
import server.BackendServer;

/** The live room, the audience screen, barrage and hearts, the course player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    static final BackendServer SERVER = Backend.start();

    /** Runs in the sandbox before the first application is made, so that one too talks to the stand-in. */
    @BeforeClass
    public static void serverBeforeTheApplication() {
    }

    @Test
    public void c1InlineLiveRoomPlaysTalksAndEnds() throws Exception {
        V2TIMManager.getInstance().logout(null); // another test may have left someone logged in to IM
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RnHost js = new RnHost().listen();
        LiveRoomViewManager manager = (LiveRoomViewManager) viewManager("ZXTXLiveRoom");
        TUIPlayerView player = mount(main, manager.createViewInstance(themed(main)));
        manager.setLiveId(player, "88");
        waitFor(() -> events(js, "topLive").size() > 0);
        assertEquals("started", events(js, "topLive").get(0).getString("status"));
        assertTrue(texts(player).contains("登录")); // not in IM yet: the barrage asks for a login

        V2TIMManager.getInstance().login("user_1001", "sig", null);
        idle();
        assertFalse(texts(player).contains("登录"));
        // The entry notice names the member (its IM nickname once another test has set one).
        assertTrue(texts(player).toString().contains("加入了直播间"));

        js.call("ZXTXLiveRoom", "sendBarrage", "[\"老师好\"]");
        assertEquals("老师好", ((ReadableMap) js.resolved).getString("message"));
        TUIBarrageDisplayView barrage = find(player, TUIBarrageDisplayView.class);
        barrage.recevGropCustomMessage("user_2001", "flyapp_live_88",
                "{\"description\":\"recommendedCourse\",\"data\":{\"course_id\":5},\"extension\":{\"username\":\"李老师\"}}", "m1");
        idle();
        RecyclerView list = find(barrage, RecyclerView.class);
        list.getChildAt(list.getChildCount() - 1).performClick();
        ReadableMap click = events(js, "topLiveClick").get(0);
        assertEquals("recommendedCourse", click.getString("type"));
        assertEquals("{\"course_id\":5}", click.getString("course"));
        list.smoothScrollBy(0, 300);
        idle();
        assertTrue(events(js, "topLiveScroll").size() > 0);

        synchronized (SERVER.getStore()) {
            SERVER.getStore().lives.get("88").put("status", 2); // the anchor ends the live
        }
        player.stopPlay();
        waitFor(() -> events(js, "topLiveEnd").size() > 0);
        assertEquals("stoped", events(js, "topLiveEnd").get(0).getString("status"));
    }

    @Test
    public void c2PlayLiveOpensTheAudienceScreenThatAsksBeforeLeavingALinkMic() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new RnHost().call("ZXRNManager", "playLive", "[{\"uri\":\"webrtc://live.example/live/live88\",\"roomId\":\"flyapp_live_88\",\"ownerId\":\"teacher_31\"}]");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowLiveAudienceActivity.class.getName(), started.getComponent().getClassName());
        ShowLiveAudienceActivity screen = Robolectric.buildActivity(ShowLiveAudienceActivity.class, started).setup().get();
        idle();
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("flyapp_live_88", screen.groupId);
        assertFalse(LivePlayerHelper.isStopped());
        screen.onBackPressed(); // still playing: back does nothing
        assertFalse(screen.isFinishing());

        LivePlayerHelper.setLinkMicking(true);
        screen.onBackPressed();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("当前正在连麦，是否退出直播间？"));
        dialog.findViewById(com.lanvinex.flyapp.R.id.btn_negative).performClick(); // 再等等
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.lanvinex.flyapp.R.id.btn_positive).performClick(); // 确定
        assertTrue(screen.isFinishing());
    }

    /** A live card in a chat opens the screen by LiveId: the stream comes from the live's detail. */
    @Test
    public void c2LiveIdPlaysTheStreamOfTheDetail() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent().putExtra("LiveId", "88");
        ShowLiveAudienceActivity screen = Robolectric.buildActivity(ShowLiveAudienceActivity.class, intent).setup().get();
        waitFor(() -> "flyapp_live_88".equals(screen.groupId) && !LivePlayerHelper.isStopped());
        assertEquals("webrtc://live.example/live/live88", screen.playUrl);
    }

    @Test
    public void c3LiveMessageListPagesTheGroupHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RnHost js = new RnHost().listen();
        LiveMessageViewManager manager = (LiveMessageViewManager) viewManager("ZXTXLiveMessage");
        TUIBarrageDisplayView list = mount(main, manager.createViewInstance(themed(main)));
        manager.setGroupId(list, "flyapp_live_88");
        waitFor(() -> list.getItemCount() == 10);
        RecyclerView rows = find(list, RecyclerView.class);
        rows.scrollToPosition(9);
        idle();
        rows.smoothScrollBy(0, 50); // comes to rest on the last row: the next page loads
        waitFor(() -> list.getItemCount() == 12);
        assertTrue(String.join(" ", texts(list)).contains("第12条提问"));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(MotionEvent.ACTION_DOWN, events(js, "topLiveTouch").get(0).getInt("action"));
    }

    @Test
    public void c4HeartLayoutLaunchFloatsAHeart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TUIGiftHeartLayoutManager manager = (TUIGiftHeartLayoutManager) viewManager("HeartLayout");
        TUIGiftHeartLayout hearts = mount(main, manager.createViewInstance(themed(main)));
        manager.receiveCommand(hearts, manager.getCommandsMap().get("launch"), null);
        assertEquals("[\u2665]", texts(hearts).toString());
    }

    @Test
    public void c6CoursePlayerStopsAtTheTrialAndReportsTheWatchedTime() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RnHost js = new RnHost().listen();
        js.call("ZXRNManager", "playVideo", "[{\"uri\":\"https://video.example/course/5.mp4\",\"pilotTime\":30}]");
        assertTrue(js.log.toString(), js.log.contains("RESOLVE null")); // JS awaiting the call goes on
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup();
        assertTrue(texts(player.get().getWindow().getDecorView()).contains("可试看30s，购买课程观看完整视频"));
        android.widget.VideoView video = find(player.get().getWindow().getDecorView(), android.widget.VideoView.class);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        video.seekTo(45_000); // the viewer drags past the trial
        idle();
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
        player.pause().stop().destroy();
        assertTrue(js.log.toString(), js.log.toString().contains("onVideoPlayDuration"));
        Object[] event = js.events.get(js.events.size() - 1);
        assertEquals(30.0, ((ReadableMap) event[1]).getDouble("duration"), 0);
    }

    // ---- helpers: what React Native's UIManager does for a JS component, and waiting on the main looper ----

    static ViewManager viewManager(String name) {
        for (ViewManager m : RnHost.manager().getViewManagers()) {
            if (m.getName().equals(name)) return m;
        }
        throw new AssertionError("no view manager " + name);
    }

    static ThemedReactContext themed(Activity activity) {
        return new ThemedReactContext((ReactApplicationContext) RnHost.manager().getCurrentReactContext(), activity);
    }

    static int nextTag = 11;

    static <T extends View> T mount(Activity activity, T view) {
        view.setId(nextTag += 10);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        idle();
        return view;
    }

    static List<ReadableMap> events(RnHost js, String name) {
        List<ReadableMap> out = new ArrayList<>();
        for (Object[] e : new ArrayList<>(js.events)) {
            if (e.length == 3 && name.equals(e[1])) out.add((ReadableMap) e[2]);
        }
        return out;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(SERVER.getStore().log.toString(), condition.getAsBoolean());
    }
}

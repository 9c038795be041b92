package com.lanvinex.flyapp.liveroom;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.userbean.LiveDetailBean;
import com.tencent.qcloud.tuikit.tuibarrage.core.TUIBarrageExtension;
import com.tencent.qcloud.tuikit.tuibarrage.view.BitmapCacheUtils;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

import app.liveroom.bridge.BarragePromiseListener;
import app.liveroom.bridge.BitmapCacheListener;
import app.liveroom.bridge.LivePlayerHelper;
import app.liveroom.bridge.LivePlayerListener;
import app.liveroom.bridge.LiveRoomCardClickListener;
import app.liveroom.bridge.LiveRoomMessageHandler;
import app.liveroom.bridge.LiveRoomScrollListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The live room as the React Native view "ZXTXLiveRoom": the player with its barrage list. Setting the liveId prop
 * loads the live detail and, while the live is on (status 1), plays its stream and enters its room. When playback
 * stops, the detail is read again: a live still on is retried after 10 s, an ended one sends topLiveEnd. JS sends
 * barrage with sendBarrage, whose promise settles with the send result.
 */
public class LiveRoomViewManager extends SimpleViewManager<TUIPlayerView> implements LivePlayerListener, LifecycleEventListener {
    public static final String REACT_CLASS = "ZXTXLiveRoom";
    private static final String TAG = "ZXTXLiveRoom";

    public ReactContext mContext;
    public Gson gson = new Gson();
    public Handler handler;
    public TUIPlayerView tuiPlayerView;
    /**
     * Live status from the last detail; 1 while the live is on.
     */
    public int status;
    public String liveId;
    public String groupId = "";
    public String playUrl = "";

    public LiveRoomViewManager(ReactApplicationContext context) {
        mContext = context;
        handler = new Handler(Looper.getMainLooper(), new LiveRoomMessageHandler(this));
        BitmapCacheUtils.setListener(new BitmapCacheListener(this));
        context.addLifecycleEventListener(this);
    }

    @Nonnull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public TUIPlayerView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        TUIPlayerView view = new TUIPlayerView(reactContext);
        tuiPlayerView = view;
        LivePlayerHelper.initBarrageDisplay();
        TUIBarrageDisplayView barrageView = getBarrageView();
        if (barrageView != null) {
            barrageView.setOnCardClickListener(new LiveRoomCardClickListener(this, view));
            barrageView.addOnScrollListener(new LiveRoomScrollListener(this, view));
        }
        return view;
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Map<String, Object> events = new HashMap<>();
        events.put("topLive", MapBuilder.of("registrationName", "onLive"));
        events.put("topLiveClick", MapBuilder.of("registrationName", "onLiveClick"));
        events.put("topLiveMessage", MapBuilder.of("registrationName", "onLiveMessage"));
        events.put("topLiveScroll", MapBuilder.of("registrationName", "onLiveScroll"));
        events.put("topLiveEnd", MapBuilder.of("registrationName", "onLiveEnd"));
        events.put("topLiveLogin", MapBuilder.of("registrationName", "onLiveLogin"));
        return events;
    }

    @ReactProp(name = "liveId")
    public void setLiveId(TUIPlayerView view, String value) {
        liveId = value;
        handler.removeCallbacksAndMessages(null);
        requestDetail(() -> {
            if (status == 1) {
                reConnect();
            }
        });
    }

    @ReactMethod
    public void sendBarrage(String message, Promise promise) {
        TUIBarrageDisplayView barrageView = getBarrageView();
        if (barrageView == null) {
            promise.reject("-1", "no live room");
            return;
        }
        barrageView.sendBarrage(message, new BarragePromiseListener(this, promise));
    }

    /**
     * Reads the live detail into status, groupId and playUrl, then runs onLoaded on the main thread. A failed request
     * keeps the values read before.
     */
    public void requestDetail(Runnable onLoaded) {
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        UserRequest.get_meeting_meeting_live(liveId, (code, msg, bean) -> {
            if (bean != null && bean.getData() != null) {
                LiveDetailBean.DataBean data = bean.getData();
                status = data.getStatus();
                groupId = data.getGroup_id();
                if (data.getStream_info() != null) {
                    playUrl = data.getStream_info().getPull_url_webrtc();
                }
            } else {
                LogLog.e(TAG, "live detail " + code + ":" + msg);
            }
            handler.post(onLoaded);
        });
    }

    public void reConnect() {
        if (tuiPlayerView == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        LivePlayerHelper.startPlayback(mContext, tuiPlayerView, groupId, playUrl, this, LivePlayerHelper.MODE_PLAY);
    }

    @Override
    public void sendEvent(TUIPlayerView view, String eventName, WritableMap params) {
        LogLog.e(TAG, eventName + ":" + params);
        if (view != null && mContext != null) {
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), eventName, params);
        }
    }

    @Override
    public void onPlayStoped(String groupId) {
        if (tuiPlayerView == null) {
            return;
        }
        requestDetail(() -> handler.sendEmptyMessage(status == 1 ? 2 : 3));
    }

    @Override
    public void onPlayError(String groupId, int errorCode, String errorMsg) {
        LogLog.e(TAG, "play error " + groupId + " " + errorCode + ":" + errorMsg);
    }

    @Override
    public void onHostResume() {
        if (tuiPlayerView != null && status == 1 && !LivePlayerHelper.isInRoom()) {
            reConnect();
        }
    }

    @Override
    public void onHostPause() {
        if (tuiPlayerView != null && !TextUtils.isEmpty(groupId)) {
            LivePlayerHelper.pauseAndExitRoom(mContext, tuiPlayerView, groupId);
        }
    }

    @Override
    public void onHostDestroy() {
        TUIPlayerView view = tuiPlayerView;
        tuiPlayerView = null;
        handler.removeCallbacksAndMessages(null);
        if (view != null) {
            LivePlayerHelper.stopAndExitRoom(mContext, view, groupId);
        }
    }

    private TUIBarrageDisplayView getBarrageView() {
        WeakReference<Object> control = TUIBarrageExtension.map.get("TUIBarrageDisplayView");
        return control == null ? null : (TUIBarrageDisplayView) control.get();
    }
}

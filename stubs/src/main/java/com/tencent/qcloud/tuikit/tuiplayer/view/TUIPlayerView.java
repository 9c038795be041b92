// Stand-in for TUIKit TUIPlayer's TUIPlayerView: the live player view of one live group, with the group's barrage list
// and a line for entry notices. No stream engine runs here: a pull URL of a live scheme (webrtc, rtmp, trtc, http or
// https) counts as playing, which the view reports as started; any other URL is reported as not supported, an error
// and a stop. stopPlay reports the stop. Reports go to the TUIPlayerViewListener on the main thread.
package com.tencent.qcloud.tuikit.tuiplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

import java.util.ArrayList;
import java.util.List;

public class TUIPlayerView extends FrameLayout {

    private static final int MODE_PAUSE = 2;
    private static final String[] LIVE_SCHEMES = {"webrtc://", "rtmp://", "trtc://", "http://", "https://"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView statusView;
    private final TextView enterView;
    private final TUIBarrageDisplayView barrageView;
    private final List<String> enterMessages = new ArrayList<>();
    private TUIPlayerViewListener listener;
    private String groupId = "";
    private String url;
    private boolean playing;
    private boolean videoPaused;
    private boolean audioPaused;

    public TUIPlayerView(Context context) {
        this(context, null);
    }

    public TUIPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        barrageView = new TUIBarrageDisplayView(context, groupId);
        addView(barrageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        enterView = new TextView(context);
        enterView.setTextColor(Color.WHITE);
        addView(enterView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setText("加载中...");
        statusView.setVisibility(View.GONE);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTUIPlayerViewListener(TUIPlayerViewListener listener) {
        this.listener = listener;
    }

    public void setGroupID(String groupId) {
        this.groupId = groupId;
        barrageView.setGroupId(groupId);
    }

    /**
     * true shows the loading state, false hides it.
     */
    public void setStatus(boolean loading) {
        statusView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts pulling url; in mode 2 the video starts paused. Whether the pull goes through a CDN makes no difference
     * here.
     */
    public void startPlay(String url, boolean useCdn, int mode) {
        this.url = url;
        videoPaused = mode == MODE_PAUSE;
        if (!isLiveUrl(url)) {
            playing = false;
            final String id = groupId;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPlayEvent(TUIPlayerView.this, TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_URL_NOTSUPPORT, "url not supported: " + TUIPlayerView.this.url);
                        listener.onPlayError(TUIPlayerView.this, id, -1, "url not supported");
                        listener.onPlayStoped(TUIPlayerView.this, id);
                    }
                }
            });
            return;
        }
        playing = true;
        final String id = groupId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && listener != null) {
                    listener.onPlayStarted(TUIPlayerView.this, id);
                }
            }
        });
    }

    public void stopPlay() {
        if (!playing) {
            return;
        }
        playing = false;
        if (listener != null) {
            listener.onPlayStoped(this, groupId);
        }
    }

    public void pauseVideo() {
        videoPaused = true;
    }

    public void resumeVideo() {
        videoPaused = false;
    }

    public void pauseAudio() {
        audioPaused = true;
    }

    public void resumeAudio() {
        audioPaused = false;
    }

    /**
     * Keeps the entry notices and shows the latest.
     */
    public void pushEnter(List<String> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        enterMessages.addAll(messages);
        enterView.setText(enterMessages.get(enterMessages.size() - 1));
    }

    private static boolean isLiveUrl(String url) {
        if (url == null) {
            return false;
        }
        for (String scheme : LIVE_SCHEMES) {
            if (url.startsWith(scheme) && url.length() > scheme.length()) {
                return true;
            }
        }
        return false;
    }
}

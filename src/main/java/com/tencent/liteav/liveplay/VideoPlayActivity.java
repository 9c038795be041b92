/*
 * Full-screen course video player. A positive pilotTime is the trial length in seconds: the trial notice (tipStr)
 * shows over the video, and playback stops for good once the position reaches the trial time. When the screen
 * closes, the listener given to start gets onVideoPlayDuration with the seconds of video watched (the furthest
 * position reached).
 */
package com.tencent.liteav.liveplay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class VideoPlayActivity extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TIP = "tipStr";
    public static final String EXTRA_PILOT_TIME = "pilotTime";
    private static final long CHECK_INTERVAL = 500;

    /**
     * The listener of the player on screen; only one player shows at a time.
     */
    private static OnPlayerEventListener playerListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayerEventListener listener;
    private VideoView videoView;
    private TextView tipView;
    private long pilotTime;
    private int maxPosition;
    private boolean trialOver;
    private boolean reported;

    private final Runnable positionCheck = new Runnable() {
        @Override
        public void run() {
            checkPosition();
            if (!trialOver) {
                handler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public static void start(Activity activity, String url, String tipStr, long pilotTime, OnPlayerEventListener listener) {
        playerListener = listener;
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TIP, tipStr);
        intent.putExtra(EXTRA_PILOT_TIME, pilotTime);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        listener = playerListener;
        playerListener = null;
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        String tipStr = intent.getStringExtra(EXTRA_TIP);
        pilotTime = intent.getLongExtra(EXTRA_PILOT_TIME, -1);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tipView = new TextView(this);
        tipView.setTextColor(Color.WHITE);
        tipView.setText(tipStr);
        tipView.setVisibility(TextUtils.isEmpty(tipStr) ? View.GONE : View.VISIBLE);
        root.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        videoView.setMediaController(new MediaController(this));
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
        handler.postDelayed(positionCheck, CHECK_INTERVAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!trialOver) {
            checkPosition();
            videoView.pause();
        }
    }

    @Override
    public void finish() {
        reportDuration();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(positionCheck);
        reportDuration();
        videoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * Records the furthest position and, with a trial, stops playback at the trial time.
     */
    private void checkPosition() {
        if (trialOver) {
            return;
        }
        int position = videoView.getCurrentPosition();
        if (pilotTime > 0 && position >= pilotTime * 1000) {
            maxPosition = (int) (pilotTime * 1000);
            trialOver = true;
            videoView.stopPlayback();
            videoView.setMediaController(null);
            tipView.setVisibility(View.VISIBLE);
            return;
        }
        if (position > maxPosition) {
            maxPosition = position;
        }
    }

    private void reportDuration() {
        if (reported) {
            return;
        }
        reported = true;
        checkPosition();
        if (listener != null) {
            listener.onVideoPlayDuration(maxPosition / 1000);
        }
    }

    public interface OnPlayerEventListener {
        /**
         * Seconds of video watched, reported once when the player closes.
         */
        void onVideoPlayDuration(long duration);
    }
}

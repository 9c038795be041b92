/*
 * Plays one video in a NiceVideoPlayer on a full-screen, title-less screen, using the cover image
 * path, video Uri, title, cover size and an optional remote video id from the launching Intent.
 * init first sizes the player view to the cover dimensions, and that first updateVideo call also
 * builds and attaches the controller. When a remote id is present, getVideoWidthHeight fetches
 * stream info in the background and stores the real video size. If playback is already running
 * when that info arrives, the view is resized on the UI thread. After that, the controller's
 * play-state listener switches the view between cover size and video size, and onStop releases the
 * player through the shared NiceVideoPlayerManager.
 */
package com.tencent.qcloud.tim.uikit.component.video;

import android.support.v7.app.AppCompatActivity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.network.OnCallBack;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.userbean.QiniuVideoInfoBean;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import com.bumptech.glide.Glide;

import java.util.List;

public class NewVideoViewActivity extends AppCompatActivity {
    public static final String TAG = NewVideoViewActivity.class.getSimpleName();
    /**
     * Real video dimensions, which stay 0 until the remote stream info arrives; rotated streams
     * are stored with width and height swapped.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Cover image dimensions from the Intent, defaulting to 0 when the extras are absent.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    /**
     * Built once by setControler and null before the first updateVideo call.
     */
    public TxVideoPlayerController controller;
    public String imagePath;
    public NiceVideoPlayer mNiceVideoPlayer;
    public String videoName;

    /**
     * Must run after setContentView, because it looks up the player view from the inflated layout.
     */
    private void init() {
        imagePath=getIntent().getStringExtra("camera_image_path");
        Uri uri=getIntent().getParcelableExtra("camera_video_path");
        videoName=getIntent().getStringExtra("video_name");
        String qiniuVideoId=getIntent().getStringExtra("camera_video_qiniu_id");
        imageWidth=getIntent().getIntExtra("image_width", 0);
        imageHeight=getIntent().getIntExtra("image_height", 0);
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(222);
        LogLog.e(TAG, null == uri ? "" : uri.toString());
        // A missing Uri is passed to the player as an empty source string rather than null.
        mNiceVideoPlayer.setUp(null == uri ? "" : uri.toString(), null);
        // This first call, with the cover size, is what creates and attaches the controller, so
        // the player gets one even when no remote id is given.
        updateVideo(imageWidth, imageHeight);
        if (!TextUtils.isEmpty(qiniuVideoId)) {
            // Asynchronous: the real size only arrives later, through the callback.
            getVideoWidthHeight(qiniuVideoId);
        }
    }

    /**
     * Only the first call does anything, so later calls with other sizes change neither the
     * controller nor the Glide override size used for the cover image.
     */
    private void setControler(int width, int height) {
        if (controller == null) {
            controller = new TxVideoPlayerController(this);
            controller.setTitle(videoName);
            controller.setLenght(98000);
            controller.setOnPlayListner(new NiceVideoPlayerController.OnPlayListener() {
                @Override
                public void onPlayStateChanged(int playState, int playMode) {
                    // Other play modes are ignored. In mode 10, state 7 resizes to the cover size
                    // and every other state resizes to the video size. If the video size is still
                    // 0×0, updateVideoView returns early and the view keeps its current size.
                    if (playMode == 10) {
                        if (playState == 7) {
                            updateVideo(imageWidth, imageHeight);
                        } else {
                            updateVideo(videoWidth, videoHeight);
                        }
                    }
                }
            });
            mNiceVideoPlayer.setController(controller);
            Glide.with(this).asBitmap().load(imagePath).placeholder(R.drawable.wait_background).override(width, height)
                    .into(controller.imageView());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tiny_window_play);
        init();
    }

    @Override
    public void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player manager reports that it handled the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    private void updateVideoView(View videoview, int mWidth, int mHeight) {
        LogLog.e(TAG, "updateVideoView videoWidth: " + mWidth + " videoHeight: " + mHeight);
        // The call is skipped only when both sides are non-positive; a single zero side is still
        // passed to scaledSize.
        if (mWidth <= 0 && mHeight <= 0) {
            return;
        }
        int max, min ;
        // In landscape, max is the longer screen side and min the shorter. In portrait these are
        // reversed: a 1080×1920 screen gives max 1080 and min 1920. In both cases max is the side
        // that currently runs across the screen.
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            max = Math.max(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
            min = Math.min(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
        } else {
            max = Math.min(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
            min = Math.max(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
        }
        // The returned array is read as [width, height] for the layout params.
        int[] size = ScreenUtil.scaledSize(max, min, mWidth, mHeight);
        LogLog.e(TAG, "scaled width: " + size[0] + " height: " + size[1]);
        ViewGroup.LayoutParams layoutParams = videoview.getLayoutParams();
        layoutParams.width = size[0];
        layoutParams.height = size[1];
        videoview.setLayoutParams(layoutParams);
    }

    public void enterTinyWindow(View view) {
        // While idle, the user only sees a short toast and the player stays put.
        if (mNiceVideoPlayer.isIdle()) {
            Toast toast = Toast.makeText(this, "要点击播放后才能进入小窗口", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        mNiceVideoPlayer.enterTinyWindow();
    }

    public void updateVideo(int width, int height) {
        updateVideoView(mNiceVideoPlayer, width, height);
        setControler(width, height);
    }

    /**
     * The first stream whose codec_type is "video" is used, and null entries are skipped. A
     * rotated 1920×1080 stream is stored as 1080 wide by 1920 high. A null bean, null data, or an
     * empty or missing stream list leaves the fields untouched.
     */
    public void getVideoWidthHeight(String qiniuVideoPath) {
        UserRequest.getQiniuInfo(qiniuVideoPath, new OnCallBack<QiniuVideoInfoBean>() {
            @Override
            public void onResult(int code, String message, QiniuVideoInfoBean qiniuVideoInfoBean) {
                if (qiniuVideoInfoBean == null || qiniuVideoInfoBean.getData() == null) {
                    return;
                }
                List<QiniuVideoInfoBean.DataBean.StreamsBean> streamsBeanList = qiniuVideoInfoBean.getData().getStreams();
                QiniuVideoInfoBean.DataBean.StreamsBean streamsBean = null;
                if (streamsBeanList == null || streamsBeanList.isEmpty()) {
                    return;
                }
                for (QiniuVideoInfoBean.DataBean.StreamsBean itemBean : streamsBeanList) {
                    if (itemBean != null && TextUtils.equals("video", itemBean.getCodec_type())) {
                        streamsBean = itemBean;
                        break;
                    }
                }
                if (streamsBean != null) {
                    if (streamsBean.isRotate()) {
                        videoWidth = streamsBean.getHeight();
                        videoHeight = streamsBean.getWidth();
                    } else {
                        videoWidth = streamsBean.getWidth();
                        videoHeight = streamsBean.getHeight();
                    }
                    // The resize is posted to the UI thread because it changes layout params.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If playback has not started yet, only the fields are updated, and
                            // the play-state listener uses them on a later state change.
                            if (mNiceVideoPlayer.isPlaying()) {
                                updateVideo(videoWidth, videoHeight);
                            }
                        }
                    });
                }
            }
        });
    }
}

// Stand-in for TUIKit's AudioPlayer: records voice to a file in TUIKit's cache folder with the
// platform MediaRecorder, and stops playback.
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.tencent.qcloud.tim.uikit.TUIKitImpl;

import java.io.File;

public class AudioPlayer {
    static final AudioPlayer instance = new AudioPlayer();

    public MediaRecorder recorder;
    public MediaPlayer player;
    public Callback recordCallback;
    public String recordPath;

    public interface Callback {
        void onCompletion(Boolean success);
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    /**
     * Starts recording; the callback hears true when stopRecord ends a recording, false when
     * recording could not start.
     */
    public void startRecord(Callback callback) {
        stopRecord();
        recordCallback = callback;
        try {
            recordPath = new File(TUIKitImpl.getConfigs().getGeneralConfig().getAppCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            recordCallback = null;
            if (callback != null) {
                callback.onCompletion(false);
            }
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean success = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            success = false;
        }
        releaseRecorder();
        Callback callback = recordCallback;
        recordCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception ignored) {
            }
            recorder = null;
        }
    }

    public void stopPlay() {
        if (player != null) {
            try {
                player.stop();
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
    }
}

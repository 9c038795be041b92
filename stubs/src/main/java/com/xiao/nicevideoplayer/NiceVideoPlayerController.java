// Stand-in for NiceVideoPlayer's NiceVideoPlayerController: the view laid over a NiceVideoPlayer that shows its state
// and drives it. Each state change goes to the subclass and then to the OnPlayListener with the player's mode.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class NiceVideoPlayerController extends FrameLayout {

    public interface OnPlayListener {
        void onPlayStateChanged(int playState, int playMode);
    }

    protected NiceVideoPlayer mNiceVideoPlayer;
    private OnPlayListener onPlayListener;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    public void setOnPlayListner(OnPlayListener listener) {
        onPlayListener = listener;
    }

    public abstract void setTitle(String title);

    public abstract void setLenght(long length);

    public abstract ImageView imageView();

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    void dispatchPlayStateChanged(int playState, int playMode) {
        onPlayStateChanged(playState);
        if (onPlayListener != null) {
            onPlayListener.onPlayStateChanged(playState, playMode);
        }
    }
}

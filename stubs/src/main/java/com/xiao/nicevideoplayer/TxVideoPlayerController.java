// Stand-in for NiceVideoPlayer's TxVideoPlayerController: a cover image, a title, the video length and a play
// button over the player. A tap starts, pauses, resumes or replays the video; the cover shows until playing starts
// and again when the video has ended.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    private final ImageView cover;
    private final ImageView start;
    private final TextView title;
    private final TextView length;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        length = new TextView(context);
        length.setTextColor(Color.WHITE);
        addView(length, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    // the length in milliseconds, shown as mm:ss
    @Override
    public void setLenght(long millis) {
        long seconds = millis / 1000;
        length.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public ImageView imageView() {
        return cover;
    }

    @Override
    public void onClick(View v) {
        NiceVideoPlayer player = mNiceVideoPlayer;
        if (player == null) {
            return;
        }
        if (player.isIdle() || player.isError()) {
            player.start();
        } else if (player.isPlaying()) {
            player.pause();
        } else if (player.isPaused() || player.isCompleted()) {
            player.restart();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean showCover = playState == NiceVideoPlayer.STATE_IDLE || playState == NiceVideoPlayer.STATE_COMPLETED;
        cover.setVisibility(showCover ? VISIBLE : GONE);
        length.setVisibility(showCover ? VISIBLE : GONE);
        boolean showStart = playState != NiceVideoPlayer.STATE_PLAYING && playState != NiceVideoPlayer.STATE_PREPARING
                && playState != NiceVideoPlayer.STATE_PREPARED && playState != NiceVideoPlayer.STATE_BUFFERING_PLAYING;
        start.setVisibility(showStart ? VISIBLE : GONE);
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        title.setVisibility(playMode == NiceVideoPlayer.MODE_NORMAL ? VISIBLE : GONE);
    }
}

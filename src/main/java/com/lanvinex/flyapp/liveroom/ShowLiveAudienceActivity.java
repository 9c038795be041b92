/*
 * Shows the screen where an audience member watches a live stream. Creation keeps the screen on,
 * reads the live id, group id and play URL from the launching intent, then starts playback through
 * LivePlayerHelper, first fetching live details when a live id is present. A back press goes
 * through handleBack, which asks for confirmation during a mic link, and every finish stops
 * playback and exits the room before the activity closes.
 */
package com.lanvinex.flyapp.liveroom;

import androidx.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.qcloud.tim.uikit.network.UserRequest;
import com.tencent.qcloud.tim.uikit.network.userbean.LiveDetailBean;
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;
import com.lanvinex.flyapp.R;

import app.liveroom.bridge.LivePlayerHelper;
import app.liveroom.bridge.AudienceCancelClickListener;
import app.liveroom.bridge.AudienceConfirmClickListener;

public class ShowLiveAudienceActivity extends AppCompatActivity {

    public static final String TAG = "ShowLiveAudienceActivity";

    public String liveId;
    /**
     * Starts as "" so playback gets an empty string rather than null when the intent has no such
     * extra; the fetch in initView can still overwrite it.
     */
    public String groupId = "";
    public String playUrl = "";
    public TUIPlayerView playerView;
    public ConfirmDialogFragment confirmDialog;

    public static ConfirmDialogFragment getConfirmDialog(ShowLiveAudienceActivity activity) {
        return activity.confirmDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_room_view);
        readLiveIdFromIntent();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void finish() {
        // Teardown sits in finish so that every finish call, from handleBack or elsewhere, stops
        // the player and leaves the group before the activity closes.
        LivePlayerHelper.stopAndExitRoom(this, playerView, groupId);
        super.finish();
    }

    private void readLiveIdFromIntent() {
        Intent intent = getIntent();
        liveId = intent.getStringExtra("LiveId");
        // The hasExtra checks keep the "" defaults when these extras are absent.
        if (intent.hasExtra("group_id")) groupId = intent.getStringExtra("group_id");
        if (intent.hasExtra("play_url")) playUrl = intent.getStringExtra("play_url");
    }


    private void initView() {
        playerView = (TUIPlayerView) findViewById(R.id.player_view);
        if (!TextUtils.isEmpty(liveId)) {
            // The request is asynchronous; its callback overwrites groupId and playUrl only when
            // details arrive, yet starts playback in every case, falling back to the intent values
            // after an error or an empty response. Playback is posted with runOnUiThread so it
            // runs on the UI thread.
            UserRequest.get_meeting_meeting_live(liveId, (errCode, errMsg, bean) -> {
                if (bean != null && bean.getData() != null) {
                    LiveDetailBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        return;
                    }
                    groupId = dataBean.getGroup_id();
                    LiveDetailBean.DataBean.StreamInfoBean streamInfo = dataBean.getStream_info();
                    if (streamInfo != null) {
                        // Only the WebRTC pull URL is taken for playback.
                        playUrl = streamInfo.getPull_url_webrtc();
                    }
                }
                runOnUiThread(() -> LivePlayerHelper.startPlayback(this, playerView, groupId, playUrl, null, 0));
            });
        } else {
            LivePlayerHelper.startPlayback(this, playerView, groupId, playUrl, null, 0);
        }
    }
    private void handleBack(){
        // During an active mic link, back opens the confirm dialog instead of leaving; otherwise
        // the activity finishes only once the player reports stopped, so a back press while
        // playback runs does nothing.
        if (LivePlayerHelper.isLinkMicking() && !isFinishing()) {
                showConfirmDialog();
                return;
        }
        if (LivePlayerHelper.isStopped()) {
            finish();
        }
    }

    private void showConfirmDialog(){
        // Created once and reused on later back presses, keeping the same labels and listeners.
        if (this.confirmDialog == null) {
            confirmDialog = new ConfirmDialogFragment();
            confirmDialog.setMessage(getString(R.string.app_show_live_link_mic_exit));
            confirmDialog.setNegativeText(getString(R.string.app_wait));
            confirmDialog.setNegativeListener(new AudienceCancelClickListener(this));
            confirmDialog.setPositiveText(getString(R.string.app_me_ok));
            confirmDialog.setPositiveListener(new AudienceConfirmClickListener(this));
        }
        DialogFragment dialog = confirmDialog;
        FragmentManager fragmentManager = getFragmentManager();
        dialog.show(fragmentManager, "audience_confirm_close");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "audience_confirm_close");
    }
    private void pauseAudio(){
        playerView.pauseAudio();
    }
}

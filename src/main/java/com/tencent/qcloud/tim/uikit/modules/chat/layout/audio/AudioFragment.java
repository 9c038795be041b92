/*
 * Provides a press-and-hold voice input panel: touches on the voice view drive recording through
 * the shared AudioPlayer singleton and are relayed to an OnAudioListener. Each touch event first
 * asks the listener for permission. A press starts recording, and a release or cancel stops it.
 * The recording result comes back through AudioPlayer's callback and is forwarded by
 * recordComplete. The listener must be set with setOnAudioListener, because with none every touch
 * is refused.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.audio;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;

public class AudioFragment extends BaseInputFragment {
    public static final String TAG = "AudioFragment";
    public Button mSendAudioButton;
    public OnAudioListener onAudioListener;
    public View mSendAudioView;

    /**
     * Delegates to the listener and returns false when none is set, so the panel cannot record
     * until setOnAudioListener has been called.
     */
    public boolean checkPermission() {
        if (onAudioListener!=null){
            return onAudioListener.onCheckPermission();
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_inputmore_fragment, container, false);
        mSendAudioView = view.findViewById(R.id.chat_voice_view);
        mSendAudioView.setClickable(true);
        mSendAudioView.setFocusable(true);
        mSendAudioButton = view.findViewById(R.id.chat_voice_input);

        // The listener is attached to the surrounding view rather than the button, so the whole
        // area responds while the button's label shows the state.
        mSendAudioView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogLog.i(TAG, "mSendAudioButton onTouch action:" + event.getAction());
                // Returning false here leaves the gesture unconsumed, so Android sends no further
                // MOVE or UP events for that press and recording never starts.
                if (!checkPermission()) {
                    LogLog.i(TAG, "audio record checkPermission failed");
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The raw event goes to the listener before the label changes, on DOWN,
                        // MOVE and UP/CANCEL alike.
                        onTouchAudio(v,event);
                        mSendAudioButton.setText("松开结束");
                        // The callback fires when AudioPlayer finishes the recording; its success
                        // flag is passed on to the listener as playEnd.
                        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                            @Override
                            public void onCompletion(Boolean success) {
                                recordComplete(success);
                            }
                        });
                        break;
                    // A cancelled gesture is handled like a release, so a recording started on
                    // DOWN is always stopped, and the label returns to "hold to talk".
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onTouchAudio(v,event);
                        AudioPlayer.getInstance().stopRecord();
                        mSendAudioButton.setText("按住说话");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onTouchAudio(v,event);
                        mSendAudioButton.setText("松开结束");
                        break;
                }
                // Consuming the event keeps this view as the gesture target, so the later MOVE and
                // UP events reach this listener.
                return true;
            }
        });
        return view;
    }

    public void onTouchAudio(View v, MotionEvent event) {
        if (onAudioListener!=null){
            onAudioListener.onTouchAudio(event);
        }
    }

    public void recordComplete(boolean playEnd) {
        if (onAudioListener!=null){
            onAudioListener.onRecordComplete(playEnd);
        }
    }

    public void setOnAudioListener(OnAudioListener onAudioListener) {
        this.onAudioListener = onAudioListener;
    }

    /**
     * Implemented by the host chat layout: it grants permission, receives each touch event and is
     * told when a recording completes.
     */
    public interface OnAudioListener{
        boolean onCheckPermission();
        boolean onTouchAudio(MotionEvent event);
        void onRecordComplete(boolean playEnd);
    }


}

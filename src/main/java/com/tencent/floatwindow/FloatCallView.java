/*
 * The floating window of a call in progress: the call's video view (or a voice-call label) with the call time under
 * it. A tap goes to the OnClickListener set on it.
 */
package com.tencent.floatwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatCallView extends LinearLayout {
    private final TextView timeView;

    public FloatCallView(Context context, boolean isVideo, View trtcView) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.DKGRAY);
        float density = context.getResources().getDisplayMetrics().density;
        if (isVideo && trtcView != null) {
            // The call view moves from the call screen into the window.
            if (trtcView.getParent() instanceof ViewGroup) {
                ((ViewGroup) trtcView.getParent()).removeView(trtcView);
            }
            FrameLayout videoFrame = new FrameLayout(context);
            videoFrame.addView(trtcView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(videoFrame, new LayoutParams((int) (90 * density), (int) (160 * density)));
        } else {
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText(isVideo ? "视频通话" : "语音通话");
            addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        addView(timeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setTextTime(String time) {
        timeView.setText(time);
    }

    public interface OnClickListener {
        void onClick();
    }
}

/*
 * Renders a video-resume message as a card with a title and a cover image, and on tap launches a
 * viewer with the video's identifier and metadata. layoutVariableViews parses the message data on
 * every call into a ResumeListBean, whose nested obj carries the cover link and the source
 * dimensions. The cover is scaled to the icon's layout width while keeping its aspect ratio.
 * onClick uses the bean from the most recent bind.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;
import com.tencent.qcloud.tim.uikit.network.userbean.VideoInfoBean;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class MessageResumeVideoHolder extends MessageContentHolder implements View.OnClickListener {
    public MessageInfo mMessageInfo;
    public int mPosition;

    public ImageView msg_icon;
    public TextView msg_title;
    public View body;

    public ResumeNewListBean.DataBean.ResumeListBean bean;

    public IChatLayout mChatLayout;

    public MessageResumeVideoHolder(View itemView, IChatLayout chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_video_resume;
    }

    @Override
    public void initVariableViews() {
        msg_icon = rootView.findViewById(R.id.msg_icon);
        msg_title = rootView.findViewById(R.id.msg_title);
        body = rootView.findViewById(R.id.msg_body);
        body.setOnClickListener(this);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The corner style follows the message's own isSelf flag, not the constructor argument,
        // which is false here.
        if (msg.isSelf()) {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_right);
        } else {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_left);
        }
        // Reset so that a parse failure on a reused holder does not keep the old bean; only
        // JsonSyntaxException is caught here.
        bean = null;
        try {
            bean = gson.fromJson(msg.getData(), ResumeNewListBean.DataBean.ResumeListBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (bean == null) {
            bean = new ResumeNewListBean.DataBean.ResumeListBean();
        }

        msg_title.setText(bean.getVideoName());

        VideoInfoBean.DataBean obj = bean.getObj();
        // The cover is loaded only when a cover link exists. Otherwise msg_icon is cleared.
        if (obj != null && !TextUtils.isEmpty(obj.getCover_link())) {
            // The target width is the icon's layout-param width, which the layout is expected to
            // give as a fixed pixel size.
            int maxWidth = msg_icon.getLayoutParams().width;
            int width = obj.getWidth();
            int height = obj.getHeight();
            int width2 = maxWidth;
            // Height scales by the same ratio: a 720x1280 source shown in a 360-pixel-wide icon
            // gives 1280*360/720 = 640. A source width of 0 skips the division and keeps the raw
            // height.
            int height2 = width != 0 ? height * width2 / width : height;
            ImageSize imageSize = new ImageSize(width2, height2);
            GlideEngine.loadImage(msg_icon, obj.getCover_link(), imageSize);
        } else {
            // Clearing the image stops a reused holder from still showing the previous message's
            // cover.
            msg_icon.setImageDrawable(null);
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        this.mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Bundle bundle = new Bundle();
        // obj is passed as it is, so it may be null when the data had no video object.
        bundle.putString("qiniuId", bean.getQiniuId());
        bundle.putParcelable("video", bean.getObj());
        mChatLayout.onLaunch(14, bundle);
    }
}

/*
 * Renders a resume-sharing message as a card whose layout and wording depend on whether the
 * message is the viewer's own, and routes taps either to an HR resume screen or to a generic
 * launch carrying the file details. isSelf picks one of two layouts in getVariableLayout, so
 * initVariableViews and layoutVariableViews must look up and fill only the views that layout
 * contains. layoutVariableViews reparses bean on each call, and onClick reads it.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.userbean.ResumeNewListBean;

public class MessageResumeHolder extends MessageContentHolder implements View.OnClickListener {
    public MessageInfo mMessageInfo;
    public int mPosition;

    public TextView header, title, name;
    public ImageView icon;
    public View body;

    public ResumeNewListBean.DataBean.ResumeListBean bean;

    public ChatLayoutUI mChatLayout;

    /**
     * Read once at construction from the current login, so a holder keeps the role it was created
     * under.
     */
    public boolean isHR = false;

    public MessageResumeHolder(View itemView, ChatLayoutUI chatLayout, boolean isSelf) {
        super(itemView, isSelf);
        mChatLayout = chatLayout;
        LogLog.e("MessageResumeHolder", this.isSelf + "");

        isHR = UserInfo.getInstance().isHrLogin();
    }

    @Override
    public int getVariableLayout() {
        LogLog.e("MessageResumeHolder", isSelf + "");
        // true selects the self layout, which is never asked for header or title views.
        return isSelf ? R.layout.message_adapter_content_resume_self : R.layout.message_adapter_content_resume;
    }

    @Override
    public void initVariableViews() {
        // The self branch leaves header and title null, so any code that touches them must stay
        // inside the non-self branches.
        if (isSelf) {
            name = rootView.findViewById(R.id.msg_body_name);
            icon = rootView.findViewById(R.id.msg_body_icon);
        } else {
            header = rootView.findViewById(R.id.msg_body_tv);
            title = rootView.findViewById(R.id.msg_body_title);
            name = rootView.findViewById(R.id.msg_body_name);
            icon = rootView.findViewById(R.id.msg_body_icon);
        }

        body = rootView.findViewById(R.id.msg_body);
        body.setOnClickListener(this);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        this.mMessageInfo = msg;
        this.mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Cleared first so that a failed parse cannot leave the previous message's bean in place;
        // the catch only prints the trace.
        bean = null;
        try {
            bean = gson.fromJson(msg.getData(), ResumeNewListBean.DataBean.ResumeListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A default object stands in when parsing fails or the data is empty, so the getters below
        // are called on a non-null object.
        if (bean == null) {
            bean = new ResumeNewListBean.DataBean.ResumeListBean();
        }

        if (isSelf) {
            msgContentFrame.setBackgroundResource(R.drawable.bg_border_white_top_right);
            // Id 0 is treated as an online resume: id 0 with a null name shows only the fixed
            // online label, while id 7 with name "cv.pdf" shows the attachment prefix followed by
            // cv.pdf.
            name.setText((bean.getId() == 0 ? "" : "附件简历-") + (bean.getName() == null ? "在线简历" : bean.getName()));
            // The background is changed only when DialogFactory returns a non-zero resource;
            // otherwise it is left as it was.
            if (DialogFactory.getIcon(bean) != 0) icon.setBackgroundResource(DialogFactory.getIcon(bean));
        } else {
            // The header joins the chat partner's name from the chat info with a fixed suffix.
            header.setText(mChatLayout.getChatInfo().getChatName() + "的简历");
            icon.setBackgroundResource(bean.getId() == 0 ? R.drawable.chat_msg_resume_online : R.drawable.chat_msg_resume_file);
            title.setText(bean.getId() == 0 ? (bean.getName()) : "附件简历");
            // Online resumes (id 0) hide the name line because the title already shows the name;
            // attachments show a fixed title with the name beneath it.
            int visibility = bean.getId() == 0 ? View.GONE : View.VISIBLE;
            name.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(name, visibility);
            name.setText(bean.getName());
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // HR viewing an online resume opens the HR resume screen; every other case, such as a
        // non-HR user or any attachment, calls onLaunch with 5 and a Bundle holding the id,
        // preview path and stored file path.
        if (bean.getId() == 0 && isHR) {
            mChatLayout.onHrResumeInfo();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putString("preview_path", bean.getPreview_path());
            bundle.putString("filepath", bean.getOssfilepath());
            mChatLayout.onLaunch(5, bundle);
        }
    }

}

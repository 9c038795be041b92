/*
 * Displays a shared location as a card with its full address and an image loaded through
 * GlideEngine. Both come from the message JSON parsed into a LocationBean. A tap builds a Bundle
 * with type "location", latitude, longitude, address and name, and passes it to the chat layout's
 * onLaunch with code 9.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holderext;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.network.bean.LocationBean;

public class MessageLocationHolder extends MessageContentHolder implements View.OnClickListener {
    //默认的图片圆角半径
    private static final int DEFAULT_RADIUS = 0;
    public TextView address;
    public ImageView image;
    /**
     * Kept from the latest bind for onClick; after any bind it is non-null because of the fallback
     * below.
     */
    public LocationBean data;
    public View msg_layout;
    public ChatLayoutUI mChatLayout;
    public boolean isHR;
    private MessageInfo mMessageInfo;

    public MessageLocationHolder(View itemView, ChatLayoutUI chatLayout) {
        super(itemView, false);
        mChatLayout = chatLayout;
        isHR = UserInfo.getInstance().isHrLogin();
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_location;
    }

    @Override
    public void initVariableViews() {
        address = rootView.findViewById(R.id.msg_body_address);
        image = rootView.findViewById(R.id.msg_body_image);
        msg_layout = rootView.findViewById(R.id.msg_body);
        msg_layout.setOnClickListener(this);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        try {
            data = gson.fromJson(msg.getData(), LocationBean.class);
        } catch (Exception e) {
            // On a parse failure the raw data string is logged under the class name rather than a
            // stack trace.
            LogLog.e(getClass().getName(), msg.getData());
            data = null;
        }
        // An empty bean keeps setText and the image load from running on null when parsing failed
        // or the data was empty.
        if (data == null) {
            data = new LocationBean();
        }
        address.setText(data.getFull_address());
        GlideEngine.loadCornerImage(image, data.getImage(), null, DEFAULT_RADIUS);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        super.layoutViews(msg, position);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A local copy of the field is used for the whole bundle, so every value comes from the
        // same bound LocationBean.
        LocationBean data = this.data;

        Bundle bundle = new Bundle();
        bundle.putString("type", "location");
        // String concatenation turns the coordinates into text for putString.
        bundle.putString("lat", data.getLat() + "");
        bundle.putString("lng", data.getLng() + "");
        // A null address or name is sent as an empty string, so the receiver never reads null for
        // these keys.
        bundle.putString("full_address", data.getFull_address() == null ? "" : data.getFull_address());
        bundle.putString("name", data.getName() == null ? "" : data.getName());

        if (isHR) {
            mChatLayout.onLaunch(9, bundle);
        } else {
            mChatLayout.onLaunch(9, bundle);
        }
    }
}

// Stand-in for TUIKit's MessageEmptyHolder: a message row without avatar or bubble, used for cards
// and tips that span the list. The row is a time line over a frame; the subclass's layout
// (getVariableLayout) is put in the frame when the holder is made, then initVariableViews runs.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.Date;

public abstract class MessageEmptyHolder extends RecyclerView.ViewHolder {
    /**
     * A time line is shown over a message that comes more than five minutes after the one before.
     */
    public static final long TIME_GAP = 5 * 60;

    public Gson gson = new Gson();
    public MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
    public View rootView;
    public boolean isSelf;
    public TextView chatTimeText;
    public FrameLayout msgContentFrame;
    public MessageListAdapter mAdapter;
    public MessageLayout.OnItemClickListener onItemClickListener;

    /**
     * itemView must be an empty LinearLayout; the row is built into it.
     */
    public MessageEmptyHolder(View itemView, boolean isSelf) {
        super(itemView);
        this.rootView = itemView;
        this.isSelf = isSelf;
        Context context = itemView.getContext();
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = ScreenUtil.dip2px(8);
        root.setPadding(padding, padding, padding, 0);

        chatTimeText = new TextView(context);
        chatTimeText.setGravity(Gravity.CENTER);
        chatTimeText.setVisibility(View.GONE);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.gravity = Gravity.CENTER_HORIZONTAL;
        timeParams.bottomMargin = padding;
        root.addView(chatTimeText, timeParams);

        msgContentFrame = new FrameLayout(context);
        buildContent(root);
        int layout = getVariableLayout();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, msgContentFrame, true);
        }
        initVariableViews();
    }

    /**
     * Puts msgContentFrame into the row.
     */
    public void buildContent(LinearLayout root) {
        root.addView(msgContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    /**
     * position is the adapter position.
     */
    public void layoutViews(MessageInfo msg, int position) {
        MessageInfo previous = mAdapter == null ? null : mAdapter.getItem(position - 1);
        if (msg != null && (previous == null || msg.getMsgTime() - previous.getMsgTime() > TIME_GAP)) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime() * 1000L), true));
            if (properties.getChatTimeBubble() != null) {
                chatTimeText.setBackground(properties.getChatTimeBubble().getConstantState().newDrawable());
            }
            if (properties.getChatTimeFontSize() != 0) {
                chatTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, properties.getChatTimeFontSize());
            }
            if (properties.getChatTimeFontColor() != 0) {
                chatTimeText.setTextColor(properties.getChatTimeFontColor());
            }
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds MyMessage rows showing a creation time, a title and an arrow. It adjusts the head and
 * bottom views by the row's place in the list. It keeps its own reference to the list given to the
 * constructor, and first and last positions are measured against that list.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.MyMessage;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class MyMessageAdapter extends CommonAdapter<MyMessage> {
    /**
     * The same list object handed to super; it is used only to find the first and last positions.
     */
    List<MyMessage> messages;

    public MyMessageAdapter(Context context, List<MyMessage> lists, int layoutId) {
        super(context, lists, layoutId);
        this.messages = lists;
    }

    @Override
    public void convert(ViewHolder viewHolders, MyMessage parcelable, int position) {
        TextView frag_my_message_time = (TextView) viewHolders.getView(R.id.frag_my_message_time);
        ImageView listitem_my_message_arrow = (ImageView) viewHolders.getView(R.id.listitem_my_message_arrow);

        {
            String time = parcelable.getStrCreatetime();

            // A null or empty time is shown as an empty string, which also clears text left over
            // in a recycled row.
            frag_my_message_time.setText(TextUtils.isEmpty(time) ? "" : time);
        }
        {
            TextView frag_my_message_content = (TextView) viewHolders.getView(R.id.frag_my_message_content);

            String title = parcelable.getStrTitle();
            frag_my_message_content.setText(TextUtils.isEmpty(title) ? "" : title);
        }

        // The last row swaps the normal bottom view for the no-margin one; other rows switch
        // them back when the view is reused at another position.
        if (messages != null && messages.size() > 0 && position == messages.size() - 1) {
            viewHolders.getView(R.id.listitem_my_message_view_bottom).setVisibility(View.GONE);
            viewHolders.getView(R.id.listitem_my_message_view_bottom_no_margin).setVisibility(View.VISIBLE);
        } else {
            viewHolders.getView(R.id.listitem_my_message_view_bottom).setVisibility(View.VISIBLE);
            viewHolders.getView(R.id.listitem_my_message_view_bottom_no_margin).setVisibility(View.GONE);
        }

        // Position 0 shows the no-margin head view. In a one-item list, row 0 is also the last
        // row, so both the head and bottom no-margin views show.
        if (messages != null && messages.size() > 0 && position == 0) {
            viewHolders.getView(R.id.listitem_my_message_view_head_no_margin).setVisibility(View.VISIBLE);

        } else {
            viewHolders.getView(R.id.listitem_my_message_view_head_no_margin).setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE, so a message without a url still keeps the arrow's space in
        // the row.
        listitem_my_message_arrow.setVisibility(TextUtils.isEmpty(parcelable.getStrUrl()) ? View.INVISIBLE : View.VISIBLE);
    }
}

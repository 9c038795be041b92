/*
 * Binds SelectMoreModel names as a comma-separated run. Every non-empty name except the one in the
 * last row gets a full-width comma appended, so names A, B and C read "A，", "B，", "C". items is
 * the same list given to the base adapter and is used only to find the last position. Clicks reach
 * the optional itemClickListener through SelectMoreCommaClickListener; the three-argument
 * constructor leaves that listener null.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class SelectMoreCommaAdapter extends CommonAdapter<SelectMoreModel> {
    OnItemClickListener itemClickListener;
    private SelectMoreModel selected;
    private List<SelectMoreModel> items;

    public SelectMoreCommaAdapter(Context context,
                              List<SelectMoreModel> beans,
                              int layoutId) {
        super(context, beans, layoutId);
        this.items = beans;
    }

    public SelectMoreCommaAdapter(Context context,
                              List<SelectMoreModel> beans,
                              int layoutId, OnItemClickListener itemClickListener) {
        super(context, beans, layoutId);
        this.itemClickListener = itemClickListener;
        this.items = beans;
    }

    @Override
    public void convert(ViewHolder viewHolder, SelectMoreModel bean, final int pos) {
        TextView nameText = (TextView) viewHolder.findView(R.id.item_tv_text);
        String itemText = bean.getName();
        // With an empty or null name the text view is cleared.
        if (!TextUtils.isEmpty(itemText)) {
            // With 3 items, positions 0 and 1 get the comma and position 2 does not.
            if (pos < items.size() - 1) {
                itemText += "，";
            }
            nameText.setText(itemText);
        } else {
            nameText.setText("");
        }

        // A new listener on each bind keeps the reported position matched to the recycled view.
        viewHolder.findView(R.id.item_tv_text).setOnClickListener(new SelectMoreCommaClickListener(this, pos));

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}

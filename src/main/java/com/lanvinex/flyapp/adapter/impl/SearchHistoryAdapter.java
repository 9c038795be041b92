/*
 * Shows each stored search string in a row with a delete icon. The icon's clicks go, with the row
 * position, to a listener set through setDeleteListener.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.listener.ViewClickListener;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends CommonAdapter<String> {

    public SearchHistoryAdapter(Context context, List<String> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    /**
     * Package-private so SearchDeleteClickListener can read it; it stays null until
     * setDeleteListener is called, and until then delete taps are ignored.
     */
    ViewClickListener deleteListener;

    @Override
    public void convert(ViewHolder viewHolders, String item, int position) {
        TextView searchContentTextView = (TextView) viewHolders.getView(R.id.tv_search_content);
        ImageView deleteIcon = (ImageView) viewHolders.getView(R.id.iv_search_delete);

        searchContentTextView.setText(item);

        // Rebound on every convert, so a recycled row reports its current position rather than an
        // old one.
        deleteIcon.setOnClickListener(new SearchDeleteClickListener(this, position));
    }

    public void setDeleteListener(ViewClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}

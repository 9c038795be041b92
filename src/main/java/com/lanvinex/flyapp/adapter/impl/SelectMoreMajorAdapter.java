/*
 * Binds one major name per row and attaches a SelectMoreMajorClickListener carrying the row's
 * position to its choose area. Clicks reach the caller through OnMajorItemClickListener, which
 * only the four-argument constructor sets.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class SelectMoreMajorAdapter extends CommonAdapter<SelectMoreModel> {

    private SelectMoreModel selectedModel;
    /**
     * Package-private so SelectMoreMajorClickListener can read it; it stays null with the
     * three-argument constructor, and then clicks do nothing.
     */
    OnMajorItemClickListener itemClickListener;

    public SelectMoreMajorAdapter(Context context, List<SelectMoreModel> mDatas,
                         int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public SelectMoreMajorAdapter(Context context, List<SelectMoreModel> mDatas,
                         int itemLayoutId,OnMajorItemClickListener itemClickListener) {
        super(context, mDatas, itemLayoutId);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(ViewHolder helper, SelectMoreModel major, int position) {
        TextView major_text = helper.getView(R.id.major_text);
        major_text.setText(major.getName());
        View view = helper.getView(R.id.choose_major);

        // A new listener is made on each bind, so a recycled row reports the position it was last
        // bound to.
        View.OnClickListener chooseClickLisener = new SelectMoreMajorClickListener(this,position);

        view.setOnClickListener(chooseClickLisener);
    }

    /**
     * Receives the clicked choose view and its row position.
     */
    public interface OnMajorItemClickListener{

        void onItemClick(View view, int postion);
    }

}

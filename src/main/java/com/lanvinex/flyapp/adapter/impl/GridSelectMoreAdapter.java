/*
 * Binds SelectMoreModel names into grid cells and gives each cell's text a click handler. An empty
 * or null name hides the text view; any other name shows it and fills it, so recycled cells never
 * keep a stale visibility. Clicks reach itemClickListener through GridClickListener, which reads
 * this package-private field. The three-argument constructor leaves the field null, so clicks are
 * ignored.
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

public class GridSelectMoreAdapter extends CommonAdapter<SelectMoreModel> {
    OnItemClickListener itemClickListener;
    private SelectMoreModel selected;

    public GridSelectMoreAdapter(Context context,
                                 List<SelectMoreModel> beans,
                                 int layoutId) {
        super(context, beans, layoutId);
    }

    public GridSelectMoreAdapter(Context context,
                                 List<SelectMoreModel> beans,
                                 int layoutId, OnItemClickListener itemClickListener) {
        super(context, beans, layoutId);
        this.itemClickListener = itemClickListener;

    }

    @Override
    public void convert(ViewHolder viewHolder, SelectMoreModel bean, final int pos) {
        TextView nameText = (TextView) viewHolder.findView(R.id.griditem_career_plan_tv);
        String jobString = bean.getName();
        if (TextUtils.isEmpty(jobString)) {
            nameText.setVisibility(View.GONE);
        }else {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(bean.getName());
        }

        // A new listener on each bind keeps the reported position matched to the item now in this
        // recycled cell.
        viewHolder.findView(R.id.griditem_career_plan_tv).setOnClickListener(new GridClickListener(this, pos));

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}

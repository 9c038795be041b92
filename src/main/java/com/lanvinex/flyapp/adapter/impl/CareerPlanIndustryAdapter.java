/*
 * Shows each TradeModel as one read-only text cell. convert writes the trade string from
 * getStrTrade into griditem_career_plan_tv, using an empty string when it is null or empty, then
 * disables that view and marks it non-clickable. The constructor only passes the context, list and
 * layout id on to CommonAdapter.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.TradeModel;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 行业Adapter
 */
public class CareerPlanIndustryAdapter extends CommonAdapter<TradeModel> {

    public CareerPlanIndustryAdapter(Context context, List<TradeModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, TradeModel data, int position) {
        String textContent = data.getStrTrade();
        ((TextView) viewHolder.getView(R.id.griditem_career_plan_tv)).setText(TextUtils.isEmpty(textContent) ? ""
                : textContent);
        viewHolder.getView(R.id.griditem_career_plan_tv).setEnabled(false);
        viewHolder.getView(R.id.griditem_career_plan_tv).setClickable(false);
    }
}

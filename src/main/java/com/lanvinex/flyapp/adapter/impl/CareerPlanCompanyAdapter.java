/*
 * Shows each MyCompany as one read-only text cell. convert writes the company name into
 * griditem_career_plan_tv, using an empty string when the name is null or empty, then disables
 * that view and marks it non-clickable. The constructor only passes the context, list and layout
 * id on to CommonAdapter.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.MyCompany;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 公司Adapter
 */
public class CareerPlanCompanyAdapter extends CommonAdapter<MyCompany> {

    public CareerPlanCompanyAdapter(Context context, List<MyCompany> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, MyCompany data, int position) {
        String textContent = data.getCompanyname();
        ((TextView) viewHolder.getView(R.id.griditem_career_plan_tv)).setText(TextUtils.isEmpty(textContent) ? ""
                : textContent);
        viewHolder.getView(R.id.griditem_career_plan_tv).setEnabled(false);
        viewHolder.getView(R.id.griditem_career_plan_tv).setClickable(false);
    }
}

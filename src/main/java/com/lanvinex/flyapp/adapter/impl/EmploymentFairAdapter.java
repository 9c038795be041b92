/*
 * Binds a job fair or briefing row: title, start date as year-month-day, address, a type icon
 * chosen by nType, and the fair's labels as tags in a CustomizeFlowLayout. Each bind builds a new
 * SelectMoreModel list from the item's labels, attaches a new GridSelectMoreAdapter to the flow
 * layout, and calls notifyDataSetChanged once the list is filled. The view fields are overwritten
 * on every convert call and refer to the last bound row.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ViewHolder;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EmploymentFairAdapter extends CommonAdapter<PositionFairListModel> {

    private TextView
            titleText,
            timeText,
            addressText;
    private ImageView
            typeIcon;
    private GridSelectMoreAdapter
            tagAdapter;
    private List<SelectMoreModel>
            tagModels;
    private CustomizeFlowLayout
            tagLayout;

    public EmploymentFairAdapter(Context context, List<PositionFairListModel> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, PositionFairListModel item, int position) {
        titleText =
                (TextView) helper.getView(R.id.listitem_employment_tv_title);
        timeText =
                (TextView) helper.getView(R.id.listitem_employment_tv_time);
        addressText =
                (TextView) helper.getView(R.id.listitem_employment_tv_address);
        typeIcon =
                (ImageView) helper.getView(R.id.listitem_employment_iv_type);
        tagLayout =
                (CustomizeFlowLayout) helper.getView(R.id.listitem_employment_fl_point);

        tagModels = new ArrayList<>();

        tagModels.clear();
        // The adapter is attached before the tags are added; the notifyDataSetChanged further down
        // follows the fill.
        tagAdapter = new GridSelectMoreAdapter(context, tagModels, R.layout.griditem_career_plan_textview);
        tagLayout.setAdapter(tagAdapter);

        // getArrLabel() must not be null; each label's strName becomes one tag, in the same order.
        for (int i = 0; i < item.getArrLabel().size(); i++) {
            SelectMoreModel selectMoreModel = new SelectMoreModel();
            selectMoreModel.setName(item.getArrLabel().get(i).getStrName());
            tagModels.add(selectMoreModel);
        }

        // nType 1 shows the briefing icon and 2 the job fair icon; any other value sets nothing,
        // so the ImageView keeps what it showed before.
        switch (item.getnType()) {
            case 1:
                typeIcon.setImageResource(R.drawable.icon_briefing);
                break;
            case 2:
                typeIcon.setImageResource(R.drawable.icon_job_fairs);
                break;
        }

        tagAdapter.notifyDataSetChanged();

        titleText.setText(item.getStrTitle());
        timeText.setText(DateUtil.formatTimestamp(item.getnStartdate(), DateUtil.yearMonthDayText));
        addressText.setText(item.getStrAddress());
    }

}

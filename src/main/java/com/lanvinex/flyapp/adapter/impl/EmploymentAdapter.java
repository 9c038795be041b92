/*
 * Fills fair list rows from PositionFairListModel with a title, a start date, an address, a type
 * icon and a flow layout of label chips. For each row, a new StrongPointAdapter is built over a
 * new list and attached to the flow layout. The list is then filled with one SelectMoreModel per
 * label name, and a final notifyDataSetChanged makes the chips appear.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.StringModel;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ViewHolder;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class EmploymentAdapter extends CommonAdapter<PositionFairListModel> {
	private TextView titleTv,timeTv,addressTv;
	private ImageView typeIv;
	private StrongPointAdapter strongPointAdapter;
	private CustomizeFlowLayout pointFl;
	private List<SelectMoreModel> selectMoreModels;

	public EmploymentAdapter(Context context, List<PositionFairListModel> datas,
			int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder viewHolder,  PositionFairListModel data, int position) {
		this.titleTv = (TextView) viewHolder.getView(R.id.listitem_employment_tv_title);
		this.timeTv = (TextView) viewHolder.getView(R.id.listitem_employment_tv_time);
		this.addressTv = (TextView) viewHolder.getView(R.id.listitem_employment_tv_address);
		typeIv = (ImageView) viewHolder.getView(R.id.listitem_employment_iv_type);
		pointFl = (CustomizeFlowLayout) viewHolder.getView(R.id.listitem_employment_fl_point);
        // A new list and adapter per row keep one item's labels out of another's, even though the
        // flow layout view is reused.
        selectMoreModels = new ArrayList<SelectMoreModel>();
        selectMoreModels.clear();
        strongPointAdapter = new StrongPointAdapter(context, selectMoreModels, R.layout.griditem_career_plan_textview);
        pointFl.setAdapter(strongPointAdapter);
        // Labels are added after setAdapter, so the flow layout only shows them once
        // notifyDataSetChanged runs. An empty label list leaves the row with no chips.
        for(int i=0;i<data.getArrLabel().size();i++){
        	SelectMoreModel selectMoreModel = new SelectMoreModel();
        	selectMoreModel.setName(data.getArrLabel().get(i).getStrName());
        	selectMoreModels.add(selectMoreModel);
        }
        // Only types 1 and 2 set an image. Any other type sets none, so the view keeps whatever
        // image it held before.
        switch (data.getnType()) {
		case 1:
			typeIv.setImageResource(R.drawable.icon_briefing);
			break;
		case 2:
			typeIv.setImageResource(R.drawable.icon_job_fairs);
			break;
		}
        strongPointAdapter.notifyDataSetChanged();
		titleTv.setText(data.getStrTitle());
		// The start date is formatted with a year-month-day pattern that uses Chinese unit
		// characters.
		timeTv.setText(DateUtil.formatTimestamp(data.getnStartdate(), "yyyy年MM月dd日"));
		addressTv.setText(data.getStrAddress());
	}

}

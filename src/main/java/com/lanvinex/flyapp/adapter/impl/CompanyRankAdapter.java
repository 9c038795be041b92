/*
 * Binds one company ranking row. It shows a 1-based rank badge, orange for the top three and green
 * below them. It then fills the name, trade and area, and any null or empty string is shown blank.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.CompanyRankList;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 公司排行榜适配器
 *
 */
public class CompanyRankAdapter extends CommonAdapter<CompanyRankList>{

	/**
	 * Only the views of the last bound row are kept here; each convert call replaces them.
	 */
	private TextView rankNumView;
	private TextView enterpriseNameView;
	private TextView salaryView;
	private TextView areaView;
	
	public CompanyRankAdapter(Context context, List<CompanyRankList> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, CompanyRankList item, int position) {
		rankNumView = (TextView) helper.getView(R.id.listitem_enterprise_tv_rank_num);
		// Position 0 is shown as rank 1.
		rankNumView.setText(position+1+"");
		// Positions 0 to 2 get orange; from position 3 (rank 4) on, green.
		if (position<3) {
			rankNumView.setBackgroundResource(R.drawable.bg_circle_yellow_orange);//橘色
		}else {
			rankNumView.setBackgroundResource(R.drawable.bg_circle_dark_green);//绿色
		}
		
		enterpriseNameView = (TextView) helper.getView(R.id.listitem_enterprise_tv_enterprise_name);
		String strCompanyName = item.getCompanyname();
		enterpriseNameView.setText(TextUtils.isEmpty(strCompanyName) ? "" : strCompanyName);
		
		salaryView = (TextView) helper.getView(R.id.listitem_enterprise_tv_salary);
		// The view with the salary id shows the trade name in this adapter.
		String strSalary = item.getTradename();
		salaryView.setText(TextUtils.isEmpty(strSalary) ? "" : strSalary);
		
		areaView = (TextView) helper.getView(R.id.listitem_enterprise_tv_area);
		String strArea = item.getAreaname();
		areaView.setText(TextUtils.isEmpty(strArea) ? "" : strArea);
	}

}

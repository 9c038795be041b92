/*
 * Binds one company ranking row. It shows a 1-based rank badge, orange for the first three
 * positions and green after that. It then shows the company name, average salary and area, and any
 * null or empty string is shown blank.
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
 * 公司平均工资排行榜适配器
 *
 */
public class CompanyAverageSalaryAdapter extends CommonAdapter<CompanyRankList>{

	/**
	 * These fields hold only the views of the most recently bound row; each convert call
	 * overwrites them.
	 */
	private TextView rankNumView;
	private TextView enterpriseNameView;
	private TextView salaryView;
	private TextView areaView;
	
	public CompanyAverageSalaryAdapter(Context context,
			List<CompanyRankList> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, CompanyRankList item, int position) {
		rankNumView = (TextView) helper.getView(R.id.listitem_enterprise_tv_rank_num);
		// Position is 0-based, so position 0 shows rank 1; the +"" turns the number into text.
		rankNumView.setText(position+1+"");
		// Positions 0, 1 and 2 get the orange badge; position 3, shown as rank 4, is the first
		// green one.
		if (position<3) {
			rankNumView.setBackgroundResource(R.drawable.bg_circle_yellow_orange);//橘色
		}else {
			rankNumView.setBackgroundResource(R.drawable.bg_circle_dark_green);//绿色
		}
		
		enterpriseNameView = (TextView) helper.getView(R.id.listitem_enterprise_tv_enterprise_name);
		String strCompanyName = item.getCompanyname();
		enterpriseNameView.setText(TextUtils.isEmpty(strCompanyName) ? "" : strCompanyName);
		
		salaryView = (TextView) helper.getView(R.id.listitem_enterprise_tv_salary);
		String strSalary = item.getAveragesalary();
		salaryView.setText(TextUtils.isEmpty(strSalary) ? "" : strSalary);
		
		areaView = (TextView) helper.getView(R.id.listitem_enterprise_tv_area);
		String strArea = item.getAreaname();
		areaView.setText(TextUtils.isEmpty(strArea) ? "" : strArea);
	}

}

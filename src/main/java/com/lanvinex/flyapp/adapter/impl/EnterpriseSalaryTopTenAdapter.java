/*
 * Lists the top salary companies in order. Each row shows its 1-based position in a coloured
 * circle, then the company name, average salary and area name. A null or empty string is shown as
 * blank text.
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

public class EnterpriseSalaryTopTenAdapter extends CommonAdapter<CompanyRankList> {
	private TextView rankNumTv;
	private TextView enterpriseNameTv,salaryTv,areaTv;

	public EnterpriseSalaryTopTenAdapter(Context context, List<CompanyRankList> datas,
			int layoutId) {
		super(context, datas, layoutId);
		
	}

	@Override
	public void convert(ViewHolder viewHolder, CompanyRankList data,
			int position) {
		rankNumTv = (TextView) viewHolder.getView(R.id.listitem_enterprise_tv_rank_num);
		// Position is zero-based, so the first row reads "1" and the tenth reads "10".
		rankNumTv.setText(""+(position+1));
		// Ranks 1 to 3 (positions 0 to 2) get the yellow-orange circle, and all later ranks get
		// dark green.
		if (position < 3) {
			rankNumTv.setBackgroundResource(R.drawable.bg_circle_yellow_orange);
		} else {
			rankNumTv.setBackgroundResource(R.drawable.bg_circle_dark_green);
		}
		
		enterpriseNameTv = (TextView) viewHolder.getView(R.id.listitem_enterprise_tv_enterprise_name);
		String name = data.getCompanyname();
		enterpriseNameTv.setText(TextUtils.isEmpty(name)?"":name);
		
		salaryTv = (TextView) viewHolder.getView(R.id.listitem_enterprise_tv_salary);
		// The average salary arrives as a String and is shown exactly as given, with no number
		// formatting.
		String averageSalary = data.getAveragesalary();
		salaryTv.setText(TextUtils.isEmpty(averageSalary)?"":averageSalary);
		
		areaTv = (TextView) viewHolder.getView(R.id.listitem_enterprise_tv_area);
		String area = data.getAreaname();
		areaTv.setText(TextUtils.isEmpty(area)?"":area);
	}

}

/*
 * Binds one company row of a CommonAdapter list. The logo URL goes to the Fresco image view, the
 * company name to the name text, and the topic text followed by "主题" to the third view.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 圈子Fragment的Adapter
 * 
 */

public class CompanyCircleAdapter extends CommonAdapter<Company>{
	
	private final String theme = "主题";
	private final String SPACE = "";
	private final String ZERO = "0";
	
	public CompanyCircleAdapter(Context context, List<Company> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder viewHolder, Company data, int position) {
		SimpleDraweeView ivLogo = (SimpleDraweeView) viewHolder.getView(R.id.iv_logo_item_company);
		TextView tvName = (TextView) viewHolder.getView(R.id.tv_name_item_company);
		TextView tvThemes = (TextView) viewHolder.getView(R.id.tv_theme_item_company);

		String logoUrl = data.getLogo();
		String name = data.getCompanyname();
		// getTopics is used exactly as returned, so a null or empty value shows as "0主题" through
		// the fallback below.
		String themes = data.getTopics();
		// A null or empty logo passes null to the image view instead of being parsed.
		ivLogo.setImageURI(!TextUtils.isEmpty(logoUrl)?Uri.parse(data.getLogo()):null);
		tvName.setText(TextUtils.isEmpty(name)?SPACE:name);
		tvThemes.setText(new StringBuilder(TextUtils.isEmpty(themes)?ZERO:themes).append(theme).toString());
	}
}

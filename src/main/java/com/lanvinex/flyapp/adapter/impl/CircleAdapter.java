/*
 * Binds one circle row of a CommonAdapter list. The picture URL goes to the Fresco image view, the
 * circle name to the name text, and the topic count followed by "主题" to the third text view.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.GroupCircle;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 圈子Fragment的Adapter
 * 
 */

public class CircleAdapter extends CommonAdapter<GroupCircle>{
	
	private final String theme = "主题";
	private final String SPACE = "";
	private final String ZERO = "0";
	
	public CircleAdapter(Context context, List<GroupCircle> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder viewHolder, GroupCircle data, int position) {
		SimpleDraweeView ivLogo = (SimpleDraweeView) viewHolder.getView(R.id.iv_logo_item_company);
		TextView tvName = (TextView) viewHolder.getView(R.id.tv_name_item_company);
		TextView tvThemes = (TextView) viewHolder.getView(R.id.tv_theme_item_company);

		String logoUrl = data.getPicture();
		String name = data.getCirclename();
		String themes = data.getTopics()+"" ;
		// An empty or null URL passes null to the image view instead of parsing an empty string.
		ivLogo.setImageURI(!TextUtils.isEmpty(logoUrl)?Uri.parse(data.getPicture()):null);
		tvName.setText(TextUtils.isEmpty(name)?SPACE:name);
		// An empty topic string falls back to "0"; for example, 12 topics show as "12主题".
		tvThemes.setText(new StringBuilder(TextUtils.isEmpty(themes)?ZERO:themes).append(theme).toString());
	}
}

/*
 * Binds one avatar cell. Type 0 shows the person layout with name and photo; any other type shows
 * the company layout with only a photo. The layout that is not used is hidden on each bind, so
 * recycled cells do not show both.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.HeadPicModel;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 加载头像的适配器
 */
public class HeadPicAdapter extends CommonAdapter<HeadPicModel> {

	private SelectMoreModel selectedModel;

	public HeadPicAdapter(Context context, List<HeadPicModel> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, HeadPicModel pic, int position) {
		// Both containers are looked up on every bind because visibility is switched per item.
		RelativeLayout company_item = helper.getView(R.id.company_item);
		LinearLayout people_item = helper.getView(R.id.people_item);

		// 类型0显示带名字的头像
		if (pic.getType() == 0) {
			company_item.setVisibility(View.GONE);
			people_item.setVisibility(View.VISIBLE);
			SimpleDraweeView iv_people_pic = helper.getView(R.id.iv_people_pic);
			TextView tv_people_name = helper.getView(R.id.tv_people_name);
			tv_people_name.setText(pic.getName());
			// A null URL clears the image so a recycled cell does not keep the previous photo; an
			// empty string still goes to Uri.parse.
			if (pic.getPicUrl() != null) {
				ImageLoader.loadUri(Uri.parse(pic.getPicUrl()),iv_people_pic);
			} else {
				iv_people_pic.setImageURI((Uri) null);
			}

		} else {
			company_item.setVisibility(View.VISIBLE);
			people_item.setVisibility(View.GONE);

			SimpleDraweeView iv_company_pic = helper
					.getView(R.id.iv_company_pic);
			// Same null handling as the person photo: a null URL clears the image instead of
			// loading it.
			if (pic.getPicUrl() != null) {
				ImageLoader.loadUri(Uri.parse(pic.getPicUrl()),iv_company_pic);
			} else {
				iv_company_pic.setImageURI((Uri) null);
			}

		}
		// Logs the name on every bind; for company items the name is not shown in the layout.
		LogUtil.debug("data", "data = " + pic.getName());
	}
}

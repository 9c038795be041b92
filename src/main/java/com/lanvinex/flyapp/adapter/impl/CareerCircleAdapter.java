/*
 * Shows CareerCircle images in list cells whose height follows the screen width. The constructor
 * measures the default display, stores its width and height on the FlyApp application object and
 * keeps the saved width as cellHeight. convert then resizes each cell's SimpleDraweeView from that
 * value and asks ImageLoader to load the item's image URL into it.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.model.CareerCircle;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class CareerCircleAdapter extends CommonAdapter<CareerCircle> {

	private int cellHeight = 0;

	public CareerCircleAdapter(Context context, List<CareerCircle> datas, int layoutId) {
		super(context, datas, layoutId);
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);
		FlyApp app = (FlyApp) context.getApplicationContext();
		app.setScreenWidth(outMetrics.widthPixels);
		app.setScreenHeight(outMetrics.heightPixels);
		cellHeight = app.getSavedScreenWidth();
	}

	@Override
	public void convert(ViewHolder holder, CareerCircle careerCircle, int position) {
		SimpleDraweeView simpleDraweeView = (SimpleDraweeView)holder.findView(R.id.iv_item_career_circle);
		ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
		// Multiplying before dividing keeps integer precision: a saved width of 1080 gives 1080 *
		// 59 / 169 = 377 pixels.
		layoutParams.height = cellHeight * 59 / 169;
		simpleDraweeView.setLayoutParams(layoutParams);
		ImageLoader.loadImage(careerCircle.getImageUrl(), simpleDraweeView);
	}
}

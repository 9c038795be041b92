/*
 * Image-loader callback that, once a bitmap arrives, sizes the target view's height to the image's
 * aspect ratio at full screen width. It can cap that height at two-thirds of the width. In view
 * mode it only changes the layout height; otherwise, for an ImageView, it sets the bitmap and
 * leaves the size alone. A placeholder view passed in is hidden on completion, and the loaded
 * bitmap is kept for getBmPic.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.lanvinex.flyapp.app.FlyApp;

// 图片完成后重新设置固定的高
public class AnimateFitWidthDisplayListener extends SimpleImageLoadingListener {
	private Context mContext;
	/**
	 * Defaults to true, so the one-argument constructor resizes the layout rather than setting the
	 * bitmap.
	 */
	private boolean isForView = true;
	private boolean isLimitHeight = false;
	private View controllView;
	private Bitmap bmPic;

	public AnimateFitWidthDisplayListener(Context mContext) {
		this.mContext = mContext;
	}

	public AnimateFitWidthDisplayListener(Context mContext, boolean isForview, boolean isLimitHeight) {
		this.mContext = mContext;
		this.isForView = isForview;
		this.isLimitHeight = isLimitHeight;
	}

	public AnimateFitWidthDisplayListener(Context mContext, boolean isForview, View controllView) {
		this.mContext = mContext;
		this.controllView = controllView;
		this.isForView = isForview;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		if (loadedImage != null) {
			bmPic = loadedImage;
			if (controllView != null) {
				controllView.setVisibility(View.GONE);
			}
			// The application context must be FlyApp, or this cast throws.
			int nViewWidth = ((FlyApp) mContext.getApplicationContext()).getnScreenWidth();

			ViewGroup.LayoutParams lp = view.getLayoutParams();

			int nWidth = loadedImage.getWidth();
			int nHeight = loadedImage.getHeight();

			// Example: screen width 1080 and an 800x600 image give 1080*600/800 = 810.
			int nViewH = nViewWidth * nHeight / nWidth;
			if (nViewH > 0) {
				int nW32 = nViewWidth * 2 / 3;
				int ntrueHeight;
				// With the cap on, 1080*2/3 = 720, so the 810 above becomes 720.
				if (isLimitHeight && nViewH > nW32) {
					ntrueHeight = nW32;
				} else {
					ntrueHeight = nViewH;
				}
				if (isForView) {
					lp.height = ntrueHeight;
					view.setLayoutParams(lp);
				} else if (view instanceof ImageView) {
					ImageView iv = (ImageView) view;
					iv.setImageBitmap(loadedImage);

				}

			}
		}
	}

	public Bitmap getBmPic() {
		return bmPic;
	}

}

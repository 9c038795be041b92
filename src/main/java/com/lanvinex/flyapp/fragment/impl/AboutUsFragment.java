/*
 * Shows the about page. Once its views are bound it wires the top-bar back button to onBackPressed
 * and fills in the title and the installed app's version name.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.ActivityInitializer;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 关于我们页面
 */
@EFragment(R.layout.fragment_about_us_layout)
public class AboutUsFragment extends SubBasicFragment implements View.OnClickListener, ActivityInitializer {

	@ViewById(R.id.tv_version)
	public TextView tvVersion;

	@ViewById(R.id.tv_top_bar_title)
	public TextView tvTitle;

	@ViewById(R.id.bt_top_bar_back)
	public Button btBack;

	@AfterViews
	public void afterView() {
		initViews();
		initData();
	}

	@Override
	public void initViews() {
		setListener();
	}

	@Override
	public void initData() {
		setPageFunction(mContext.getResources().getString(R.string.about_us_page));
		tvTitle.setText(R.string.title_about_us);
		try {
			PackageManager packageManager = mContext.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
			String version = packInfo.versionName;
			// A version name of 1.2 is shown as V1.2. If the package lookup throws, the exception
			// is ignored and the label keeps its layout text.
			tvVersion.setText("V" + version);
		} catch (Exception e) {
		}
	}

	@Override
	public void setListener() {
		btBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_top_bar_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}

/*
 * Generic single-choice list screen whose contents depend on the page_type extra. Type 0, the
 * default, lists work types from a string array, while PAGE_TYPE_WORK_TIME sends a request through
 * ApiClient. initViews creates and attaches the adapter over items before loading, so the loaders
 * can append to items and refresh it. A tap returns the chosen id and name in a nested Bundle
 * under EXTRA_BUNDLE.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.adapter.impl.SimpleSelectAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.ClassData;
import com.lanvinex.flyapp.model.SimpleSelect;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 单选项列表选择通用界面
 */
@EActivity(R.layout.activity_select_education_layout)
public class SimpleSelectActivity extends BaseUMActivity {
	@ViewById(R.id.tv_top_bar_title)
	public TextView titleView;

	@ViewById(R.id.ibt_top_bar_back)
	public ImageButton backButton;

	@ViewById(R.id.education_lv)
	public ListView listView;

	public static final String EXTRA_ID = "id";
	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_BUNDLE = "bundle";
	public static final String LIST_KEY = "SimpleSelectList";
	/**
	 * Callers set this int extra to choose the contents; any value other than 0 or
	 * PAGE_TYPE_WORK_TIME leaves the list empty and the title unset.
	 */
	public static final String EXTRA_PAGE_TYPE = "page_type";
	public static final int PAGE_TYPE_WORK_TIME = 1;
	
	SimpleSelectAdapter adapter;
	private LoadingDialog progressDialog;
	private Context context;

	ArrayList<SimpleSelect> items;

	ArrayList<SimpleSelect> allItems;
	private List<ClassData> classDataList;
	private Bundle extras;
	private int pageType = 0;

	@AfterViews
	public void initViews() {
		context = this;
		progressDialog = new LoadingDialog(context);
		items = new ArrayList<SimpleSelect>();
		allItems = new ArrayList<SimpleSelect>();
		adapter = new SimpleSelectAdapter(this, items);
		listView.setAdapter(adapter);
		
		extras = getIntent().getExtras();
		// Without extras, or without this key, pageType stays 0 and work types are shown.
		if (extras!=null && extras.containsKey(EXTRA_PAGE_TYPE)) {
			pageType = extras.getInt(EXTRA_PAGE_TYPE);
		}
		
		switch (pageType) {
		case 0:
			loadWorkTypes();
			titleView.setText(getString(R.string.work_type));
			break;
		case PAGE_TYPE_WORK_TIME:
			loadClassData();
			titleView.setText(getString(R.string.joblike_worktime));
			break;
		default:
			break;
		}
		
	}


	@ItemClick(R.id.education_lv)
	public void onItemClick(final int position) {
		if (adapter != null) {
			Intent retData = new Intent();
			Bundle bundle = new Bundle();
			// The caller reads EXTRA_BUNDLE from the result Intent first and then takes EXTRA_ID
			// and EXTRA_NAME from that inner Bundle.
			bundle.putInt(EXTRA_ID, adapter.getSelect(position).getnId());
			bundle.putString(EXTRA_NAME, adapter.getSelect(position).getStrName());
			retData.putExtra(EXTRA_BUNDLE, bundle);
			setResult(RESULT_OK, retData);
			finish();
		}
	}

	/**
	 * 加载求职类型
	 */
	private void loadWorkTypes() {
		String[] workTypes = getResources().getStringArray(R.array.work_type);
		for (int i = 0; i < workTypes.length; i++) {
			SimpleSelect item = new SimpleSelect();
			// The id is not the array index: index 0 maps to 1 and any other index maps to 2.
			item.setnId(i==0?1:2);
			item.setStrName(workTypes[i]);
			allItems.add(item);
		}
		// An empty work_type array leaves items empty and the list blank.
		if (allItems!=null && allItems.size()>0) {
			items.addAll(allItems);
		}
		if (adapter!=null) {
			adapter.notifyDataSetChanged();
		}
		
	}
	
	/**
	 * 加载求职时间
	 */
	private void loadClassData(){
		// No parameters are sent and this method adds nothing to items; the response is handled by
		// SimpleSelectCallback, which is constructed with this activity.
		ApiClient.sendAsync(this, "Resumenew.getClass", null, new SimpleSelectCallback(this));
	}
	
	@Click(R.id.ibt_top_bar_back)
	public void onBackClick() {
		finish();
	}
}

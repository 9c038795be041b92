/*
 * Shows the caller's list of search history strings in a full-width drop-down popup with a footer
 * row. The list reference passed in is kept and shared with SearchHistoryAdapter, so removals made
 * by onItemViewClick change the caller's list too. notifyDataSetChanged then refreshes the rows
 * and closes the popup once the list is empty, and showAsDropDown refuses to open on an empty
 * list.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.SearchHistoryAdapter;
import com.lanvinex.flyapp.listener.OnMultiClickListener;

import java.util.List;

/**
 * 搜索历史记录开窗
 * 
 */

public class SearchHistoryPopWindow extends PopupWindow implements OnMultiClickListener {
	private List<String> searchList; // 搜索历史 集合
	private ListView lvHistory; // 历史搜索listview
	private SearchHistoryAdapter searchHistoryAdapter;
	private Context mContext;

	public SearchHistoryPopWindow(Context context,List<String> searchList) {
		super(context);
		mContext = context;
		this.searchList = searchList;
		init();
	}

	private void init() {

		setContentView(LayoutInflater.from(mContext).inflate(R.layout.pop_search_history, null));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable());
		// The popup asks for the input method but stays unfocusable, so a search field beneath it
		// keeps focus and the soft keyboard while the history is shown.
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setFocusable(false);
		lvHistory = (ListView) getContentView().findViewById(R.id.lv_company_search_history);
		View vFoot = LayoutInflater.from(mContext).inflate(R.layout.foot_search_history, null);
		// The footer goes after the history rows, so row positions still match list indexes for
		// getItem and removal.
		lvHistory.addFooterView(vFoot);
		searchHistoryAdapter = new SearchHistoryAdapter(mContext, searchList, R.layout.item_search_history);
		lvHistory.setAdapter(searchHistoryAdapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		if(onItemClickListener != null){
			lvHistory.setOnItemClickListener(onItemClickListener);
		}
	}

	public void notifyDataSetChanged(){
		searchHistoryAdapter.notifyDataSetChanged();
		if(searchList.isEmpty())
			this.dismiss();
	}

	public String getItem(int position){
		return searchHistoryAdapter.getItem(position);
	}

	@Override
	public void onItemViewClick(View view, int position) {
		searchList.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public void showAsDropDown(View anchor) {
		if(searchList.isEmpty()){
			dismiss();
		}else{
			super.showAsDropDown(anchor);
		}
	}
}

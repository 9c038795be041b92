/*
 * Drop-down popup that lists search history strings, with a footer row under them. The same list
 * object is kept here and handed to the adapter. onItemClick removes an entry from that list,
 * refreshHistory redraws the rows, and the popup closes itself once the list is empty.
 * showAsDropDown will not open the popup over an empty list, and row taps go to a listener
 * supplied by the caller.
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
import com.lanvinex.flyapp.listener.ViewClickListener;

import java.util.List;

public class SearchHistoryPopup extends PopupWindow implements ViewClickListener {

	private Context context;
	private ListView historyListView;
	private List<String> historyItems;
	private SearchHistoryAdapter historyAdapter;

	public SearchHistoryPopup(Context context, List<String> historyItems) {
		super(context);
		this.context = context;
		this.historyItems = historyItems;

		initViews();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.pop_search_history, null);
		setContentView(contentView);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setOutsideTouchable(true);
		// A background drawable, even an empty one, is needed on older platforms for outside
		// touches to dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setInputMethodMode(INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Not focusable, so the window below keeps focus and its soft keyboard, which may resize
		// that window.
		setFocusable(false);

		historyListView = (ListView) getContentView().findViewById(
				R.id.lv_company_search_history);
		View footView = LayoutInflater.from(context).inflate(
				R.layout.foot_search_history, null);
		// The footer is added before setAdapter, because older ListView versions require that
		// order.
		historyListView.addFooterView(footView);

		historyAdapter = new SearchHistoryAdapter(context, historyItems,
				R.layout.item_search_history);
		historyListView.setAdapter(historyAdapter);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		// A null listener is ignored, which leaves any earlier listener in place.
		if (itemClickListener != null) {
			historyListView.setOnItemClickListener(itemClickListener);
		}
	}

	public void refreshHistory() {
		historyAdapter.notifyDataSetChanged();
		if (historyItems.isEmpty()) {
			dismiss();
		}
	}

	public String getHistoryItem(int position) {
		return historyAdapter.getItem(position);
	}

	/**
	 * Removes the entry at position from the shared list and refreshes, which dismisses the popup
	 * when that was the last entry. An out-of-range position makes List.remove throw.
	 */
	@Override
	public void onItemClick(View view, int position) {
		historyItems.remove(position);
		refreshHistory();
	}

	@Override
	public void showAsDropDown(View anchor) {
		if (historyItems.isEmpty()) {
			dismiss();
		} else {
			super.showAsDropDown(anchor);
		}
	}
}

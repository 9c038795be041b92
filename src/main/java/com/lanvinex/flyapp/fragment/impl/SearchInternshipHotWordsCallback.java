/*
 * Fills the internship search's hot keyword list from a response. Each keyword becomes a
 * SelectMoreModel appended to hotStrings, and then the adapter is refreshed and the hot keyword
 * panel is shown.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;

import java.util.List;

class SearchInternshipHotWordsCallback extends ApiCallbackAdapter {

	final SearchInternshipFragment fragment;

	SearchInternshipHotWordsCallback(SearchInternshipFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		// A null or empty list leaves hotStrings and the panel as they were.
		List<String> hotWords = result.getKeyWordList();
		if (hotWords != null) {
			if (hotWords != null && hotWords.size() > 0) {
				for (String string : hotWords) {
					SelectMoreModel SelectMoreModel = new SelectMoreModel();
					SelectMoreModel.setName(string);
					// Entries are appended, not replaced, so a second successful response adds its
					// keywords after the first batch.
					fragment.hotStrings.add(SelectMoreModel);
				}
				fragment.strongPointAdapter.notifyDataSetChanged();
				fragment.hotLlyt.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void onFinish() {
		super.onFinish();
	}
}

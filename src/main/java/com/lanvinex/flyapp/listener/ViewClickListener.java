package com.lanvinex.flyapp.listener;

import android.view.View;

/**
 * Click callback that carries both the clicked view and its list position.
 */
public interface ViewClickListener {

	void onItemClick(View v, int position);
}

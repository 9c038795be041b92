/*
 * Shows each Mobilesn entry as a row holding only its name, in the listitem_location_show_name
 * view. CommonAdapter handles the list and calls convert for each row.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.sql.dao.Mobilesn;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class CountrySelectAdapter extends CommonAdapter<Mobilesn> {

	private TextView contentTv;
	
	public CountrySelectAdapter(Context context, List<Mobilesn> datas,
			int layoutId) {
		super(context, datas, layoutId);
		
	}

	@Override
	public void convert(ViewHolder viewHolder, Mobilesn data, int position) {
		viewHolder.setText(R.id.listitem_location_show_name, data.getName());
	}

}

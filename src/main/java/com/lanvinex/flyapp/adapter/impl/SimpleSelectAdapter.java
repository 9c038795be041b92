/*
 * Lists SimpleSelect names in rows inflated from item_select_education. A holder stored in each
 * row's tag lets a recycled row skip looking up its TextView. A null list gives zero rows and
 * makes getSelect return null, and the item id is simply the position.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SimpleSelect;

import java.util.List;

public class SimpleSelectAdapter extends BaseAdapter{

	private Context context;
	private List<SimpleSelect> items;
	private LayoutInflater inflater;
	
	@Override
	public Object getItem(int position) {
		return getSelect(position);
	}

    private static class ViewHolder{
    	private TextView nameText;
    }
    
	public SimpleSelectAdapter(Context context, List<SimpleSelect> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}
	
	public int getCount(){
		return items != null ? items.size() : 0;
	}
	
	public SimpleSelect getSelect(int position){
		return items != null ? items.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row is inflated and given a holder; a recycled row reads its holder back from
		// the tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_select_education, null);
			holder = new ViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.education_tv);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getView is called only for positions below getCount, so items is non-null here.
		holder.nameText.setText(items.get(position).getStrName());
		return convertView;
	}
}

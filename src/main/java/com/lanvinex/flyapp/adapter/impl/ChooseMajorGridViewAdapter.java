/*
 * Feeds a grid of majors, inflating each row from the shared item layout and filling both of its
 * text views with the major's profession name. Tapping a row's first button stores that row's
 * position in select and then fires the optional OnIClickListener. The callback can then read the
 * choice back through getSelect.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Major;

import java.util.List;

/**
 * 职业规划主修专业的Adapter
 * 
 */

public class ChooseMajorGridViewAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<Major>data;
	/**
	 * Position of the most recently tapped row; it starts at 0, so getSelect reports the first row
	 * before any tap.
	 */
	private int select = 0;
	
	public ChooseMajorGridViewAdapter(Context context, List<Major>data){
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}
	
	public void setListener(OnIClickListener listener){
		this.listener = listener;
	}
	
	private OnIClickListener listener;
	
	/**
	 * 选中主修专业时回调
	 */
	public interface OnIClickListener{
		/**
		 * Passes no argument, so the receiver finds out which row was tapped by calling getSelect
		 * afterwards.
		 */
		void onClick();
	}

	/**
	 * 保存选中的位置
	 * @param num
	 */
	public void setSelect(int num){
		select = num;
	}
	
	public int getSelect(){
		return select;
	}
	
	@Override
	public int getCount() {
		// Null data shows as an empty grid instead of failing.
		return data!=null?data.size():0;
	}

	@Override
	public Major getItem(int position) {
		return data!=null?data.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled view already carries its ViewHolder in its tag, so the view lookups run only
		// when a new row is inflated.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_career_planning_major, null);
			holder = new ViewHolder();

			holder.majorBtn = (LinearLayout)convertView.findViewById(R.id.choose_major);

			holder.majorBtn2 = (LinearLayout)convertView.findViewById(R.id.choose_major_2);
			
			holder.majorTv = (TextView)convertView.findViewById(R.id.major_text);
			holder.majorTv2 = (TextView)convertView.findViewById(R.id.major_text_2);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// The listener is set again on every bind because a recycled row may have shown another
		// position; the position captured is the one bound last.
		holder.majorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select = position;
				if(listener!=null){
					listener.onClick();
				}
			}
		});

		holder.majorTv.setText(data.get(position).getStrProfession());
		holder.majorTv2.setText(data.get(position).getStrProfession());

		return convertView;
	}
	
	private static class ViewHolder{
		private TextView majorTv,majorTv2;

		private LinearLayout majorBtn;
		private LinearLayout majorBtn2;
	}
	
}

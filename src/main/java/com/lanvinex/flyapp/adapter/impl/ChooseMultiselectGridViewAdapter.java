/*
 * Lets the user pick several items from a grid, up to a limit. Each row has two buttons that give
 * the unpicked and picked look. A tap on the first button adds a copy of the item to selectList
 * and shows the second; a tap on the second removes entries with that id and shows the first
 * again. getView rebuilds each row's look from selectList by id, so recycled rows stay correct.
 * When isHasLocation is true, the items in ldataList also count toward limNum.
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
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职意向、低谷专业多选的Adapter
 * 
 */

public class ChooseMultiselectGridViewAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	/**
	 * data holds the items shown and selectList the picks made here; ldataList holds earlier
	 * picks, which count toward the limit only when isHasLocation is set.
	 */
	private List<SelectMoreModel>data, ldataList, selectList;
	private int limNum;
	private boolean isHasLocation = false;
	
	/**
	 * limNum is the largest number of picks allowed, and isHasLocation decides whether ldataList
	 * adds to that count.
	 */
	public ChooseMultiselectGridViewAdapter(Context context, List<SelectMoreModel>data, int limNum,boolean isHasLocation){
		this.context = context;
		this.data = data;
		this.limNum = limNum;
		this.isHasLocation = isHasLocation;
		selectList = new ArrayList<SelectMoreModel>();
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Returns the live list, so later taps change what the caller holds.
	 */
	public List<SelectMoreModel>getSelectList(){
		return selectList;
	}
	
	@Override
	public int getCount() {
		return data!=null?data.size():0;
	}

	@Override
	public Object getItem(int position) {
		return data!=null?data.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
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
		
		// A final copy lets the click listeners below change this row's buttons.
		final ViewHolder holder1 = holder;
		
		holder.majorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A pick is added only when its id is not already in selectList and the limit has
				// not been reached; in every other case the limit toast is shown.
				if(!checkIsCheck(data.get(position).getId())
						&&!checkIfMore()){
					holder1.majorBtn.setVisibility(View.GONE);
					holder1.majorBtn2.setVisibility(View.VISIBLE);
					// A new model is stored, with id and name copied and sortNum also set from the
					// item's id, so the item in data is not modified.
					SelectMoreModel smm = new SelectMoreModel();
					smm.setId(data.get(position).getId());
					smm.setName(data.get(position).getName());
					smm.setSortNum(data.get(position).getId());
					selectList.add(smm);
				}else{
					ToastUtil.showToastShort(context, "超过选择限制");
				}
				
			}
		});
		
		holder.majorBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder1.majorBtn.setVisibility(View.VISIBLE);
				holder1.majorBtn2.setVisibility(View.GONE);
				
				for(int i=0;i<selectList.size();i++){
					if(selectList.get(i).getId()==data.get(position).getId()){
						selectList.remove(i);
					}
				}
			}
		});
		
		// Visibility is set from selectList on every bind because a recycled row may still show
		// the look of another position.
		if(checkIsCheck(data.get(position).getId())){
			holder.majorBtn.setVisibility(View.GONE);
			holder.majorBtn2.setVisibility(View.VISIBLE);
		}else{
			holder.majorBtn.setVisibility(View.VISIBLE);
			holder.majorBtn2.setVisibility(View.GONE);
		}

		holder.majorTv.setText(data.get(position).getName());
		holder.majorTv2.setText(data.get(position).getName());
		holder.majorTv.setSelected(true);
		holder.majorTv2.setSelected(true);

		return convertView;
	}
	
	/**
	 * Returns true once the count reaches limNum. For example, with limNum 5, two entries in
	 * ldataList and three in selectList, 3 + 2 = 5, so further picks are refused. When
	 * isHasLocation is true, setLdataList must have been called first, because ldataList is read
	 * without a null check.
	 */
	private boolean checkIfMore(){
		//已选数量（加上本地已存数量）达到限制数时返回true
		Boolean b = true;
		if(isHasLocation){
			LogUtil.debug("data", "ldata size ="+ldataList.size());
			LogUtil.debug("data", "selectList size ="+selectList.size());
			if((selectList.size()+ldataList.size())>=limNum){
				
			}else{
				b = false;
			}
		}else{
			if(selectList.size()>=limNum){
				
			}else{
				b = false;
			}
		}
		return b;
	}
	
	/**
	 * Linear scan by id over selectList; it keeps going after a match, and returns true if any
	 * entry matches.
	 */
	private boolean checkIsCheck(int id){
		//如果当前显示的id在选择里面，就需要选中
		boolean b = false;
		for(int i=0;i<selectList.size();i++){
			if(selectList.get(i).getId()==id){
				b = true;
			}
		}
		return b;
	}
	
	/**
	 * Replaces the pick list with the caller's list, so those picks show as selected on the next
	 * bind.
	 */
	public void setSelectList(List<SelectMoreModel>selectList){
		this.selectList = selectList;
	}
	
	public void setLdataList(List<SelectMoreModel>ldataList){
		this.ldataList = ldataList;
	}
	
	public List<SelectMoreModel>getLdataList(){
		return ldataList;
	}
	
	private static class ViewHolder{
		private TextView majorTv;
		private TextView majorTv2;
		private LinearLayout majorBtn,majorBtn2;
	}
	
}

/*
 * Shows the trades of one group from a larger trade list and lets the user tick at most three.
 * Each item's ticked state lives in the hasSelect flag of the entry at the same position in
 * mainData's group lvId, so setLvId must point at the group whose pList matches data before rows
 * are bound. A tick adds the trade to selectList, sets the flag, raises selectNum and calls
 * somethingSelect. An untick reverses these steps and calls nothingSelect when no pick is left in
 * the current group. setSelectNum and setSelectList let the caller carry the count and the picks
 * from one group to the next.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.model.TradeInfo;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业规划求职行业的Adapter
 * 
 */

public class ChooseTradeGridViewAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<TradeInfo>data;
	private List<TradeInfo>selectList;
	/**
	 * All groups; the group at lvId holds the hasSelect flags that rows read and write.
	 */
	private List<Trade> mainData;
	private SelectMoreModel longClickModel;
	private SelectInMainListListener listListener;
	/**
	 * Number of trades ticked, which checkIfMore compares against 3; the caller can seed it
	 * through setSelectNum.
	 */
	private int selectNum;
	private int lvId;
	
	public ChooseTradeGridViewAdapter(Context context, List<TradeInfo>data,List<Trade> mainData){
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
		selectList = new ArrayList<TradeInfo>();
		this.mainData = mainData;
	}
	
	@Override
	public int getCount() {
		return data!=null?data.size():0;
	}

	@Override
	public TradeInfo getItem(int position) {
		return data!=null?data.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public List<TradeInfo>getSelectList(){
		return selectList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_trade_add, null);
			holder = new ViewHolder();
			holder.majorBtn = (LinearLayout)convertView.findViewById(R.id.resume_skill);
			holder.majorTv = (TextView)convertView.findViewById(R.id.major_text);
			holder.selectCb = (CheckBox)convertView.findViewById(R.id.skill_checkbox);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		final ViewHolder holder1 = holder;
		
		// Reset first because views are recycled; only rows whose flag is 1 are ticked again
		// below.
		holder.selectCb.setChecked(false);
		holder.majorBtn.setSelected(false);
		
		holder.majorTv.setText(data.get(position).getStrTrade());
		holder.majorTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		
		LogUtil.debug("data", "lvid ="+lvId);
		// Reads the flag at the same position in the group at lvId, so data and that group's pList
		// must have the same order and length.
		if(mainData.get(lvId).getpList().get(position).getHasSelect()==1){
			LogUtil.debug("data", "set select");
			holder.selectCb.setChecked(true);
			holder.majorBtn.setSelected(true);
		}
		
		holder.majorBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checkbox state, not selectList, decides whether a tap ticks or unticks.
				if(holder1.selectCb.isChecked()){
					holder1.selectCb.setChecked(false);
					holder1.majorBtn.setSelected(false);
					
					// Matches by nTid; on a match the flag is cleared, the group is checked for
					// remaining picks and the count goes down by one.
					for(int i=0;i<selectList.size();i++){
						if(selectList.get(i).getnTid()==data.get(position).getnTid()){
							selectList.remove(i);
							LogUtil.debug("data", "del "+data.get(position).getnTid());
							mainData.get(lvId).getpList().get(position).setHasSelect(0);
							isSelectInMainList();
							selectNum--;
						}
					}
				}else{
					// With three trades already ticked (selectNum 3), the tap only shows the limit
					// toast.
					if(checkIfMore()){
						ToastUtil.showToastShort(context, "行业不能超过三条");
					}else{
						holder1.selectCb.setChecked(true);
						holder1.majorBtn.setSelected(true);
						
						// If the flag is already 1, the list and the count are left unchanged, so
						// a trade is never added twice. listListener must be set before this runs,
						// because it is called without a null check.
						if(mainData.get(lvId).getpList().get(position).getHasSelect()==0){
							selectList.add(data.get(position));
							LogUtil.debug("data", "add "+data.get(position).getnTid());
							mainData.get(lvId).getpList().get(position).setHasSelect(1);
							listListener.somethingSelect();
							selectNum++;
						}
					}
				}
			}
		});

		return convertView;
	}
	
	private boolean checkIfMore(){
		if(selectNum>=3){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * True when no entry in selectList has the given nTid.
	 */
	public boolean isCanAdd(int id){
		boolean b = true;
		for(int i=0;i<selectList.size();i++){
			if(selectList.get(i).getnTid()==id){
				b = false;
			}
		}
		return b;
	}
	
	/**
	 * Only picks whose nTid appears in the current group's pList count. If none does,
	 * nothingSelect is called, so listListener must already be set.
	 */
	public void isSelectInMainList(){
		boolean b = false;
		for(int i=0;i<selectList.size();i++){
			for(TradeInfo tradeInfo : mainData.get(lvId).getpList()){
				if(tradeInfo.getnTid()==selectList.get(i).getnTid()){
					b = true;
					LogUtil.debug("data", "isSelectInMainList true");
				}
			}
		}
		if(!b){
			listListener.nothingSelect();
		}
	}
	
	private static class ViewHolder{
		private TextView majorTv;
		private LinearLayout majorBtn;
		private CheckBox selectCb;
		private RelativeLayout addLayout;
	}
	
	public void setListListener(SelectInMainListListener listListener){
		this.listListener = listListener;
	}
	
	public interface SelectInMainListListener{
		/**
		 * 新选中一个行业时回调
		 */
		void somethingSelect();
		
		/**
		 * 当前主列表中已没有选中的行业时回调
		 */
		void nothingSelect();
	}
	
	public void setLvId(int lvId){
		this.lvId = lvId;
	}
	
	public int getSelectNum(){
		return selectNum;
	}
	
	/**
	 * Lets the caller carry over the count from other groups, so the three-trade limit covers all
	 * of them.
	 */
	public void setSelectNum(int selectNum){
		this.selectNum = selectNum;
		LogUtil.debug("data", "selectNum ="+selectNum);
	}
	
	public void setSelectList(List<TradeInfo>selectList){
		this.selectList = selectList;
	}
}

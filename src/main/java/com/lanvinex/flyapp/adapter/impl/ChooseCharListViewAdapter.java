/*
 * Lists tag categories with one row per ClassifyData and up to five selectable tags per row. The
 * user's picks are kept in selectHash as SelectModel entries keyed by row position (vCode) and
 * 1-based tag slot (hCode). When activityType is 0, each row keeps at most one pick and a new pick
 * replaces the old one. For any other type, picks toggle on and off, up to three in total. On the
 * first bind of position 0, selectHash is rebuilt from the comma-separated tag ids cached under
 * career_planing_my_char_id. Every bind recolours the row's picked tags, and each click changes
 * selectHash and then calls notifyDataSetChanged so the rows redraw.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Classify;
import com.lanvinex.flyapp.model.ClassifyData;
import com.lanvinex.flyapp.model.SelectModel;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *职业规划，选择标签listview适配器
 *
 */
public class ChooseCharListViewAdapter extends BaseAdapter {

	private List<ClassifyData> dataList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * This is the single store of picks. getView reads it to colour tags, the click handlers add
	 * to it and remove from it, and getSelectHash hands the same list out to callers.
	 */
	private List<SelectModel> selectHash = null;
	// 使用activityType控制是否查询只能选择三个标签
	private int activityType = 0;
	/**
	 * This flag makes the rebuild from the cached ids happen only once, on the first bind of
	 * position 0, so later redraws do not wipe the user's changes.
	 */
	private boolean isFirst = true;
	private int controlSort = 0;
	private String charId;

	public ChooseCharListViewAdapter(Context context,
			List<ClassifyData> dataList, int type) {
		super();
		this.dataList = dataList;
		this.context = context;
		this.activityType = type;
		this.inflater = LayoutInflater.from(context);
		selectHash = new ArrayList<>();
		//为每个大类别，设置默认为未被选择
		for (int i = 0; i < 4; i++) {
			// The four placeholders get vCode 0 to 3 and no name or id. They only live until
			// getView first binds position 0, which clears the list.
			SelectModel selectMoreModel = new SelectModel();
			selectMoreModel.setvCode(i);
			selectHash.add(selectMoreModel);
		}
		//获取缓存当中的标签数据
		charId = SharedPreferencesCacheUtil.getString(context,
				R.string.career_planing_my_char_id);
	}

	/**
	 * 设置选中效果
	 * 
	 * @param name
	 * @param vCode
	 * @param hCode
	 * @param id
	 */
	private void setSelectModel(String name, int vCode, int hCode, int id) {
		// activityType 为 0 时，每个大类只保留一个选中项，同一大类的旧选中项先移除再添加
		if (activityType == 0) {
			// checkDimension has a side effect. If the row already holds a pick in a different
			// slot, it removes that pick and returns false, so the new one is added here in its
			// place.
			if (!checkDimension(vCode, hCode)) {
				SelectModel sm = new SelectModel();
				sm.setName(name);
				sm.setId(id);
				sm.setvCode(vCode);
				sm.sethCode(hCode);
				selectHash.add(sm);
			}
		} else {
			// The three-item cap counts all rows together. The fourth pick is refused with a toast
			// and selectHash stays unchanged.
			if (selectHash.size() < 3) {
				SelectModel sm = new SelectModel();
				sm.setName(name);
				sm.setId(id);
				sm.setvCode(vCode);
				sm.sethCode(hCode);
				selectHash.add(sm);
			} else {
				ToastUtil.showToastShort(context, "选择不能超过三个");
			}
		}
	}

	/**
	 * 初始化默认选项
	 * @param name
	 * @param vCode
	 * @param hCode
	 * @param id
	 */
	public void firstSetSelectModel(String name, int vCode, int hCode, int id) {
		// Unlike setSelectModel, this skips the one-per-row check and the three-item cap, because
		// getView uses it only to restore cached picks.
		SelectModel sm = new SelectModel();
		sm.setName(name);
		sm.setId(id);
		sm.setvCode(vCode);
		sm.sethCode(hCode);
		// This inserts at list index vCode and shifts later entries. A vCode past
		// selectHash.size() appends the entry at the end instead.
		selectHash.add(Math.min(vCode, selectHash.size()), sm);
	}
	
	/**
	 * 判断 是否有对应的数据
	 * @param vCode
	 * @param hCode
	 * @return
	 */
	public boolean checkDimension(int vCode, int hCode) {
		// This returns at the first entry whose vCode matches. For example, with a stored pick
		// (vCode 2, hCode 1), a call with (2, 1) returns true, while (2, 3) calls removeSelect(2)
		// and returns false. If no entry has the vCode, the result is false.
		boolean data = false;
		for (int i = 0; i < selectHash.size(); i++) {
			if (selectHash.get(i).getvCode() == vCode) {
				if (selectHash.get(i).gethCode() == hCode) {
					data = true;
					LogUtil.debug("data", "data in true");
				} else {
					removeSelect(vCode);
					data = false;
					LogUtil.debug("data", "data in false");
				}
				return data;
			}
		}
		LogUtil.debug("data", "data false");
		return data;
	}

	/**
	 * 移除数据
	 * 
	 * @param vCode
	 */
	public void removeSelect(int vCode) {
		// Entries are matched by row (vCode) only, whatever slot or id they hold.
		for (int i = 0; i < selectHash.size(); i++) {
			if (selectHash.get(i).getvCode() == vCode) {
				selectHash.remove(i);
			}
		}
	}

	/**
	 * 返回 选择的数据信息
	 * 
	 * @return
	 */
	public List<SelectModel> getSelectHash() {
		// This returns the adapter's own list, not a copy, so callers that change it change the
		// selection state directly.
		return selectHash;
	}

	@Override
	public int getCount() {
		// A null dataList gives zero rows.
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dataList != null ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// size is the number of tags in this row. It decides how many of the five slots get filled
		// and whether the second line is shown.
		int size = dataList.get(position).getClassifyList().size();
		final ClassifyData cd = dataList.get(position);
		// A new row is inflated only when there is no recycled view. Otherwise the cached holder
		// comes from the tag, which is why resetView must clear the state the recycled view had
		// before.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_career_planning_char,
					null);
			holder = new ViewHolder();
			holder.topLayout = (LinearLayout) convertView
					.findViewById(R.id.linearlayout_top);
			holder.bottomLayout = (LinearLayout) convertView
					.findViewById(R.id.linearlayout_bottom);
			holder.text1 = (TextView) convertView
					.findViewById(R.id.classify_item_1);
			holder.text2 = (TextView) convertView
					.findViewById(R.id.classify_item_2);
			holder.text3 = (TextView) convertView
					.findViewById(R.id.classify_item_3);
			holder.text4 = (TextView) convertView
					.findViewById(R.id.classify_item_4);
			holder.text5 = (TextView) convertView
					.findViewById(R.id.classify_item_5);
			holder.textmore = (TextView) convertView
					.findViewById(R.id.classify_item_6);
			holder.textmain = (TextView) convertView
					.findViewById(R.id.main_classify_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//重置界面的文字控件
		resetView(holder);
		
		//判断是要显示全部标签还是隐藏部分标签
		if (size <= 3) {
			// Three or fewer tags fit on the top line. Four or five show the bottom line with
			// textmore hidden, and six or more also show textmore.
			holder.bottomLayout.setVisibility(View.GONE);
		} else {
			if (6 > size && size > 3) {
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.textmore.setVisibility(View.INVISIBLE);
			} else {
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.textmore.setVisibility(View.VISIBLE);
			}
		}
		// Slot i + 1 shows list item i. Items beyond the fifth reach default and are not shown.
		// text1 is written without a visibility change because resetView never hides it.
		for (int i = 0; i < size; i++) {
			switch (i + 1) {
			case 1:
				holder.text1.setText(cd.getClassifyList().get(0)
						.getClassifyName());
				break;
			case 2:
				holder.text2.setVisibility(View.VISIBLE);
				holder.text2.setText(cd.getClassifyList().get(1)
						.getClassifyName());
				break;
			case 3:
				holder.text3.setVisibility(View.VISIBLE);
				holder.text3.setText(cd.getClassifyList().get(2)
						.getClassifyName());
				break;
			case 4:
				holder.text4.setVisibility(View.VISIBLE);
				holder.text4.setText(cd.getClassifyList().get(3)
						.getClassifyName());
				break;
			case 5:
				holder.text5.setVisibility(View.VISIBLE);
				holder.text5.setText(cd.getClassifyList().get(4)
						.getClassifyName());
				break;
			default:
				break;
			}
		}
		/*第一次进来的时候，将缓存中的标签与列表数据进行对比，设置默认选中项*/
		if(isFirst&&position==0){
			/*在初始化的时候将selectHash 里面的数据清空*/
			selectHash.clear();
			/*对比缓存标签和列表数据*/
			if(activityType==0&&!TextUtils.isEmpty(charId)){
				// For example, "12,7" gives two ids. Each id found in any category is stored with
				// vCode equal to its row position k, and with hCode
				// j+1. A non-numeric id throws NumberFormatException.
				String[] charIds = charId.split(",");
				// Every id is checked against every tag in every row, so an id that appears in
				// more than one row produces one entry per match.
				for(int i = 0;i<charIds.length;i++){
					for(int k=0;k<dataList.size();k++){
						ClassifyData classifyData = dataList.get(k);
						for(int j=0;j<classifyData.getClassifyList().size();j++){
							// This compares the unboxed int value of the parsed id.
							if(Integer.valueOf(charIds[i])==classifyData.getClassifyList().get(j).getId()){
								firstSetSelectModel(classifyData.getClassifyList().get(j).getClassifyName(), k, j+1, classifyData.getClassifyList().get(j).getId());
							}
						}
					}
				}
			}
			// This is cleared only inside the position-0 branch, so binding other rows first does
			// not trigger the rebuild.
			isFirst= false;
		}
		// 每次刷新时，按选中数据设置本行选中项的文字颜色
		for (int i = 0; i < selectHash.size(); i++) {
			// A pick belongs to this row when its vCode equals the row position, and its hCode
			// picks the slot to colour. Slots outside 1 to 5 are ignored.
			if (selectHash.get(i).getvCode() == position) {
				switch (selectHash.get(i).gethCode()) {
				case 1:
					holder.text1.setTextColor(context.getResources().getColor(
							R.color.holo_blue));
					break;
				case 2:
					holder.text2.setTextColor(context.getResources().getColor(
							R.color.holo_blue));
					break;
				case 3:
					holder.text3.setTextColor(context.getResources().getColor(
							R.color.holo_blue));
					break;
				case 4:
					holder.text4.setTextColor(context.getResources().getColor(
							R.color.holo_blue));
					break;
				case 5:
					holder.text5.setTextColor(context.getResources().getColor(
							R.color.holo_blue));
					break;

				default:
					break;
				}
			}
		}
		// The listeners are set again on every bind so that the captured cd and position always
		// match the row now shown in this view.
		holder.text1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activityType == 0) {
					resetData(cd.getClassifyList().get(0).getClassifyName(),
							position, 1, cd.getClassifyList().get(0).getId());
				} else {
					// 已选中则取消选中，否则添加选中
					if (checkIsCheck(cd.getClassifyList().get(0).getId())) {
						// This removes the pick by tag id, not by slot, and then redraws so the
						// tag goes back to the unselected colour.
						for (int i = 0; i < selectHash.size(); i++) {
							if (selectHash.get(i).getId() == cd
									.getClassifyList().get(0).getId())
								selectHash.remove(i);
						}
						notifyDataSetChanged();
					} else {
						resetData(cd.getClassifyList().get(0).getClassifyName(),
								position, 1, cd.getClassifyList().get(0).getId());
					}
				}
			}
		});
		holder.text2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activityType == 0) {
					resetData(cd.getClassifyList().get(1).getClassifyName(),
							position, 2, cd.getClassifyList().get(1).getId());
				} else {
					if (checkIsCheck(cd.getClassifyList().get(1).getId())) {
						for (int i = 0; i < selectHash.size(); i++) {
							if (selectHash.get(i).getId() == cd
									.getClassifyList().get(1).getId())
								selectHash.remove(i);
						}
						notifyDataSetChanged();
					} else {
						resetData(cd.getClassifyList().get(1).getClassifyName(),
								position, 2, cd.getClassifyList().get(1).getId());
					}
				}
			}
		});
		holder.text3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activityType == 0) {
					resetData(cd.getClassifyList().get(2).getClassifyName(),
							position, 3, cd.getClassifyList().get(2).getId());
				} else {
					if (checkIsCheck(cd.getClassifyList().get(2).getId())) {
						for (int i = 0; i < selectHash.size(); i++) {
							if (selectHash.get(i).getId() == cd
									.getClassifyList().get(2).getId())
								selectHash.remove(i);
						}
						notifyDataSetChanged();
					} else {
						resetData(cd.getClassifyList().get(2).getClassifyName(),
								position, 3, cd.getClassifyList().get(2).getId());
					}
				}
			}
		});
		holder.text4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activityType == 0) {
					resetData(cd.getClassifyList().get(3).getClassifyName(),
							position, 4, cd.getClassifyList().get(3).getId());
				} else {
					if (checkIsCheck(cd.getClassifyList().get(3).getId())) {
						for (int i = 0; i < selectHash.size(); i++) {
							if (selectHash.get(i).getId() == cd
									.getClassifyList().get(3).getId())
								selectHash.remove(i);
						}
						notifyDataSetChanged();
					} else {
						resetData(cd.getClassifyList().get(3).getClassifyName(),
								position, 4, cd.getClassifyList().get(3).getId());
					}
				}
			}
		});
		holder.text5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activityType == 0) {
					resetData(cd.getClassifyList().get(4).getClassifyName(),
							position, 5, cd.getClassifyList().get(4).getId());
				} else {
					if (checkIsCheck(cd.getClassifyList().get(4).getId())) {
						for (int i = 0; i < selectHash.size(); i++) {
							if (selectHash.get(i).getId() == cd
									.getClassifyList().get(4).getId())
								selectHash.remove(i);
						}
						notifyDataSetChanged();
					} else {
						resetData(cd.getClassifyList().get(4).getClassifyName(),
								position, 5, cd.getClassifyList().get(4).getId());
					}
				}
			}
		});
		// Tapping textmore does nothing; the listener body is empty.
		holder.textmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// The row title comes from the category's main name.
		holder.textmain.setText(cd.getMainClassifyName());

		return convertView;
	}

	/**
	 * 重设textview 的颜色为未选中状态
	 * 
	 * @param holder
	 */
	private void resetView(ViewHolder holder) {
		// Slots 2 to 5 and textmore start hidden, and getView shows only those it fills. All five
		// colours go back to the unselected colour before the picks are applied again.
		holder.text2.setVisibility(View.INVISIBLE);
		holder.text3.setVisibility(View.INVISIBLE);
		holder.text4.setVisibility(View.INVISIBLE);
		holder.text5.setVisibility(View.INVISIBLE);
		holder.textmore.setVisibility(View.INVISIBLE);
		holder.text1.setTextColor(context.getResources().getColor(
				R.color.black_drak));
		holder.text2.setTextColor(context.getResources().getColor(
				R.color.black_drak));
		holder.text3.setTextColor(context.getResources().getColor(
				R.color.black_drak));
		holder.text4.setTextColor(context.getResources().getColor(
				R.color.black_drak));
		holder.text5.setTextColor(context.getResources().getColor(
				R.color.black_drak));
	}

	/**
	 * 添加选中项并刷新界面
	 * 
	 * @param name
	 * @param position
	 * @param mainid
	 * @param id
	 */
	public void resetData(String name, int position, int mainid, int id) {
		// The redraw runs even when setSelectModel added nothing, for example after the three-item
		// toast.
		setSelectModel(name, position, mainid, id);
		notifyDataSetChanged();
	}

	/**
	 * 判断是否已经选中
	 * 
	 * @param id
	 * @return
	 */
	private boolean checkIsCheck(int id) {
		// This matches by tag id across all rows, so the toggle-off branch in the click handlers
		// treats the same id in any row as already picked.
		for (int i = 0; i < selectHash.size(); i++) {
			if (selectHash.get(i).getId() == id)
				return true;
		}
		return false;
	}

	/**
	 * This holds the row's views, looked up once at inflation and stored in the view's tag, so
	 * recycled rows skip findViewById. topLayout is filled but getView never reads it.
	 */
	private static class ViewHolder {
		private LinearLayout topLayout;
		private LinearLayout bottomLayout;
		private TextView textmain;
		private TextView text1;
		private TextView text2;
		private TextView text3;
		private TextView text4;
		private TextView text5;
		private TextView textmore;
	}
}

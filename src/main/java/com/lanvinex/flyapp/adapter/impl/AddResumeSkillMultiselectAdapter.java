/*
 * Backs a list of skills that the user toggles, and can end in an add tile for entering a custom
 * skill through a dialog and a server request. Selection is kept in two places: each data item's
 * isSelect flag, and selectList copies keyed by sortNum, which is set to the item id. When
 * isHasAddBtn is set, the last data entry is drawn as the add tile, and long-pressing a skill
 * opens the same dialog prefilled for editing. The dialog's OK button sends "Resume.insertSkill"
 * or "Resume.editSkill" through HttpRequest and shows the LoadingDialog. On success, addSkill
 * inserts the new skill just before the last entry or renames the edited one, then refreshes the
 * list.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.SkillInfo;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.DialogTool;
import com.lanvinex.flyapp.util.KeyBoardControllerUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AddResumeSkillMultiselectAdapter extends BaseAdapter implements
		View.OnClickListener {
	private Context context;
	private List<SelectMoreModel> data;
	private List<SelectMoreModel> selectList;
	private LayoutInflater inflater;
	/**
	 * isEdit is set by showAddSkillDialog, and onClick and addSkill read it later, after the
	 * request returns.
	 */
	private boolean isHasAddBtn, isEdit = false;
	private LoadingDialog ld;

	public AddResumeSkillMultiselectAdapter(Context context,
			List<SelectMoreModel> data, boolean isHasAddBtn, LoadingDialog ld) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.isHasAddBtn = isHasAddBtn;
		// ld is kept only when there is an add tile. Otherwise the field stays null.
		if (isHasAddBtn) {
			this.ld = ld;
		}
		selectList = new ArrayList<SelectMoreModel>();
	}

	@Override
	public int getCount() {
		return (data != null) ? data.size() : 0;
	}

	@Override
	public SelectMoreModel getItem(int position) {
		return (data != null) ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<SelectMoreModel> getSelectList() {
		return selectList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (isHasAddBtn) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_resume_add_skill, null);
				holder = new ViewHolder();
				holder.majorBtn = (LinearLayout) convertView
						.findViewById(R.id.resume_skill);
				holder.majorTv = (TextView) convertView
						.findViewById(R.id.major_text);
				holder.selectCb = (CheckBox) convertView
						.findViewById(R.id.skill_checkbox);
				holder.addLayout = (RelativeLayout) convertView
						.findViewById(R.id.resume_skill_xuxian);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				// A recycled cell may have been the add tile, so it is reset to the normal item
				// state before the position check below.
				holder.majorBtn.setVisibility(View.VISIBLE);
				holder.addLayout.setVisibility(View.INVISIBLE);
			}
			// The last data entry is the add tile's placeholder. For example, with 4 entries,
			// position 3 shows the add layout and positions 0–2 show skills.
			if (position == data.size() - 1) {
				holder.majorBtn.setVisibility(View.INVISIBLE);
				holder.addLayout.setVisibility(View.VISIBLE);
				holder.addLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showAddSkillDialog(false);
					}
				});
			}

			holder.majorTv.setText(data.get(position).getName());
			holder.majorTv
					.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			final ViewHolder holder1 = holder;
			holder.majorBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The checkbox is the toggle's source of truth. Unchecking clears the flag and
					// removes copies whose sortNum equals the row's id.
					if (holder1.selectCb.isChecked()) {
						holder1.selectCb.setChecked(false);
						holder1.majorBtn.setSelected(false);
						data.get(position).setIsSelect(0);
						for (int i = 0; i < selectList.size(); i++) {
							if (selectList.get(i).getSortNum() == data.get(
									position).getId()) {
								selectList.remove(i);
							}
						}
					} else {
						// Checking adds a copy only if no entry with this id is already in
						// selectList, so the same id is not added twice.
						holder1.selectCb.setChecked(true);
						holder1.majorBtn.setSelected(true);
						if (isCanAdd(data.get(position).getId())) {
							SelectMoreModel smm = new SelectMoreModel();
							smm.setId(data.get(position).getId());
							smm.setName(data.get(position).getName());
							smm.setSortNum(data.get(position).getId());
							selectList.add(smm);
						}
					}

				}
			});
			holder.majorBtn.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Remembers the pressed item and its position so that addSkill can rename the
					// data entry at that position once the edit request succeeds.
					longClickModel = getItem(position);
					longClickModel.setPoistion(position);
					showAddSkillDialog(true);
					return true;
				}
			});

			// Binding also syncs selectList. An item flagged 1 is added if absent, so selections
			// flagged in data enter selectList as rows are bound.
			if (data.get(position).getIsSelect() == 1) {
				holder.selectCb.setChecked(true);
				holder.majorBtn.setSelected(true);
				if (isCanAdd(data.get(position).getId())) {
					SelectMoreModel smm = new SelectMoreModel();
					smm.setId(data.get(position).getId());
					smm.setName(data.get(position).getName());
					smm.setSortNum(data.get(position).getId());
					selectList.add(smm);
				}
			} else {
				// An unflagged row still shows as checked when its id is already in selectList.
				holder.selectCb.setChecked(!isCanAdd(data.get(position).getId()));
				holder.majorBtn.setSelected(!isCanAdd(data.get(position).getId()));
			}

		} else {
			// Without an add tile, every position is a skill, long press does nothing, and
			// addLayout is never looked up.
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_resume_add_skill, null);
				holder = new ViewHolder();
				holder.majorBtn = (LinearLayout) convertView
						.findViewById(R.id.resume_skill);
				holder.majorTv = (TextView) convertView
						.findViewById(R.id.major_text);
				holder.selectCb = (CheckBox) convertView
						.findViewById(R.id.skill_checkbox);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.majorTv.setText(data.get(position).getName());
			holder.majorTv
					.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			final ViewHolder holder1 = holder;
			holder.majorBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (holder1.selectCb.isChecked()) {
						holder1.selectCb.setChecked(false);
						holder1.majorBtn.setSelected(false);
						for (int i = 0; i < selectList.size(); i++) {
							if (selectList.get(i).getSortNum() == data.get(
									position).getId()) {
								selectList.remove(i);
								LogUtil.debug("data", "del " + data.get(position).getId());
							}
						}
						// The flag is cleared after the matching copies are removed.
						data.get(position).setIsSelect(0);
					} else {
						holder1.selectCb.setChecked(true);
						holder1.majorBtn.setSelected(true);
						if(isCanAdd(data.get(position).getId())){
							SelectMoreModel smm = new SelectMoreModel();
							smm.setId(data.get(position).getId());
							smm.setName(data.get(position).getName());
							smm.setSortNum(data.get(position).getId());
							selectList.add(smm);
						}
					}

				}
			});

			if (data.get(position).getIsSelect() == 1) {
				holder.selectCb.setChecked(true);
				holder.majorBtn.setSelected(true);
				if (isCanAdd(data.get(position).getId())) {
					SelectMoreModel smm = new SelectMoreModel();
					smm.setId(data.get(position).getId());
					smm.setName(data.get(position).getName());
					smm.setSortNum(data.get(position).getId());
					selectList.add(smm);
				}
			} else {
				holder.selectCb.setChecked(!isCanAdd(data.get(position).getId()));
				holder.majorBtn.setSelected(!isCanAdd(data.get(position).getId()));
			}

		}

		return convertView;
	}

	/**
	 * Returns true when no entry in selectList has a sortNum equal to id. It scans the whole list
	 * and gives true when the list is empty.
	 */
	public boolean isCanAdd(int id){
		boolean result = true;
		for (int i = 0; i < selectList.size(); i++) {
			if (selectList.get(i).getSortNum() == id) {
				result = false;
			}
		}	
		
		return result;
	}
	private static class ViewHolder {
		private LinearLayout majorBtn;
		private TextView majorTv;
		private CheckBox selectCb;
		private RelativeLayout addLayout;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_btn:
				// Cancel closes the dialog without clearing the typed text.
				addSkillDialog.cancel();
				break;
	
			case R.id.ok_btn:
				String method;
				TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
				// Editing sends the remembered item's id along with the new name, while adding
				// sends only the name. TreeMap keeps the parameters ordered by key.
				if(isEdit){
					method = "Resume.editSkill";  //编辑
					treeMap.put("id", longClickModel.getId());
				}else{
					method = "Resume.insertSkill";  //添加
				}
				// Empty input shows a toast and sends no request.
				if(!(editText.getText().toString()).isEmpty()){
					// The check prevents showing the loading dialog a second time while a request
					// is pending.
					if(!ld.isShowing()){
						ld.show();
					}
					treeMap.put("name", (editText.getText().toString()));
					HttpRequest.AsyncHttpRequest(context,method, treeMap,
							new AsyncHttpResponseListener() {
	
								@Override
								public void onSuccess(
										Result<Object> result) {
									ld.dismiss();
									SkillInfo skillInfo = new SkillInfo();
									// The returned skill is read from a different field depending
									// on the action: getStrData for an edit, getStrReturn for an
									// insert.
									if(isEdit){
										skillInfo = result.getStrData();
									}else{
										skillInfo = result.getStrReturn();
									}
									addSkill(skillInfo);
								}
	
								@Override
								public void onError(int statusCode,
										String errorMsg) {
									// On an error or failure, the dialog closes, the input is
									// cleared and the message is toasted. data stays unchanged.
									super.onError(statusCode, errorMsg);
									ld.dismiss();
									addSkillDialog.dismiss();
									editText.setText("");
									ToastUtil.showToastShort(context,
											errorMsg);
								}
	
								@Override
								public void onFailure(String errorMsg) {
									super.onFailure(errorMsg);
									ld.dismiss();
									addSkillDialog.dismiss();
									editText.setText("");
									ToastUtil.showToastShort(context,
											errorMsg);
								}
	
							});
				}else{
					ToastUtil.showToastShort(context, context.getString(R.string.resume_add_skill));
				}
				break;
			default:
				break;
		}
	}

	private void addSkill(SkillInfo skillInfo) {
		// The text is read before it is cleared further down, because the insert branch needs it.
		String editValue = editText.getText().toString();
		if(isEdit){  //编辑
			// The entry at the long-pressed position takes the name returned by the server.
			data.get(longClickModel.getPoistion()).setName(skillInfo.getStrName());
			addSkillDialog.dismiss();
		}else{ //非编辑
			if (!editValue.isEmpty()) {
				SelectMoreModel smm = new SelectMoreModel();
				smm.setId(skillInfo.getnId());
				smm.setSortNum(skillInfo.getnId());
				smm.setName(skillInfo.getStrName());
				smm.setIsSelect(1);
				// Inserting at size − 1 keeps the add tile last. For example, with entries [A, B,
				// tile] the new skill goes to index 2 and the tile moves to 3. Its flag of 1 makes
				// the next bind check it and add it to selectList.
				data.add((data.size() - 1), smm);
				addSkillDialog.dismiss();
			}
		}
		editText.setText("");
		notifyDataSetChanged();
		// The keyboard is hidden using the dialog's view after the list refreshes.
		KeyBoardControllerUtil.Hide(context,dialog);
	}
	private Dialog addSkillDialog;
	private EditText editText;
	private SelectMoreModel longClickModel;
	private View dialog;
	/**
	 * 显示自定义自定义或编辑
	 */
	public void showAddSkillDialog(boolean isLongClick) {
		// The dialog is built once, on first use, and reused afterwards. Both buttons route to
		// this adapter's onClick.
		if (addSkillDialog == null) {
			dialog = inflater.inflate(
					R.layout.dialog_alert_add_layout, null);
			addSkillDialog = DialogTool.createCustomDialog(
					context, dialog);
			 cancelBtn = (Button) dialog
					.findViewById(R.id.cancel_btn);
			 okBtn = (Button) dialog
					.findViewById(R.id.ok_btn);
			editText = (EditText) dialog
					.findViewById(R.id.dialog_edit_text);
			cancelBtn.setOnClickListener(this);
			okBtn.setOnClickListener(this);
		}
		if(isLongClick){
			// Edit mode prefills the item's name. Add mode leaves the field as is, and the field
			// is cleared after each completed request.
			editText.setText(longClickModel.getName());
			isEdit = true;
		} else {
			isEdit = false;
		}
		if (!addSkillDialog.isShowing()) {
			addSkillDialog.show();
		}

	}
	/**
	 * Assigned when the dialog is first built in showAddSkillDialog.
	 */
	Button cancelBtn,okBtn;
}

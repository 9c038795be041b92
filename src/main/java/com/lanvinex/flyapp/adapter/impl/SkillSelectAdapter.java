/*
 * Shows skills as checkable rows and tracks choices in selectedItems, a separate list of copies
 * whose sortNum is set to the skill id. In multi-select mode the last entry of items is the add
 * row: its content is hidden, its divider is shown, tapping it opens the dialog, and new skills
 * are inserted just before it. showDialog builds the dialog once and routes both buttons to
 * onClick. onClick sends Resumenew.insertSkill or Resumenew.editSkill through ApiClient. saveSkill
 * takes the returned SkillInfo, updates items and redraws. Binding a row whose isSelect is 1 also
 * adds a copy of it to selectedItems once.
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
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.SkillInfo;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.KeyboardUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SkillSelectAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * In multi-select mode the last element is the add row, not a skill, so any insert must keep
     * it last.
     */
    List<SelectMoreModel> items;
    /**
     * Holds copies, not the rows themselves; isNotSelected matches them by sortNum, which is set
     * equal to the id.
     */
    List<SelectMoreModel> selectedItems;
    Context context;
    /**
     * Set true by showDialog(true); onClick and saveSkill read it to choose editing over
     * inserting.
     */
    boolean editing = false;
    EditText nameInput;
    /**
     * Must be set before showDialog(true). Its name fills the input, and its position picks the
     * row that saveSkill renames.
     */
    SelectMoreModel editingModel;
    /**
     * Assigned only in multi-select mode; the OK branch of onClick calls it.
     */
    LoadingDialog progressDialog;
    private LayoutInflater inflater;
    private boolean multiSelect;
    private Button confirmButton;
    private Button cancelButton;
    private View dialogView;
    /**
     * Null until the first showDialog, then reused for every later show.
     */
    Dialog dialog;

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }


    public SkillSelectAdapter(Context context, List<SelectMoreModel> data, boolean multiSelect, LoadingDialog dialog) {
        this.context = context;
        this.items = data;
        this.inflater = LayoutInflater.from(context);
        this.multiSelect = multiSelect;

        if (multiSelect) this.progressDialog = dialog;

        selectedItems = new ArrayList<>();
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public SelectMoreModel getModel(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<SelectMoreModel> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Multi-select rows also look up the divider layout that the add row uses.
        if (multiSelect) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_resume_add_skill, null);
                holder = new ViewHolder();
                holder.container = (LinearLayout) convertView.findViewById(R.id.resume_skill);
                holder.nameText = (TextView) convertView.findViewById(R.id.major_text);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.skill_checkbox);
                holder.dividerLayout = (RelativeLayout) convertView.findViewById(R.id.resume_skill_xuxian);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // A recycled row is reset first because it may have been the add row, with its
                // content hidden.
                holder.container.setVisibility(View.VISIBLE);
                holder.dividerLayout.setVisibility(View.INVISIBLE);
            }
            // With 5 items, position 4 becomes the add row; its name is still bound to the hidden
            // content.
            if (position == items.size() - 1) {
                holder.container.setVisibility(View.INVISIBLE);
                holder.dividerLayout.setVisibility(View.VISIBLE);

                //槽点布局的点击事件
                holder.dividerLayout.setOnClickListener(new AddSkillClickListener(this));
            }
            holder.nameText.setText(items.get(position).getName());
            // 跑马灯
            holder.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.container.setOnClickListener(new SelectMoreCheckListener(this, holder, position));

            holder.container.setOnLongClickListener(new ItemLongClickListener(this, position));


            // Checked state comes from selectedItems, by matching each copy's sortNum against this
            // row's id.
            holder.checkBox.setChecked(!isNotSelected(items.get(position).getId()));
            holder.container.setSelected(holder.checkBox.isChecked());
            // A preselected row is forced to checked. It is copied into selectedItems only if no
            // copy with its id exists, so binding it again never adds a duplicate.
            if (items.get(position).getIsSelect() == 1) {
                holder.checkBox.setChecked(true);
                holder.container.setSelected(true);
                if (isNotSelected(items.get(position).getId())) {
                    SelectMoreModel selectMoreModel = new SelectMoreModel();
                    selectMoreModel.setId(items.get(position).getId());
                    selectMoreModel.setName(items.get(position).getName());
                    // sortNum is set to the id so that isNotSelected can find this copy.
                    selectMoreModel.setSortNum(items.get(position).getId());
                    selectedItems.add(selectMoreModel);
                }
            }
        } else {
            // Single-select rows skip the divider, so dividerLayout stays null in holders created
            // here, and clicks go to SelectMoreToggleListener.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_resume_add_skill, null);
                holder = new ViewHolder();
                holder.container = (LinearLayout) convertView.findViewById(R.id.resume_skill);
                holder.nameText = (TextView) convertView.findViewById(R.id.major_text);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.skill_checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameText.setText(items.get(position).getName());
            // 跑马灯
            holder.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.container.setOnClickListener(new SelectMoreToggleListener(this, holder, position));

            holder.checkBox.setChecked(!isNotSelected(items.get(position).getId()));
            holder.container.setSelected(holder.checkBox.isChecked());
            if (items.get(position).getIsSelect() == 1) {
                holder.checkBox.setChecked(true);
                holder.container.setSelected(true);
                if (isNotSelected(items.get(position).getId())) {
                    SelectMoreModel selectMoreModel = new SelectMoreModel();
                    selectMoreModel.setId(items.get(position).getId());
                    selectMoreModel.setName(items.get(position).getName());
                    selectMoreModel.setSortNum(items.get(position).getId());
                    selectedItems.add(selectMoreModel);
                }
            }
        }
        return convertView;
    }

    /**
     * Scans every copy and returns true when none has a sortNum equal to id, which includes the
     * case of an empty selectedItems.
     */
    public boolean isNotSelected(int id) {
        boolean isNotSelected = true;
        for (int k = 0; k < selectedItems.size(); k++) {
            if (selectedItems.get(k).getSortNum() == id) {
                isNotSelected = false;
            }
        }
        return isNotSelected;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dialog.cancel();
                break;
            case R.id.ok_btn:
                // TreeMap keeps its keys sorted, so id, when present, comes before name.
                TreeMap<String, Serializable> params = new TreeMap<>();
                String url = "";
                if (editing) {
                    url = "Resumenew.editSkill";
                    params.put("id", editingModel.getId());
                } else {
                    url = "Resumenew.insertSkill";
                }

                // An empty name sends nothing and only shows the resume_add_skill toast.
                if (!nameInput.getText().toString().isEmpty()) {
                    // The progress dialog is shown only if it is not already up, so repeated taps
                    // do not show it twice.
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    params.put("name", nameInput.getText().toString());
                    // Sends the request asynchronously with the sorted params and a
                    // SkillInfoCallback that is given this adapter.
                    ApiClient.sendAsync(context, url, params, new SkillInfoCallback(this));

                } else {
                    ToastUtil.showToast(context, context.getString(R.string.resume_add_skill));
                }
                break;
        }
    }

    /**
     * 保存技能接口回调
     */
    void saveSkill(SkillInfo newSkill) {
        // The input is read before it is cleared below. In edit mode, the row at editingModel's
        // position takes the name returned in newSkill.
        String name = nameInput.getText().toString();
        if (editing) {
            items.get(editingModel.getPoistion()).setName(newSkill.getStrName());
            dialog.dismiss();
        } else {
            // When the input is empty, nothing is added and the dialog stays open.
            if (!name.isEmpty()) {
                SelectMoreModel selectMoreModel = new SelectMoreModel();
                selectMoreModel.setId(newSkill.getnId());
                selectMoreModel.setSortNum(newSkill.getnId());
                selectMoreModel.setName(newSkill.getStrName());
                selectMoreModel.setIsSelect(1);
                // Inserting at size()-1 keeps the add row last: with 4 items, the new skill goes
                // to index 3 and the add row moves to 4. isSelect 1 makes the next bind check the
                // new row and copy it into selectedItems.
                items.add(items.size() - 1, selectMoreModel);
                dialog.dismiss();
            }
        }
        // Clearing the input, redrawing and hiding the keyboard happen on both paths.
        nameInput.setText("");
        notifyDataSetChanged();

        KeyboardUtil.hideKeyboard(context, dialogView);

    }

    /**
     * 显示添加技能dialog,默认为不可编辑(即为false)。
     * 判断 edit 可以确定dialog是用来编辑技能还是添加技能。
     */
    public void showDialog(boolean edit) {
        // Built only once: the view is inflated, the dialog is created and both buttons are wired
        // to this adapter's onClick.
        if (dialog == null) {
            dialogView = inflater.inflate(R.layout.dialog_alert_add_layout, null);
            dialog = DialogUtil.createDialog(context, dialogView);
            cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);
            confirmButton = (Button) dialogView.findViewById(R.id.ok_btn);
            nameInput = (EditText) dialogView.findViewById(R.id.dialog_edit_text);
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);

        }
        // When edit is false, neither the input text nor editing is changed.
        if (edit) {
            nameInput.setText(editingModel.getName());
            editing = true;
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * dividerLayout is filled only by multi-select rows.
     */
    static class ViewHolder {
        LinearLayout container;
        private TextView nameText;
        CheckBox checkBox;
        private RelativeLayout dividerLayout;

        private ViewHolder() {}
    }

}

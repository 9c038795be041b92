/*
 * Toggles a SkillSelectAdapter row. A click flips the checkbox and the container's selected state
 * together, then updates the adapter's selectedItems. Unchecking removes entries whose sortNum
 * equals the row item's id and logs each removal. Checking appends a SelectMoreModel only when
 * isNotSelected returns true for that id.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.LogUtil;

class SelectMoreToggleListener implements View.OnClickListener {
    final SkillSelectAdapter owner;
    final SkillSelectAdapter.ViewHolder holder;
    final int position;

    SelectMoreToggleListener(SkillSelectAdapter owner, SkillSelectAdapter.ViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
            holder.container.setSelected(false);
            int i = 0;
            for (; i < owner.selectedItems.size(); i++) {
                if (owner.selectedItems.get(i).getSortNum() == owner.items.get(position).getId()) {
                    owner.selectedItems.remove(i);
                    LogUtil.debug("data", "del " + owner.items.get(position).getId());
                }
            }
        } else {
            holder.checkBox.setChecked(true);
            holder.container.setSelected(true);
            // Both views are already checked before this test. So when isNotSelected returns false
            // for the id, the row still shows as checked and the list stays unchanged.
            boolean notSelected = owner.isNotSelected(owner.items.get(position).getId());
            if (notSelected) {
                SelectMoreModel selectMorel = new SelectMoreModel();
                selectMorel.setId(owner.items.get(position).getId());
                selectMorel.setName(owner.items.get(position).getName());
                selectMorel.setSortNum(owner.items.get(position).getId());
                owner.selectedItems.add(selectMorel);
            }
        }
    }
}

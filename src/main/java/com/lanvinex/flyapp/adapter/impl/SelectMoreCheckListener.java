/*
 * Click handler for a SkillSelectAdapter row. It flips the row's checkbox and the container's
 * selected state together, then mirrors the change in the adapter's selectedItems. Unchecking
 * removes entries whose sortNum equals the row item's id. Checking appends a new SelectMoreModel
 * for the item without looking for an existing entry.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.model.SelectMoreModel;

class SelectMoreCheckListener implements View.OnClickListener {
    final SkillSelectAdapter owner;
    final SkillSelectAdapter.ViewHolder holder;
    final int position;

    SelectMoreCheckListener(SkillSelectAdapter owner, SkillSelectAdapter.ViewHolder holder, int position) {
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
                }
            }
        } else {
            holder.checkBox.setChecked(true);
            holder.container.setSelected(true);
            SelectMoreModel selectMorel = new SelectMoreModel();
            selectMorel.setId(owner.items.get(position).getId());
            selectMorel.setName(owner.items.get(position).getName());
            // sortNum copies the id because the removal branch matches on sortNum.
            selectMorel.setSortNum(owner.items.get(position).getId());
            owner.selectedItems.add(selectMorel);
        }
    }
}

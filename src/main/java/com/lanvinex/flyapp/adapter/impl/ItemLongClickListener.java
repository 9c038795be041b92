/*
 * Long-press handler for a SkillSelectAdapter row: it marks that row's model, tagged with its
 * position, as the adapter's editingModel and opens the dialog with showDialog(true).
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final SkillSelectAdapter owner;
    final int position;

    ItemLongClickListener(SkillSelectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View view) {
        owner.editingModel = owner.getModel(position);
        owner.editingModel.setPoistion(position);
        owner.showDialog(true);
        return true;
    }
}

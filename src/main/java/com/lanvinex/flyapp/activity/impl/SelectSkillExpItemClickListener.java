/*
 * Turns a tap on a list row into a call to onItemClick on the SelectSkillExpActivity_, passing
 * only the row position; the parent, view and row id are dropped.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;
import android.widget.AdapterView;

class SelectSkillExpItemClickListener implements AdapterView.OnItemClickListener {
    final SelectSkillExpActivity_ target;

    SelectSkillExpItemClickListener(SelectSkillExpActivity_ target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onItemClick(position);
    }
}

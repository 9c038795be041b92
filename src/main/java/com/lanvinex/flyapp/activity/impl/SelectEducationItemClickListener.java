/*
 * Turns a tap on a list row into a call to onEducationClick on the SelectEducationActivity_,
 * passing only the row position; the parent, view and row id are dropped.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;
import android.widget.AdapterView;

class SelectEducationItemClickListener implements AdapterView.OnItemClickListener {
    final SelectEducationActivity_ target;

    SelectEducationItemClickListener(SelectEducationActivity_ target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onEducationClick(position);
    }
}

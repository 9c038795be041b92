/*
 * Click handler for the add row; it opens the adapter's skill dialog with edit set to false, so
 * the dialog adds a skill instead of editing one.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class AddSkillClickListener implements View.OnClickListener {
    final SkillSelectAdapter adapter;

    AddSkillClickListener(SkillSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showDialog(false);
    }
}

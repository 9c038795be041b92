/*
 * Handles a tap on the second entry (index 1) of a ClassifyData row, passed to addSelection with
 * the position this listener was built with and slot 2. In mode 0 each tap adds. In any other mode
 * the tap toggles: it removes selected items with the entry's count when containsClassifyId finds
 * it, and otherwise adds the entry.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.model.ClassifyData;
import com.lanvinex.flyapp.model.ProgressInfo;
import com.lanvinex.flyapp.model.SimpleItem;

class ClassifySecondItemClickListener implements View.OnClickListener {
    final ClassifyAdapter adapter;
    final ClassifyData classifyData;
    final int position;

    ClassifySecondItemClickListener(ClassifyAdapter classifyAdapter, ClassifyData classifyData, int i) {
        this.adapter = classifyAdapter;
        this.classifyData = classifyData;
        this.position = i;
    }

    public void onClick(View view) {
        if (this.adapter.mode == 0) {
            this.adapter.addSelection(this.classifyData.getClassifyList().get(1).getName(), this.position, 2, this.classifyData.getClassifyList().get(1).getCount());
        } else if (this.adapter.containsClassifyId(this.classifyData.getClassifyList().get(1).getCount())) {
            // Matching uses getCount(), the same value containsClassifyId was given.
            for (int i = 0; i < this.adapter.selectedItems.size(); i++) {
                if (this.adapter.selectedItems.get(i).getCount() == this.classifyData.getClassifyList().get(1).getCount()) {
                    this.adapter.selectedItems.remove(i);
                }
            }
            // Removal edits selectedItems directly instead of going through addSelection, so the
            // redraw is requested here.
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.addSelection(this.classifyData.getClassifyList().get(1).getName(), this.position, 2, this.classifyData.getClassifyList().get(1).getCount());
        }
    }
}

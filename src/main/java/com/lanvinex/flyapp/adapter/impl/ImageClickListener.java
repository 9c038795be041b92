/*
 * Opens the adapter's image viewer for the clicked content item, passing start index 0 and the
 * item's value string as the only URL.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.model.CooperationDetailContentList;

class ImageClickListener implements View.OnClickListener {
    final CooperationDetailAdapter adapter;
    final CooperationDetailContentList item;

    ImageClickListener(CooperationDetailAdapter adapter, CooperationDetailContentList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.openImageViewer(0, item.getStrValue());
    }
}

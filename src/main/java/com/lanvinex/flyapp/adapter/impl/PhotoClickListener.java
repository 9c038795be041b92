/*
 * A click handler that forwards the row position it was created with to the adapter's listener
 * through onPhotoClick.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final PhotoViewAdapter adapter;
    final int position;

    PhotoClickListener(PhotoViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPhotoClick(position);
    }
}

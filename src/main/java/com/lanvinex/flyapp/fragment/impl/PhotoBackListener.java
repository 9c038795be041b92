/*
 * Any photo tap, whatever its position, calls popBack on PhotoViewFragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.adapter.impl.PhotoViewAdapter;

class PhotoBackListener implements PhotoViewAdapter.PhotoClickCallback {

	final PhotoViewFragment fragment;

	PhotoBackListener(PhotoViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPhotoClick(int position) {
		fragment.popBack();

	}

}

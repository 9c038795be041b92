/*
 * Connects the edit adapter's delete callback to the fragment: each delete request for a row
 * position opens the fragment's dialog through showDialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.adapter.impl.ResumeModuleEditAdapter;

class ResumeModuleShowDialogListener implements ResumeModuleEditAdapter.OnDeleteListener {

	final ResumeModuleEditFragment fragment;

	ResumeModuleShowDialogListener(ResumeModuleEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDelete(int position) {
		fragment.showDialog(position);
	}

}

package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.adapter.impl.ResumeItemAdapter;

/**
 * A delete request from the adapter only opens the confirmation dialog for that row position.
 */
class ResumeModuleShowDialogListener implements ResumeItemAdapter.OnDeleteListener {

	final ResumeModuleEditFragment fragment;

	ResumeModuleShowDialogListener(ResumeModuleEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDelete(int position) {
		fragment.showDialog(position);
	}

}

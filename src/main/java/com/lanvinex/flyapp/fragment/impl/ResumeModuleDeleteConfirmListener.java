/*
 * Runs when the delete dialog is confirmed. It reads the item id stored as the tag of the dialog's
 * content view and removes the matching item from the fragment's impl.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.view.ResumeModuleDeleteDialog;

class ResumeModuleDeleteConfirmListener implements ResumeModuleDeleteDialog.DeleteActionListener {

	final ResumeModuleEditFragment fragment;

	ResumeModuleDeleteConfirmListener(ResumeModuleEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDelete() {
		if (fragment.impl != null) {
			// The tag must be an Integer; a null tag or a tag of another type throws here.
			int id = ((Integer) fragment.dialog.getContentView().getTag()).intValue();
			int index = fragment.impl.findPosition(id);
			// A position of -1 is treated as not found, and nothing is removed.
			if (index != -1) {
				fragment.impl.removeItem(index);
			}
		}

	}

}

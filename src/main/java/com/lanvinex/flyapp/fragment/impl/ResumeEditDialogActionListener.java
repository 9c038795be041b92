/*
 * Acts on the edit or delete choice made in the resume edit dialog. Edit opens a sub-activity for
 * the fragment's current fragmentId, carrying the resume data and the item position. Delete closes
 * the dialog, shows the loading dialog and posts the fragment's itemId to its deleteUrl, and
 * ResumeEditDeleteCallback handles the reply.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.view.ResumeEditDialog;

import java.io.Serializable;
import java.util.TreeMap;

class ResumeEditDialogActionListener implements ResumeEditDialog.EditActionListener {

    final ResumeEditFragment fragment;

    ResumeEditDialogActionListener(ResumeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEdit() {

        if(fragment.resumeData != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", fragment.resumeData);
            bundle.putInt("FragmentID", fragment.fragmentId);
            // The tag must hold an Integer; when resumeData is null neither the activity nor the
            // dismiss happens, so the dialog stays open.
            bundle.putInt("position", (Integer)fragment.dialog.getContentView().getTag());
            SubActivity_.builderForContext(fragment.mContext).withBundle(bundle).start();
            fragment.dialog.dismiss();
        }
    }

    @Override
    public void onDelete() {

        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        treeMap.put("id", fragment.itemId);
        fragment.dialog.dismiss();
        //显示提示框
        fragment.mLoadingDialog.show();

        // The reply handler reads the position from the dialog's tag after this dismiss, so the
        // tag must still be set then.
        ApiClient.sendAsync(fragment.mContext, fragment.deleteUrl, treeMap, new ResumeEditDeleteCallback(this));

    }
}

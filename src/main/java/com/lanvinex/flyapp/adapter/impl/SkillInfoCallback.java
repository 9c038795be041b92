/*
 * Receives the result of a SkillSelectAdapter skill request. On success it closes the progress
 * dialog, reads the SkillInfo from strData while the adapter is editing and from strReturn
 * otherwise, and hands it to saveSkill. On failure or error it runs the base handler, closes both
 * dialogs, empties the name input and shows the message as a toast.
 */
package com.lanvinex.flyapp.adapter.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SkillInfo;
import com.lanvinex.flyapp.util.ToastUtil;

class SkillInfoCallback extends ApiCallbackAdapter {
    final SkillSelectAdapter owner;

    SkillInfoCallback(SkillSelectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        owner.progressDialog.dismiss();
        SkillInfo skillInfo = new SkillInfo();
        if (owner.editing)
            skillInfo = result.getStrData();
        else
            skillInfo = result.getStrReturn();
        owner.saveSkill(skillInfo);
    }


    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        owner.progressDialog.dismiss();
        owner.dialog.dismiss();
        owner.nameInput.setText("");
        ToastUtil.show(owner.context, msg);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        owner.progressDialog.dismiss();
        owner.dialog.dismiss();

        owner.nameInput.setText("");
        ToastUtil.show(owner.context, msg);
    }
}

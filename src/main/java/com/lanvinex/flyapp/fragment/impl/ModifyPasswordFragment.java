/*
 * Lets the user change their password. confirm trims the current, new and confirmation fields and
 * checks them in that order; the first failing check shows a toast and shakes the field concerned.
 * When every check passes, a loading dialog appears and ApiClient.sendAsync sends
 * User.editpassword with the old and new password, handing the result to ModifyPasswordCallback.
 * Two checkboxes switch the new and confirmation fields between masked and visible text.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.util.EditFocusUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_modify_password)
public class ModifyPasswordFragment extends SubBasicFragment {
    @ViewById(R.id.frag_modify_password_et_current_psw)
    EditText currentPswEdt;
    @ViewById(R.id.frag_modify_password_et_new_psw)
    EditText newPswEdt;
    @ViewById(R.id.frag_modify_password_et_confirm_psw)
    EditText confirmPswEdt;
    @ViewById(R.id.frag_modify_password_cb_new_psw)
    CheckBox newPswCb;
    @ViewById(R.id.frag_modify_password_cb_confirm_psw)
    CheckBox confirmPswCb;
    /**
     * Trimmed new password from the most recent confirm call.
     */
    String newPsw;
    private String oldPsw;
    private String confimStr;
    /**
     * Created in init once the views are bound, and shown just before the request is sent.
     */
    LoadingDialog mLoadingDialog;

    @AfterViews
    void init(){
        mLoadingDialog = new LoadingDialog(mContext);
    }

    @Click(R.id.head_back)
    public void setBackBtn() {
        onBackPressed();
    }

    /**
     * Each length check accepts 6 to 16 characters after trimming, e.g. "abc12" (5) fails and
     * "abc123" (6) passes. One error string serves all three fields. The equality check runs only
     * after all three pass on their own, and it shakes both the new and the confirmation field.
     */
    @Click(R.id.frag_madify_password_btn_confim)
    public void confirm() {
        oldPsw = currentPswEdt.getText().toString().trim();
        newPsw = newPswEdt.getText().toString().trim();
        newPsw = newPswEdt.getText().toString().trim();
        confimStr = confirmPswEdt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)) {
            ToastUtil.show(mContext, R.string.info_error_register_password_null);
            EditFocusUtil.shake(currentPswEdt);
        } else if (oldPsw.length() < 6 || oldPsw.length() > 16) {
            ToastUtil.show(mContext, R.string.info_error_register_password_last_six);
            EditFocusUtil.shake(currentPswEdt);
        } else if (TextUtils.isEmpty(newPsw)) {
            ToastUtil.show(mContext, R.string.info_error_register_password_null);
            EditFocusUtil.shake(newPswEdt);
        } else if (newPsw.length() < 6 || newPsw.length() > 16) {
            ToastUtil.show(mContext, R.string.info_error_register_password_last_six);
            EditFocusUtil.shake(newPswEdt);
        }else if (TextUtils.isEmpty(confimStr)) {
            ToastUtil.show(mContext, R.string.info_error_register_password_null);
            EditFocusUtil.shake(confirmPswEdt);
        } else if (confimStr.length() < 6 || confimStr.length() > 16) {
            ToastUtil.show(mContext, R.string.info_error_register_password_last_six);
            EditFocusUtil.shake(confirmPswEdt);
        } else if (!confimStr.equals(newPsw)) {
            ToastUtil.show(mContext, R.string.new_psw_no_equal);
            EditFocusUtil.shake(confirmPswEdt);
            EditFocusUtil.shake(newPswEdt);
        } else {
            mLoadingDialog.show();
            // TreeMap keeps the keys in sorted order, so strOldPassWord comes before strPassWord
            // whatever order they are put in.
            TreeMap<String, Serializable> params = new TreeMap<>();
            params.put("strOldPassWord", oldPsw);
            params.put("strPassWord", newPsw);
            // The request runs asynchronously, and the callback is given this fragment.
            ApiClient.sendAsync(mContext, "User.editpassword", params, new ModifyPasswordCallback(this));
        }
    }

    @CheckedChange(R.id.frag_modify_password_cb_new_psw)
    public void onNewPswCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // TYPE_CLASS_TEXT is combined with a variation: checked gives VISIBLE_PASSWORD, which
        // shows the characters, and unchecked gives PASSWORD, which masks them.
        newPswEdt.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    @CheckedChange(R.id.frag_modify_password_cb_confirm_psw)
    public void onConfirmPswCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same toggle for the confirmation field, driven by its own checkbox.
        confirmPswEdt.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }
}

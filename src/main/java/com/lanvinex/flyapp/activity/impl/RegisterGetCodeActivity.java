/*
 * Collects the phone number for registration and asks the server to send a verification code. The
 * dial code defaults to "86" and can be changed through a country picker opened with request code
 * 23. The privacy protocol box must be ticked before sending. On a valid number it shows the
 * loading dialog and sends "User.sendmobilecode" asynchronously, leaving the response to
 * RegisterGetCodeCallback.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.util.EditFocusUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.PhoneUtil;
import com.lanvinex.flyapp.util.SignUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 注册 填写手机号界面
 */
@EActivity(R.layout.activity_register_getcode)
public class RegisterGetCodeActivity extends BaseUMActivity {
    @ViewById(R.id.act_register_getcode_et_register_phone)
    EditText phoneEdit;          //电话号码
    @ViewById(R.id.tv_top_bar_title)
    TextView titleView;
    @ViewById(R.id.bt_top_bar_back)
    Button backButton;
    @ViewById(R.id.act_register_getcode_tv_country)
    TextView countryNameView;
    @ViewById(R.id.act_register_getcode_tv_country_num)
    TextView countryNumView;
    @ViewById(R.id.act_register_getcode_cb_private_protocol)
    CheckBox protocolCheck;//隐私协议
    /**
     * Trimmed input from the last Next click.
     */
    String phone;               //电话号码
    private Intent intent;
    LoadingDialog loadingDialog;
    /**
     * Request bundle for the country picker, recreated on each open.
     */
    Bundle bundle;

    private String countryName;
    /**
     * Dial code without "+"; only replaced by a picker result.
     */
    String countryNum = "86";


    @AfterViews
    void initViews() {
        bundle = new Bundle();
        intent = new Intent();
        // Created here, so Next clicks rely on initViews having run.
        loadingDialog = new LoadingDialog(this);
        titleView.setText(getResources().getString(R.string.register_title));
        titleView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);

    }

    @Click(R.id.act_register_getcode_rlyt_country)
    void openSubActivity() {
        // A fresh bundle carries no keys from an earlier open.
        bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.COUNTRY_SELECT_FRAGMENT);
        // Request code 23 must match the @OnActivityResult value below.
        SubActivity_.builderForContext(this).withBundle(bundle).startForResult(23);
    }

    /**
     * 返回按钮的响应事件
     */
    @Click(R.id.bt_top_bar_back)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * 隐私协议的响应事件
     */
    @Click(R.id.act_register_getvercode_tv_private_protocol)
    void openProtocol() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.PRIVATE_PROTOCOL_FRAGMENT);
        bundle.putInt("protocol_type", 1);
        SubActivity_.builderForContext(this).withBundle(bundle).start();

    }

    /**
     * 下一步按钮的响应事件
     */
    @Click(R.id.act_register_getcode_bt_next)
    void onNextClick() {
        // Trimming makes an all-space entry count as empty.
        phone = phoneEdit.getText().toString().trim();
        // Checks run in order and only the first failure is reported: empty input, unticked
        // protocol, then format. An empty number with the box unticked shows only the empty-number
        // message.
        if (TextUtils.isEmpty(phone)) {
            EditFocusUtil.shake(phoneEdit);
            ToastUtil.showText(this, getResources().getString(R.string.error_phonenum_not_null));
        } else if (!protocolCheck.isChecked()) {
            ToastUtil.showText(this,getResources().getString(R.string.private_protocol_tips));
        }else if (!PhoneUtil.isPhoneNumber(phone)) {
            EditFocusUtil.shake(phoneEdit);
            ToastUtil.showTextRes(this, R.string.error_phonenum_format_not_right);
        } else {
            loadingDialog.show();
            // TreeMap iterates its keys in sorted order.
            TreeMap<String, Serializable> map = new TreeMap<String, Serializable>();
            // Mobile is the code, a dash, then the number; countryNum "86" and phone "12345678"
            // give "86-12345678".
            map.put("strMobile", countryNum+"-"+phone);
            map.put("strType", "register");
            // The safe code is the MD5 digest of that same mobile string with the current
            // timestamp appended.
            map.put("strSafeCode", SignUtil.md5Digest(countryNum+"-"+phone + ApiClient.getTimestamp()));
            ApiClient.sendAsync(this, "User.sendmobilecode", map, new RegisterGetCodeCallback(this));

        }
    }

    @OnActivityResult(23)
    void onCountryPicked(int result, Intent data) {
        // A cancelled pick or null data leaves the current country unchanged.
        if (result == RESULT_OK && data != null) {
            String name = data.getExtras().getString("country_name_key");
            String num = data.getExtras().getString("country_num_key");
            // Empty values fall back to the China label and "86".
            countryName = TextUtils.isEmpty(name) ? getResources().getString(R.string.China) : name;
            countryNum = TextUtils.isEmpty(num) ? "86" : num;

            countryNameView.setText(countryName);
            // The "+" is added only for display.
            countryNumView.setText("+" + countryNum);
        }
    }
}

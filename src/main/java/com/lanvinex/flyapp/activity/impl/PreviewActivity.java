/*
 * Entry screen with two links. Login opens LoginActivity_ with SHOW_BACK_KEY set to true, so that
 * screen shows its back button; register opens RegisterGetCodeActivity_.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 预览页
 */
@EActivity(R.layout.activity_preview)
public class PreviewActivity extends BaseUMActivity {

    @ViewById(R.id.act_pre_tv_register)
    TextView registerText;

    @ViewById(R.id.act_pre_tv_login)
    TextView loginText;

    @AfterViews
    void init() {
        intent = new Intent();
    }

    @Click(R.id.act_pre_tv_login)
    void openLogin() {
        Bundle bundle = new Bundle();
        // Nested under "mBeforeBundle" by withBeforeBundle, which LoginActivity_ reads back into
        // its extras field.
        bundle.putBoolean(LoginActivity.SHOW_BACK_KEY, true);
        LoginActivity_.intentBuilder(PreviewActivity.this).withBeforeBundle(bundle).start();
    }

    @Click(R.id.act_pre_tv_register)
    void openRegister() {
        RegisterGetCodeActivity_.builder(this).start();
    }

    Intent intent;

}

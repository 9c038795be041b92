/*
 * Screen with two rows that returns a sex choice to the caller: the man row returns 1 and the
 * female row 0, under key "sex" in a bundle stored as extra "bundle", with RESULT_OK. Back
 * finishes without setting a result.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 选择性别界面
 */
@EActivity(R.layout.activity_select_sex_layout)
public class SelectSexActivity extends BaseUMActivity {
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleView;          //界面标题
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backButton;   //退出按钮
    @ViewById(R.id.select_man)
    public RelativeLayout manLayout;  //选择男
    @ViewById(R.id.select_female)
    public RelativeLayout femaleLayout;
    @AfterViews
    public void initViews() {
        titleView.setText(this.getString(R.string.resume_select_sex));
    }


    @Click(R.id.ibt_top_bar_back)
    public void onBackClick() {
        // Without setResult the caller receives RESULT_CANCELED.
        finish();
    }

    @Click(R.id.select_man)
    public void onManClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads getBundleExtra("bundle").getInt("sex"); 1 here marks the man row.
        bundle.putInt("sex", 1);
        intent.putExtra("bundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Click(R.id.select_female)
    public void onFemaleClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // 0 is returned for the female row.
        bundle.putInt("sex", 0);
        intent.putExtra("bundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}

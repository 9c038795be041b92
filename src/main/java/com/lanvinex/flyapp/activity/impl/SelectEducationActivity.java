/*
 * Lets the user pick an education level from a server list and returns the choice to the caller.
 * initViews requests "Resumenew.getEducation" with no parameters, handing the response to
 * SelectEducationCallback, and binds an EducationAdapter over the educations list. Tapping a row
 * returns its id and name with RESULT_OK. Back finishes without a result.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.adapter.impl.EducationAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.Education;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 选择学历界面
 */
@EActivity(R.layout.activity_select_education_layout)
public class SelectEducationActivity extends BaseUMActivity {
    public final static String KEY_ID = "id";
    public final static String KEY_NAME = "name";
    /**
     * Extra key of the result bundle; id and name sit inside it, not directly on the intent.
     */
    public final static String KEY_BUNDLE = "bundle";
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleView;          //界面标题
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backButton;   //退出按钮
    @ViewById(R.id.education_lv)
    public ListView educationList;  //显示学历列表
    EducationAdapter adapter;
    List<Education> educations;
    LoadingDialog loadingDialog;
    Context context;
    List<Education> cachedEducations;

    @AfterViews
    public void initViews() {
        context = this;
        loadingDialog = new LoadingDialog(context);
        educations = new ArrayList<Education>();
        titleView.setText(this.getString(R.string.resume_select_education));
        // The request goes out, with the loading dialog shown, before the adapter exists.
        loadEducations();
        adapter = new EducationAdapter(this, educations);
        educationList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * 选择学历点击事件
     **/
    @ItemClick(R.id.education_lv)
    public void onEducationClick(int position) {
        // With no adapter the tap is ignored and the screen stays open.
        if (adapter != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // A tap on row 2 puts that row's getnId under "id" and its getStrName under "name",
            // then wraps the bundle under "bundle".
            bundle.putInt(KEY_ID, adapter.getEducation(position).getnId());
            bundle.putString(KEY_NAME, adapter.getEducation(position).getStrName());
            intent.putExtra(KEY_BUNDLE, bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 获取学历数据
     */
    private void loadEducations() {
        loadingDialog.show();
        ApiClient.sendAsync(context, "Resumenew.getEducation", null, new SelectEducationCallback(this));
    }

    @Click(R.id.ibt_top_bar_back)
    public void onBackClick() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }
}

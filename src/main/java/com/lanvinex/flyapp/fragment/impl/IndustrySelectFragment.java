/*
 * Lets the user pick one industry from a list fetched from the server and hands the choice back to
 * the calling activity. init builds an empty list and adapter and starts the request, and success
 * turns each IndustryData into a CommonSelect row. A tap stores that row's id and name in the
 * result intent under the two keys, sets RESULT_OK and goes back.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.IndustryData;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_resume_job_expectations)
public class IndustrySelectFragment extends SubBasicFragment {

    /**
     * Extras keys under which the chosen industry's id and name go back to the calling activity.
     */
    public static String INDUSTRY_ID_KEY = "Industry_Id_Key";
    public static String INDUSTRY_NAME_KEY = "Industry_Name_Key";
    @ViewById(R.id.rllt)
    RefreshLoadLayout mRefreshLoadLayout;
    @ViewById(R.id.common_lv)
    ListView mListView;
    @ViewById(R.id.bt_top_bar_right)
    Button rightBt;
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    private ArrayList<CommonSelect> datas;
    private ResumeJobExpectationsAdapter mResumeIndustryAdapter;
    LoadingDialog mLoadingDialog;
    private Intent mIntent;

    @AfterViews
    void init() {
        mLoadingDialog = new LoadingDialog(mContext);
        rightBt.setVisibility(View.GONE);
        // Refreshing is turned off; the list is loaded once, from init.
        mRefreshLoadLayout.setEnabled(false);
        mIntent = new Intent();
        // mIntent and mBundle are built once here and filled when an item is picked.
        mBundle = new Bundle();
        datas = new ArrayList<>();
        mResumeIndustryAdapter = new ResumeJobExpectationsAdapter(mContext, datas, R.layout.listitem_resume_job_expectatons);
        mResumeIndustryAdapter.setValueVisible(false);
        mResumeIndustryAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.NONE);
        mListView.setAdapter(mResumeIndustryAdapter);
        getIndustry();
        titleTv.setText(getResources().getString(R.string.industry));
    }

    private void getIndustry() {
        // The dialog is dismissed in onFinish, not in the success or failure handlers.
        mLoadingDialog.show();
        // The request is sent with no parameters.
        HttpRequest.AsyncHttpRequest(mContext, "Resume.getCategorytrade", null, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                success(result);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.showToastShort(mContext, failureMsg);
                super.onFailure(failureMsg);
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                super.onError(statusCode, errorMsg);
            }

            @Override
            public void onFinish() {
                mLoadingDialog.dismiss();
                super.onFinish();
            }
        });
    }

    void success(Result result) {
        List<IndustryData> industries = result.getTradeData();
        // Null or empty data leaves the list empty and shows no message.
        if (industries == null || industries.size() < 1) {
            return;
        }
        // Rows are appended; datas is not cleared first.
        for (IndustryData industry : industries) {
            CommonSelect commonSelect = new CommonSelect();
            commonSelect.setId(Integer.valueOf(industry.getnId()));
            commonSelect.setName(industry.getStrName());
            datas.add(commonSelect);
        }
        mResumeIndustryAdapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.common_lv)
    void onItemClick(CommonSelect item) {
        mBundle.putInt(INDUSTRY_ID_KEY, item.getId());
        mBundle.putString(INDUSTRY_NAME_KEY, item.getName());
        mIntent.putExtras(mBundle);
        // The result is set before going back, so the caller gets RESULT_OK together with the id
        // and name.
        getActivity().setResult(Activity.RESULT_OK, mIntent);
        onBackPressed();
    }

    @Click(R.id.ll_topbar_back)
    void back() {
        onBackPressed();
    }

    @Override
    public void onDetach() {
        // Drops HTTP requests registered for mContext before the fragment detaches.
        HttpRequest.clearHttpRequest(mContext);
        super.onDetach();
    }
}

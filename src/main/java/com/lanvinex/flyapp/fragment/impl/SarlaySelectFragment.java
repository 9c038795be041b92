/*
 * Lets the user pick a salary entry from the local database and returns it to the calling
 * activity. init sets up the list and adapter, then getSarlay queries all Salary rows on a
 * background thread and hands off to setData on the UI thread, which turns each row into a
 * CommonSelect. Tapping a row puts its id and name into the activity result and closes the screen.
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
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.dao.Salary;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_resume_job_expectations)
public class SarlaySelectFragment extends SubBasicFragment {
    private ResumeJobExpectationsAdapter mResumeIndustryAdapter;
    private ArrayList<CommonSelect> datas;
    /**
     * The chosen salary's id and name are returned under these two keys.
     */
    public static String INDUSTRY_ID_KEY = "Industry_Id_Key";
    public static String INDUSTRY_NAME_KEY = "Industry_Name_Key";
    private Intent mIntent;
    @ViewById(R.id.rllt)
    RefreshLoadLayout mRefreshLoadLayout;
    @ViewById(R.id.common_lv)
    ListView mListView;
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    private List<Salary> sqldata;
    @ViewById(R.id.bt_top_bar_right)
    Button rightBt;

    @AfterViews
    void init() {
        // Pull-to-refresh is turned off; the list is filled once from the database.
        mRefreshLoadLayout.setEnabled(false);
        mIntent = new Intent();
        mBundle = new Bundle();
        datas = new ArrayList<>();
        mResumeIndustryAdapter = new ResumeJobExpectationsAdapter(mContext, datas, R.layout.listitem_resume_job_expectatons);
        mResumeIndustryAdapter.setValueVisible(false);
        mResumeIndustryAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.NONE);
        mListView.setAdapter(mResumeIndustryAdapter);
        rightBt.setVisibility(View.GONE);
        getSarlay();
        titleTv.setText(getResources().getString(R.string.joblike_salary));
    }

    @Background
    public void getSarlay() {
        // The empty list is replaced by the query result; @Background keeps the query off the UI
        // thread.
        sqldata = new ArrayList<>();
        sqldata = DaoMasterManager.getInstance().getDaoSession().getSalaryDao().queryBuilder().list();
        setData();
    }

    @UiThread
    public void setData() {
        // Rows are appended without clearing datas, and a null or empty result leaves the list
        // empty. Each id passes through a string, so Long 7 becomes 7, and an id outside int range
        // makes Integer.valueOf throw.
        if (sqldata != null && sqldata.size() >= 1) {
            for (Salary item : sqldata) {
                CommonSelect select = new CommonSelect();
                select.setId(Integer.valueOf(item.getId() + ""));
                select.setName(item.getName());
                datas.add(select);
            }
            mResumeIndustryAdapter.notifyDataSetChanged();
        }
    }

    @ItemClick(R.id.common_lv)
    void onItemClick(CommonSelect industry) {
        // The mBundle and mIntent created in init are reused, so a later pick overwrites the same
        // keys.
        mBundle.putInt(INDUSTRY_ID_KEY, industry.getId());
        mBundle.putString(INDUSTRY_NAME_KEY, industry.getName());
        mIntent.putExtras(mBundle);
        // RESULT_OK is set before going back, so the caller receives it when this screen closes.
        getActivity().setResult(Activity.RESULT_OK, mIntent);
        onBackPressed();
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

}

/*
 * A two-page school picker. The first list shows areas with parent id 0, and the second shows
 * agencies for the tapped area. Both load through background DAO tasks that hand their rows to
 * UI-thread methods, which rebuild the shared lists and notify the adapters. Picking an agency
 * returns its id and name in the activity result with RESULT_OK. nCurrentPage makes back step from
 * the agency page to the area page before leaving, unless a pick was made.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Agency;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.db.Area;
import com.lanvinex.flyapp.sql.DaoMasterManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_common_select_tree)
public class SelectSchoolFragment extends SubBasicFragment {

    @ViewById(R.id.frag_common_lv_one)
    ListView provinceLv;
    @ViewById(R.id.frag_common_lv_two)
    ListView cityLv;
    @ViewById(R.id.vf_edu)
    ViewFlipper viewFlipper;
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    private ResumeJobExpectationsAdapter provinceAdapter;
    private ResumeJobExpectationsAdapter cityAdapter;
    private ArrayList<CommonSelect> provinces;
    private ArrayList<CommonSelect> cities;
    private boolean isSelect = false;
    private int nCurrentPage = 1;
    private Intent mIntent;
    private Bundle mBundle;

    public static String ID_KEY = "Id_Key";
    public static String NAME_KEY = "Name_Key";

    @SuppressWarnings("deprecation")
    @AfterViews
    void init() {
        provinces = new ArrayList<CommonSelect>();
        cities = new ArrayList<CommonSelect>();
        mIntent = new Intent();
        mBundle = new Bundle();

        titleTv.setText(getString(R.string.select_school_title));
        provinceAdapter = new ResumeJobExpectationsAdapter(mContext, provinces, R.layout.listitem_resume_job_expectatons);
        provinceAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.CUSTOM);
        provinceAdapter.setValueVisible(false);
        provinceLv.setAdapter(provinceAdapter);

        cityAdapter = new ResumeJobExpectationsAdapter(mContext, cities, R.layout.listitem_resume_job_expectatons);
        cityAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.NONE);
        cityAdapter.setValueVisible(false);
        cityLv.setAdapter(cityAdapter);

        initData();
    }

    private void initData() {
        getProvinceTask(0);
    }

    @Background
    void getProvinceTask(int pid) {
        List<Area> areas = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(pid);
        if (areas != null) {
            getProvince(areas);
        }
    }

    @UiThread
    void getProvince(List<Area> areas) {
        provinceLv.setVisibility(View.VISIBLE);
        provinces.clear();
        for (int i = 0; i < areas.size(); i++) {
            CommonSelect commonSelect = new CommonSelect();
            commonSelect.setName(areas.get(i).getName());
            commonSelect.setId(areas.get(i).getId());
            // Every area row is marked with an arrow, and onProvinceItemClick doesn't check it, so
            // any area tap opens the second page.
            commonSelect.setIsArrowVisible(true);
            provinces.add(commonSelect);
        }
        provinceAdapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.frag_common_lv_one)
    void onProvinceItemClick(CommonSelect area) {
        // showNext runs before the load starts, so the second page is visible while its rows are
        // still being fetched.
        showNext();
        titleTv.setText(area.getName());
        getCityTask(area.getId());
    }

    @Background
    void getCityTask(int pid) {
        // Looks up the agencies tied to the tapped area's id; a null list leaves the second page
        // as it was.
        List<Agency> areas = DaoMasterManager.getInstance().getDaoSession().getAgencyDao().getAgency(pid);
        if (areas != null) {
            getCity(areas);
        }
    }

    @UiThread
    void getCity(List<Agency> areas) {
        cityLv.setVisibility(View.VISIBLE);
        cities.clear();
        for (int i = 0; i < areas.size(); i++) {
            CommonSelect commonSelect = new CommonSelect();
            commonSelect.setName(areas.get(i).getName());
            // The row id, and so the ID_KEY value in the result, is the agency's temp id.
            commonSelect.setId(areas.get(i).getTempId());
            cities.add(commonSelect);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.frag_common_lv_two)
    void onCityItemClick(CommonSelect city) {
        // Set before onBackPressed so the call below leaves the fragment rather than returning to
        // the area list.
        isSelect = true;
        mBundle.putInt(ID_KEY, city.getId());
        mBundle.putString(NAME_KEY, city.getName());
        mIntent.putExtras(mBundle);
        getActivity().setResult(Activity.RESULT_OK, mIntent);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isSelect) {
            super.onBackPressed();
        } else {
            switch (nCurrentPage) {
                case 1:
                    super.onBackPressed();
                    break;
                // Without a pick, back on the agency page returns to the area list and restores
                // the school title.
                case 2:
                    showPrevious();
                    titleTv.setText(getResources().getString(R.string.select_school_title));
                    break;
                default:
                    // Any page value other than 1 or 2 also leaves the fragment.
                    super.onBackPressed();
                    break;
            }
        }
    }

    @Click(R.id.tv_top_bar_back)
    void back() {
        onBackPressed();
    }

    private void showPrevious() {
        nCurrentPage--;
        viewFlipper.showPrevious();
    }

    private void showNext() {
        nCurrentPage++;
        viewFlipper.showNext();
    }

}

/*
 * A two-page area picker. Top-level areas (parent id 0) are read from the area DAO on a background
 * thread, then shown in the first list on the UI thread. Tapping an area that has children flips
 * the ViewFlipper to the second list and loads its child areas the same way. Picking a child puts
 * the child's id and name, plus the remembered parent id and name, into the activity result with
 * RESULT_OK and leaves. nCurrentPage tracks which flipper page is showing, so back steps from page
 * 2 to page 1 before leaving.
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
public class SelectAddressFragment extends SubBasicFragment {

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
    /**
     * Once true, onBackPressed leaves the fragment straight away instead of stepping back through
     * the flipper pages.
     */
    private boolean isSelect = false;
    /**
     * Starts at 1 for the first list and changes only inside showNext and showPrevious, so it
     * stays in step with the ViewFlipper.
     */
    private int nCurrentPage = 1;
    private Intent mIntent;
    private Bundle mBundle;
    /**
     * Set on each province tap that opens the second page, then copied into the result; it keeps
     * -1 and "" until that happens.
     */
    private int provincesId=-1;
    private String provincesName="";

    public static String ID_KEY = "Id_Key";
    public static String NAME_KEY = "Name_Key";
    public static String PROVINCES_ID_KEY = "provinces_id_key";
    public static String PROVINCES_NAME_KEY = "provinces_name_key";
    public static String TITLE_KEY = "title_key";

    @SuppressWarnings("deprecation")
    @AfterViews
    void init() {
        // The lists must exist before the adapters, because each adapter holds the same list
        // object; later clear/add calls plus notifyDataSetChanged refresh the rows.
        provinces = new ArrayList<CommonSelect>();
        cities = new ArrayList<CommonSelect>();
        mIntent = new Intent();
        mBundle = new Bundle();

        titleTv.setText(getString(R.string.Job_objective));
        provinceAdapter = new ResumeJobExpectationsAdapter(mContext, provinces, R.layout.listitem_resume_job_expectatons);
        // Province rows get a per-row isArrowVisible flag in getProvince and use the CUSTOM style;
        // city rows use NONE.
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
        // Parent id 0 is the query for the top-level rows.
        getProvinceTask(0);
    }

    @Background
    void getProvinceTask(int pid) {
        // Runs on a worker thread; a null result skips the UI update and leaves the list as it
        // was.
        List<Area> areas = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(pid);
        if (areas != null) {
            getProvince(areas);
        }
    }

    @UiThread
    void getProvince(List<Area> areas) {
        provinceLv.setVisibility(View.VISIBLE);
        // Clearing before refilling keeps a repeated load from adding duplicate rows.
        provinces.clear();
        for (int i = 0; i < areas.size(); i++) {
            CommonSelect commonSelect = new CommonSelect();
            commonSelect.setName(areas.get(i).getName());
            commonSelect.setId(areas.get(i).getId());
            // An area gets the arrow only if it has at least one child. onProvinceItemClick checks
            // this flag, so tapping a leaf area does nothing.
            commonSelect.setIsArrowVisible(areas.get(i).getChildCount() > 0);
            provinces.add(commonSelect);
        }
        provinceAdapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.frag_common_lv_one)
    void onProvinceItemClick(CommonSelect area) {
        if (area.isArrowVisible()) {
            showNext();
            titleTv.setText(area.getName());
            // The old cities are emptied and shown as empty before the query starts, so the
            // previous province's rows don't stay on screen while the new ones load.
            cities.clear();
            cityAdapter.notifyDataSetChanged();
            getCityTask(area.getId());
            provincesId=area.getId();
            provincesName=area.getName();
        }
    }

    @Background
    void getCityTask(int pid) {
        List<Area> areas = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(pid);
        if (areas != null) {
            getCity(areas);
        }
    }

    @UiThread
    void getCity(List<Area> areas) {
        cityLv.setVisibility(View.VISIBLE);
        cities.clear();
        for (int i = 0; i < areas.size(); i++) {
            CommonSelect commonSelect = new CommonSelect();
            commonSelect.setName(areas.get(i).getName());
            commonSelect.setId(areas.get(i).getId());
            commonSelect.setIsArrowVisible(false);
            cities.add(commonSelect);
        }
        cityAdapter.notifyDataSetChanged();
    }

    @ItemClick(R.id.frag_common_lv_two)
    void onCityItemClick(CommonSelect city) {
        // Must be set before onBackPressed below, so that call leaves the fragment instead of
        // flipping back to page 1.
        isSelect = true;
        mBundle.putInt(ID_KEY, city.getId());
        mBundle.putString(NAME_KEY, city.getName());
        // For example, province 5 "A" and city 12 "B" produce the extras Id_Key=12, Name_Key="B",
        // provinces_id_key=5, provinces_name_key="A".
        mBundle.putInt(PROVINCES_ID_KEY,provincesId);
        mBundle.putString(PROVINCES_NAME_KEY, provincesName);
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
                case 2:
                    // On page 2 without a pick, back returns to the first list and restores the
                    // original title.
                    showPrevious();
                    titleTv.setText(getResources().getString(R.string.Job_objective));
                    break;
                default:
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

/*
 * Shows a paged list of part-time jobs fetched with the "Job.getJobList" request, filtered by
 * three drop-down spinners for area, salary type and time. After the views are bound, afterView
 * builds the adapter over dataList, seeds the area filter from the cached city and posts a loading
 * task on the refresh layout, whose onRefresh and onLoad callbacks both go to getData. The fields
 * timeId, typeId and areaId are shared filter state: the spinner callbacks write them and post a
 * new load, and getData reads them on every request. Area and type options are read from the local
 * database on a background thread and handed to the spinners on the UI thread. Tapping a row or
 * the search button starts a sub-activity with a bundle.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.PartTimeAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.Topic;
import com.lanvinex.flyapp.model.db.Area;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.dao.ParttimeType;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.DropBoxBean;
import com.lanvinex.flyapp.view.DropBoxSpinner;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_find_parttime)
public class FindPartTimeListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener,
        RefreshLoadLayout.OnRefreshListener, DropBoxSpinner.OnItemSelectListener,DropBoxSpinner.OnChildItemSelectListener {
    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;

    @ViewById(R.id.frag_find_parttime_p2rv)
    public RefreshLoadLayout p2rv;

    @ViewById(R.id.ibt_top_bar_back_)
    ImageButton ibtBack;
    @ViewById(R.id.frag_find_parttime_lv)
    public ListView lv;

    @ViewById(R.id.headview_shakespinner_area)
    public DropBoxSpinner selectArea;

    @FragmentArg("fragmentType")
    public int fragmentType;
    @ViewById(R.id.headview_shakespinner_time)
    public DropBoxSpinner selectTime;
    @ViewById(R.id.headview_shakespinner_type)
    public DropBoxSpinner selectType;
    @ViewById(R.id.tv_top_bar_search)
    View btSeach;

    private LoadingDialog loadingDialog;

    private View headView;

    private List<Job> jobList;

    private List<Job> dataList;

    public PartTimeAdapter adapter;

    /**
     * Last page number the server reported; load-more asks for nPage + 1, while a refresh always
     * asks for page 1.
     */
    private int nPage = 0;

    private int nPageSize = 10;

    /**
     * A value of -1 means the filter is off, and getData then leaves its parameter out of the
     * request.
     */
    private int timeId = -1;
    private int areaId = -1;
    private int typeId = -1;

    /**
     * Item lists for the spinners; areadata and typedata are filled by getBtnData on a background
     * thread.
     */
    private List<DropBoxBean> timedata = new ArrayList<DropBoxBean>();
    private List<DropBoxBean> typedata = new ArrayList<DropBoxBean>();
    private List<DropBoxBean> areadata = new ArrayList<DropBoxBean>();

    private List<Topic> topicList;

    private String method;

    @Click(R.id.ibt_top_bar_back_)
    public void setIbtBack() {
        onBackPressed();
    }

    @AfterViews
    public void afterView() {
        LogUtil.debug("data", "fragmentType = " + fragmentType);
        loadingDialog = new LoadingDialog(mContext);

        dataList = new ArrayList<Job>();
        p2rv.setOnLoadListener(this);
        p2rv.setOnRefreshListener(this);
        p2rv.setLoadDataEnable(true);
        adapter = new PartTimeAdapter(mContext, dataList, R.layout.item_find_parttime);
        lv.setAdapter(adapter);

        getDataByCityId();

        setDropBoxListener();
    }

    private void getDataByCityId() {
        // A cached city id of 0 or -1, or an empty cached name, counts as no city, so areaId is
        // reset to -1 and the cached name cleared.
        areaId = SharedPreferencesCacheUtil.getInt(mContext,R.string.city_id);
        String name = SharedPreferencesCacheUtil.getString(mContext,R.string.city_name);
        if (areaId != 0 && areaId != -1 && !TextUtils.isEmpty(name))
            selectArea.setText(name);
        else{
            areaId = -1;
            SharedPreferencesCacheUtil.editString(mContext, R.string.city_name, "");
        }

        // Starts the first load with whatever area filter was just set.
        p2rv.postLoadingTask();
    }


    private void setDropBoxListener() {

        // Each pair is an id and a label; the chosen id becomes timeId and is sent as the "date"
        // parameter.
        String[][] strings = {{"1", mContext.getString(R.string.in_day)}, {"3", mContext.getString(R.string.in_three_day)},
                {"7", mContext.getString(R.string.in_week)}, {"30", mContext.getString(R.string.in_month)}};

        for (int i = 0; i < strings.length; i++) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(Integer.valueOf(strings[i][0]));
            dbb.setItemName(strings[i][1]);
            timedata.add(dbb);
        }

        // getBtnData runs in the background and returns at once, so the area and type spinners get
        // their data later in setBtnData, while the time spinner is filled right away.
        getBtnData();


        // The last setData argument is 3 here, 1 for area and 2 for type, the same values
        // onItemSelect switches on.
        selectTime.setData(timedata, R.drawable.selector_item_bg, 3);
        selectTime.setOnItemSelectedListener(this);
        selectTime.setExpandColor(false);

        selectType.setOnItemSelectedListener(this);
        selectType.setExpandColor(false);

        selectArea.setOnItemSelectedListener(this);
        selectArea.setmOnClickItemChildListener(this);
        // The area spinner shows a second list of sub-areas, filled from onItemSelect and answered
        // through onClildItemSelect.
        selectArea.setIsDoubleList(true);
        selectArea.setExpandColor(false);

        selectArea.setItemGravity(Gravity.CENTER);
    }

    /**
     * Runs on the UI thread because getBtnData calls it from a background thread.
     */
    @UiThread
    public void setBtnData() {

        selectArea.setData(areadata, R.drawable.selector_item_bg, 1);
        selectType.setData(typedata, R.drawable.selector_item_bg, 2);

    }


    @Background
    public void getBtnData() {
        // getAreas(0) gives the first area list; onItemSelect calls getAreas with a chosen area id
        // to get that area's sub-areas.
        List<Area> areas = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(0);
        for (Area area : areas) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(area.getId());
            dbb.setItemName(area.getName());
            areadata.add(dbb);
        }

        List<ParttimeType> types = DaoMasterManager.getInstance().getDaoSession().getParttimeTypeDao().queryBuilder().list();

        for (ParttimeType type : types) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(Integer.valueOf("" + type.getId()));
            dbb.setItemName(type.getName());
            typedata.add(dbb);
        }
        setBtnData();

    }


    @Override
    public void onLoad() {
        getData(true);
    }

    @Override
    public void onRefresh() {
        getData(false);
    }


    public void getData(final boolean isLoadMore) {

        TreeMap<String, Serializable> params_ = new TreeMap<>();
        // For example, with nPage at 2 a load-more asks for page 3, while a refresh asks for page
        // 1 whatever nPage holds.
        params_.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        params_.put("nPageSize", String.valueOf(nPageSize));
        params_.put("nType", 1);

        if (timeId != -1)
            params_.put("date", timeId);
        if (typeId != -1)
            params_.put("nSalaryID", typeId);
        if (areaId != -1)
            params_.put("nAreaID", areaId);

        HttpRequest.AsyncHttpRequest(mContext, "Job.getJobList", params_, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(final Result<Object> result) {
                // UI work is skipped when the layout field is null.
                if (p2rv != null) {
                    emptyView.setVisibility(View.GONE);
                    p2rv.setVisibility(View.VISIBLE);
                    // Only a refresh clears the rows, so a load-more appends to what is shown.
                    if (!isLoadMore)
                        dataList.clear();

                    p2rv.setVisibility(View.VISIBLE);
                    jobList = result.getArrJobList();
                    // A null list leaves the rows and nPage unchanged, but the adapter is still
                    // notified and loading still finished.
                    if (jobList != null) {
                        // An empty page shows the empty view only when no earlier rows are listed.
                        if (jobList.size() == 0 && dataList.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        dataList.addAll(jobList);
                        // The page number comes from the server's reply rather than being counted
                        // locally.
                        nPage = result.getnCurPage();

                        // Load-more is turned off once the current page reaches the last page,
                        // e.g. nCurPage 3 with nMaxPage 3.
                        p2rv.setLoadDataEnable(nPage >= result.getnMaxPage() ? false : true);


                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    // Every callback calls finishLoading so the layout leaves its loading state on
                    // success, failure, cancel or error.
                    p2rv.finishLoading();
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                super.onFailure(failureMsg);
                if (p2rv != null) {
                    ToastUtil.showToastShort(mContext, failureMsg);
                    p2rv.finishLoading();
                }

            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (p2rv != null) {
                    p2rv.finishLoading();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                super.onError(errorNo, strMsg);
                if (p2rv != null) {
                    ToastUtil.showToastShort(mContext, strMsg);
                    p2rv.finishLoading();
                }

            }
        });


    }


    @ItemClick(R.id.frag_find_parttime_lv)
    public void setLvItemClick(int position) {

        Job job = new Job();
        job = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The detail screen gets the tapped job, this fragment's fragmentType, and a FragmentID
        // that selects which fragment SubActivity shows.
        bundle.putParcelable("job", job);
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_PARTTIME_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }


    @Override
    public void onItemSelect(View view, int id, int itemId) {

        // An area choice that has sub-areas does not reload; the reload waits for a sub-area from
        // onClildItemSelect.
        boolean isCanRefreshing = true;
        switch (itemId) {
            case 1:
                isCanRefreshing = false;
                List<Area> areas = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(id);

                List<DropBoxBean> childdata = new ArrayList<DropBoxBean>();
                for (Area area : areas) {
                    DropBoxBean dbb = new DropBoxBean();
                    dbb.setId(area.getId());
                    dbb.setItemName(area.getName());
                    childdata.add(dbb);
                }

                // With sub-areas and an id other than -1, the child list is shown; otherwise this
                // area becomes the filter, the popup closes and the list reloads.
                if (areas.size() != 0 && id != -1)
                    selectArea.setClildLists(childdata);
                else {
                    areaId = id;
                    isCanRefreshing = true;

                    selectArea.popup.dismiss();
                }
                break;
            case 2:
                // Type and time choices take effect at once and fall through to the reload below.
                typeId = id;
                break;
            case 3:
                timeId = id;
                break;
        }

        if (isCanRefreshing)
            p2rv.postLoadingTask();
    }

    @Override
    public void onClildItemSelect(View view, int id) {
        // A sub-area choice becomes the area filter and reloads from page 1 through the loading
        // task.
        areaId = id;
        p2rv.postLoadingTask();
    }

    @Click(R.id.tv_top_bar_search)
    void toSearch() {
        Bundle bundle = new Bundle();
        // Opens the search screen set to the part-time job type.
        bundle.putInt("nType", SearchFragment_.PARTTIME_JOB);
        bundle.putInt("FragmentID", FragmentID.SEARCH_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }
}

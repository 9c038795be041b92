/*
 * Lists job fairs with a banner carousel as the list header and three drop-down filters for time,
 * school and area, paging through results from the Fair.getFairList request. init wires the views,
 * takes the cached city as the starting area filter and posts a load on rll. The refresh and load
 * callbacks of rll call getData, which sends the current filters and page. setData merges the
 * answer into dataList and mBanners and decides whether more pages may be loaded. Spinner choices
 * update areaId, nSchoolID or timeId and post a new load, where -1 in any of them leaves that
 * filter out of the request. Tapping a row opens the detail screen, and an AddFairEvent on
 * EventBus updates the apply and collect status of the row at its index.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.EmploymentAdapter;
import com.lanvinex.flyapp.adapter.impl.HeadPagerAdapter;
import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.event.AddFairEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Agency;
import com.lanvinex.flyapp.model.Banner;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.Topic;
import com.lanvinex.flyapp.model.db.Area;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.DropBoxBean;
import com.lanvinex.flyapp.view.DropBoxSpinner;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.ViewPagerIndicator;

import de.greenrobot.event.EventBus;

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

/**
 * 宣讲会fragment
 */
@EFragment(R.layout.fragment_employment)
public class EmploymentListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener, DropBoxSpinner.OnItemSelectListener, DropBoxSpinner.OnChildItemSelectListener {

    @ViewById(R.id.listview_rll)
    RefreshLoadLayout rll;
    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;
    @ViewById(R.id.listview_lv)
    ListView listView;
    @ViewById(R.id.frag_employment_shakespinner_time)
    DropBoxSpinner timeDropBoxSpinner;
    @ViewById(R.id.frag_employment_shakespinner_school)
    DropBoxSpinner schoolDropBoxSpinner;
    @ViewById(R.id.frag_employment_shakespinner_area)
    DropBoxSpinner areaDropBoxSpinner;
    @ViewById(R.id.tv_top_bar_search)
    TextView searchTv;

    /**
     * The adapter and the header's HeadPagerAdapter hold these same list objects, so setData
     * clears and refills them in place rather than replacing them.
     */
    private List<PositionFairListModel> dataList;
    private EmploymentAdapter adapter;

    private ViewPagerIndicator viewPagerIndicator;

    /* 轮换图var */
    private List<Banner> mBanners;
    private HeadPagerAdapter headPagerAdapter;
    private ViewPager viewPager;
    private int screenW = 0;

    private LoadingDialog loadingDialog;
    /**
     * Page number of the last response, taken from getnCurPage. Load-more asks for nPage + 1,
     * while a refresh always asks for page 1, with nPageSize rows per page.
     */
    private int nPage = 1;
    private int nPageSize = 10;

    /**
     * The three filters start from the fragment arguments, with -1 meaning no filter.
     * getDataByCityId then replaces areaId with the cached city.
     */
    @FragmentArg("area")
    int areaId = -1;//地域id
    @FragmentArg("school")
    int nSchoolID = -1;//学校
    @FragmentArg("time")
    int timeId = -1;//时间

    private List<Job> jobList;
    private List<Topic> topicList;

    private List<DropBoxBean> timedata = new ArrayList<DropBoxBean>();
    private List<DropBoxBean> schooldata = new ArrayList<DropBoxBean>();
    private List<DropBoxBean> areadata = new ArrayList<DropBoxBean>();

    @AfterViews
    void init() {
        // Registration is guarded so that a second run of init does not register this fragment
        // twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataList = new ArrayList<>();
        mBanners = new ArrayList<>();
        initHeaderView();
        // The banner header is added only when the list has neither a header nor an adapter yet,
        // so the carousel is not added twice to the same ListView.
        if (listView.getHeaderViewsCount() == 0 && listView.getAdapter() == null) {
            listView.addHeaderView(viewPagerIndicator);
        }
        viewPager = viewPagerIndicator.getViewPager();
        headPagerAdapter = new HeadPagerAdapter(getActivity(), mBanners);
        viewPager.setAdapter(headPagerAdapter);
        adapter = new EmploymentAdapter(mContext, dataList, R.layout.listitem_employment);
        listView.setAdapter(adapter);
        getDataByCityId();

        // Load-more stays off until setData learns from a response that further pages exist.
        rll.setLoadDataEnable(false);
        rll.setOnRefreshListener(this);
        rll.setOnLoadListener(this);
        setDropBoxListener();
    }

    private void getDataByCityId() {
        // A cached id of 0 or -1, or a blank cached name, counts as no city: the filter becomes -1
        // and the stored name is blanked. Otherwise the area spinner shows the city name. For
        // example, id 0 with a name still set clears the filter.
        areaId = SharedPreferencesCacheUtil.getInt(mContext, R.string.city_id);
        String areaName = SharedPreferencesCacheUtil.getString(mContext, R.string.city_name);
        if (areaId == 0 || areaId == -1 || TextUtils.isEmpty(areaName)) {
            areaId = -1;
            SharedPreferencesCacheUtil.editString(mContext, R.string.city_name, "");
        } else {
            areaDropBoxSpinner.setText(areaName);
        }
        // This is the same call that every filter change in this class uses to ask for fresh data.
        rll.postLoadingTask();
    }

    public void onEvent(AddFairEvent event) {
        // event.getPosition() is an index into dataList, the same kind of index that ItemClick
        // places under POSITION_ARG. Both statuses are copied onto that row.
        dataList.get(event.getPosition()).setnApplyStatus(event.getnApplyStatus());
        dataList.get(event.getPosition()).setnCollectStatus(event.getnCollectStatus());
    }

    private void initHeaderView() {
        viewPagerIndicator = new ViewPagerIndicator(getActivity().getApplicationContext());
        FlyApp miracleApp = (FlyApp) getActivity().getApplication();
        screenW = miracleApp.getnScreenWidth();
        //设置广告轮播大小，保持高等比例，使图片不会因为缩放变形
        ViewGroup.LayoutParams paeams = new ViewGroup.LayoutParams(screenW, (this.screenW * 1) / 3);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(paeams);
        int imgPadding = DensityUtil.dip2px(mContext, 8f);
        viewPagerIndicator.setPadding(0, imgPadding, 0, 0);
        viewPagerIndicator.setInLayoutParam(relativeLayoutParams);
        viewPagerIndicator.setAutoScroll(true);
        viewPagerIndicator.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater=LayoutInflater.from(mContext);
        View view=inflater.inflate(R.layout.line_view,null);
        viewPagerIndicator.addView(view);
    }

    private void setDropBoxListener() {


        // Each pair is an item id and its label. The ids 1, 3, 7 and 30 become timeId when chosen
        // and are sent as the date parameter.
        String[][] strings = new String[][]{
                {"1", getString(R.string.in_day)}, {"3", getString(R.string.in_three_day)}, {"7", getString(R.string.in_week)}, {"30", getString(R.string.in_month)}

        };
        DropBoxBean dbb;
        timedata.clear();
        for (int i = 0; i < strings.length; i++) {
            dbb = new DropBoxBean();
            dbb.setId(Integer.valueOf(strings[i][0]));
            dbb.setItemName(strings[i][1]);
            timedata.add(dbb);
        }
        // The last setData argument comes back as id in onItemSelect: 3 for time, 2 for school and
        // 1 for area.
        timeDropBoxSpinner.setData(timedata, R.drawable.selector_item_bg, 3);
        timeDropBoxSpinner.setOnItemSelectedListener(this);
        timeDropBoxSpinner.setDrawableLeftPressRes(R.drawable.time_press);
        timeDropBoxSpinner.setDrawableLeftEnPressRes(R.drawable.time);
        timeDropBoxSpinner.setExpandColor(false);
        getDBData();
    }

    @Background
    void getDBData() {
        // Runs off the UI thread. getAreas(0) fetches the top-level areas, and the school
        // spinner's top level is built from the same query.
        List<Area> areaList = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(0);
        areadata.clear();
        for (Area area : areaList) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(area.getId());
            dbb.setItemName(area.getName());
            areadata.add(dbb);
        }
        List<Area> schoolList = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(0);
        schooldata.clear();
        for (Area school : schoolList) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(Integer.valueOf("" + school.getId()));
            dbb.setItemName(school.getName());
            schooldata.add(dbb);
        }
        setDBData();
    }

    @UiThread
    void setDBData() {
        schoolDropBoxSpinner.setData(schooldata, R.drawable.selector_item_bg, 2);
        schoolDropBoxSpinner.setOnItemSelectedListener(this);
        schoolDropBoxSpinner.setmOnClickItemChildListener(this);
        // Both the school and area spinners are double lists: picking a parent can open a child
        // list, which is handled in onItemSelect and onClildItemSelect.
        schoolDropBoxSpinner.setIsDoubleList(true);
        schoolDropBoxSpinner.setDrawableLeftPressRes(R.drawable.school_press);
        schoolDropBoxSpinner.setDrawableLeftEnPressRes(R.drawable.school);
        schoolDropBoxSpinner.setExpandColor(false);

        areaDropBoxSpinner.setData(areadata, R.drawable.selector_item_bg, 1);
        areaDropBoxSpinner.setOnItemSelectedListener(this);
        areaDropBoxSpinner.setmOnClickItemChildListener(this);
        areaDropBoxSpinner.setIsDoubleList(true);
        areaDropBoxSpinner.setDrawableLeftPressRes(R.drawable.diwei_press);
        areaDropBoxSpinner.setDrawableLeftEnPressRes(R.drawable.diwei);
        areaDropBoxSpinner.setExpandColor(false);
        areaDropBoxSpinner.setItemGravity(Gravity.CENTER);
    }

    /**
     * 获取宣讲会
     */
    private void getData(final boolean isLoadMore) {
        // TreeMap keeps the parameters sorted by key, and any filter at -1 is simply not sent.
        final TreeMap<String, Serializable> treeMap = new TreeMap<>();
        if (areaId != -1) {
            treeMap.put("nAreaID", areaId);
        }
        if (nSchoolID != -1) {
            treeMap.put("nSchoolID", nSchoolID);
        }
        if (timeId != -1) {
            treeMap.put("date", timeId);
        }
        // For example, after page 2 has loaded nPage is 2, so load-more asks for page 3 while a
        // refresh asks for page 1.
        treeMap.put("nPage", isLoadMore ? nPage + 1 : 1);
        treeMap.put("nPageSize", nPageSize);

        HttpRequest.AsyncHttpRequest(mContext, "Fair.getFairList", treeMap, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                // isLoadMore travels with the callback so that setData knows whether to append or
                // replace.
                setData(result, isLoadMore);
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.showToastLong(mContext, failureMsg);
                super.onFailure(failureMsg);
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                super.onError(statusCode, errorMsg);
            }

            @Override
            public void onFinish() {
                // rll's loading state is ended here in onFinish, which is separate from the
                // success and failure handling.
                rll.finishLoading();
                super.onFinish();
            }
        });
    }

    void setData(Result result, boolean isLoadMore) {
        // A null result or a missing fair list leaves the screen as it was, apart from rll ending
        // its loading in onFinish.
        if (result != null && result.getPositionFairList() != null) {
            rll.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // nPage follows the page the server reports, not the page that was asked for.
            nPage = result.getnCurPage();
            // A refresh clears both lists first, while load-more appends to them.
            if (!isLoadMore) {
                mBanners.clear();
                dataList.clear();
            }
            List<Banner> banners = (List<Banner>) result.getAdList();
            headPagerAdapter.notifyDataSetChanged();
            if (banners != null) {  //异常情况，不为空
                mBanners.addAll(banners);
                if (!mBanners.isEmpty()) {
                    headPagerAdapter.notifyDataSetChanged();
                    viewPagerIndicator.reset();
                    viewPager.setCurrentItem(0);
                    viewPager.setOffscreenPageLimit(mBanners.size());
                    // While a finger drags the carousel, rll is disabled so its pull gesture does
                    // not take over the swipe. Lifting or cancelling the touch re-enables it.
                    // Returning false lets the ViewPager still handle the touch itself.
                    viewPager.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL: {
                                    rll.setEnabled(true);
                                    break;
                                }
                                case MotionEvent.ACTION_MOVE: {
                                    rll.setEnabled(false);
                                    break;
                                }
                            }
                            return false;
                        }
                    });
                }
            }
            // The empty view is shown when the returned page has no rows and none are listed.
            if (result.getPositionFairList().size() == 0 && dataList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
            dataList.addAll(result.getPositionFairList());
            adapter.notifyDataSetChanged();
            // Load-more is enabled only while pages remain. For example, current page 2 of 3
            // enables it, and page 3 of 3 disables it.
            rll.setLoadDataEnable(nPage < result.getnMaxPage());
        }

    }

    @Override
    public void onLoad() {
        getData(true);
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Click(R.id.ibt_top_bar_back)
    public void setIbtBack() {
        onBackPressed();
    }

    @ItemClick(R.id.listview_lv)
    void ItemClick(int position) {
        // ListView positions count header rows, so they are subtracted here. A tap on the banner
        // header gives a negative index and is ignored. For example, with one header, position 3
        // maps to dataList index 2.
        position = position - listView.getHeaderViewsCount();
        if (position < 0) {
            return;
        }
        Bundle bundle = new Bundle();
        // The row's model and its dataList index go under the detail fragment's own argument keys.
        bundle.putParcelable(EmploymentDetailFragment_.M_POSITION_FAIR_LIST_MODEL_ARG, dataList.get(position));
        bundle.putInt(EmploymentDetailFragment_.POSITION_ARG, position);
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENT_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    @Override
    public void onItemSelect(View view, int parentId, int id) {
        // id names the spinner (1 area, 2 school, 3 time) and parentId is the chosen item's id. A
        // refresh follows unless a child list was opened instead.
        boolean isCanRefreshing = true;
        switch (id) {
            case 1://地点
                isCanRefreshing = false;
                List<Area> areaList = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(parentId);
                List<DropBoxBean> childdata = new ArrayList<DropBoxBean>();
                for (Area area : areaList) {
                    DropBoxBean dbb = new DropBoxBean();
                    dbb.setId(area.getId());
                    dbb.setItemName(area.getName());
                    childdata.add(dbb);
                }
                // An item that has children, other than -1, opens its child list and waits for
                // onClildItemSelect. A leaf item or -1 becomes the filter at once and closes the
                // popup.
                if (areaList.size() != 0 && parentId != -1) {
                    areaDropBoxSpinner.setClildLists(childdata);
                } else {
                    areaId = parentId;
                    isCanRefreshing = true;
                    areaDropBoxSpinner.popup.dismiss();
                }
                break;
            case 2:
                // nSchoolID takes the parent's id even when a child list then opens. The child
                // list comes from the agency table, and a child pick in onClildItemSelect
                // overwrites this value.
                nSchoolID = parentId;
                isCanRefreshing = false;
                List<Agency> schoolList = DaoMasterManager.getInstance().getDaoSession().getAgencyDao().getAgency(parentId);
                List<DropBoxBean> schoolChildData = new ArrayList<>();
                for (Agency agency : schoolList) {
                    DropBoxBean dbb = new DropBoxBean();
                    dbb.setId(agency.getId());
                    dbb.setItemName(agency.getName());
                    schoolChildData.add(dbb);
                }
                if (schoolList.size() != 0 && parentId != -1) {
                    schoolDropBoxSpinner.setClildLists(schoolChildData);
                } else {
                    nSchoolID = parentId;
                    isCanRefreshing = true;
                    schoolDropBoxSpinner.popup.dismiss();
                }
                break;
            case 3:
                // The chosen option's id (1, 3, 7 or 30) becomes the date filter, and since
                // isCanRefreshing stays true a load is posted.
                timeId = parentId;

                break;
        }
        if (isCanRefreshing) {
            rll.postLoadingTask();
        }
    }

    @Override
    public void onClildItemSelect(View view, int id) {
        // The spinner that sent the child pick is identified by its view id. The child's id
        // replaces that filter and a load is posted.
        switch (view.getId()) {
            case R.id.frag_employment_shakespinner_area:
                areaId = id;

                rll.postLoadingTask();
                break;
            case R.id.frag_employment_shakespinner_school:
                nSchoolID = id;
                rll.postLoadingTask();
                break;
        }
    }

    @Click(R.id.tv_top_bar_search)
    void toSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("nType", SearchFragment_.BRIEFING);
        bundle.putInt("FragmentID", FragmentID.SEARCH_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    @Override
    public void onDetach() {
        // Pending requests tied to mContext are cleared, and the EventBus registration made in
        // init is undone as the fragment detaches.
        HttpRequest.clearHttpRequest(mContext);
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}

/*
 * Shows a paged list of job postings that the user can narrow by posting time, trade and area, and
 * opens a job's detail screen on tap. afterView sets up the list, its closable job-preference
 * header and the three drop boxes, then starts the first load with the cached city as the area
 * filter. Every load goes through getData, which sends page, page size, job type and whichever
 * filters are set to Job.getJobList; a refresh asks for page 1 and replaces the rows, a load-more
 * asks for the next page and appends. The filter ids and nPage are shared between the drop-box
 * callbacks and getData, and Job events posted on EventBus replace matching rows in place.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.FindWorkAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.Topic;
import com.lanvinex.flyapp.model.db.Area;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.DaoSessionHolder;
import com.lanvinex.flyapp.sql.dao.Trade;
import com.lanvinex.flyapp.sql.dao.TradeDao;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.DropBoxBean;
import com.lanvinex.flyapp.view.DropBoxSpinner;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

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
 * <p>
 * 找工作实习生
 * </p>
 * Package: com.lanvinex.flyapp.fragment.impl
 * FileName: FindWorkListFragment
 */
@EFragment(R.layout.fragment_find_work)
public class FindWorkListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener, DropBoxSpinner.OnItemSelectListener, DropBoxSpinner.OnChildItemSelectListener {

    @ViewById(R.id.headview_shakespinner_time)
    public DropBoxSpinner selectTime;

    @ViewById(R.id.headview_shakespinner_trade)
    public DropBoxSpinner selectTrade;

    @ViewById(R.id.headview_shakespinner_area)
    public DropBoxSpinner selectArea;

    @ViewById(R.id.frag_find_work_lv)
    public ListView lv;

    @ViewById(R.id.frag_find_work_p2rv)
    public RefreshLoadLayout p2rv;

    @ViewById(R.id.tv_top_bar_search)
    View btSeach;

    @ViewById(R.id.ibt_top_bar_back_)
    ImageButton ibtBack;


    /**
     * Job type sent as nType; the value 10 is sent as the combined list "2,6", and the values 2
     * and 5 also choose the search mode in toSearch.
     */
    @FragmentArg("fragmentType")
    public int fragmentType;
    public FindWorkAdapter adapter;
    private List<Parcelable> dataList;
    /**
     * Page number last reported by the server; 0 means no page has been loaded yet.
     */
    private int nPage = 0;
    private int nPageSize = 10;
    /**
     * For timeId, areaId and tradeId, -1 means no filter, and getData then leaves that parameter
     * out of the request.
     */
    private int timeId = -1;
    private int areaId = -1;
    private int tradeId = -1;
    private List<DropBoxBean> timedata = new ArrayList<DropBoxBean>();
    private List<DropBoxBean> tradedata = new ArrayList<DropBoxBean>();
    private List<DropBoxBean> areadata = new ArrayList<DropBoxBean>();
    private LoadingDialog loadingDialog;
    private List<Job> jobList;
    private List<Topic> topicList;
    private View headView;
    RelativeLayout joblikeRl;
    private ImageView delBtn;
    LinearLayout ll_union_activity;


    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;

    @Click(R.id.ibt_top_bar_back_)
    public void setIbtBack() {

        onBackPressed();
    }

    @AfterViews
    public void afterView() {
        // The check is needed because de.greenrobot EventBus throws when the same subscriber
        // registers twice; onDetach removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtil.debug("data", "fragmentType = " + fragmentType);
        loadingDialog = new LoadingDialog(mContext);
        dataList = new ArrayList<>();
        headView = View.inflate(mContext, R.layout.item_joblike_head_layout, null);
        joblikeRl = (RelativeLayout) headView.findViewById(R.id.joblike_item);
        delBtn = (ImageView) headView.findViewById(R.id.topic_del);
        ll_union_activity = (LinearLayout) headView.findViewById(R.id.ll_union_activity);
        // The header is added before setAdapter, which ListView on older Android versions
        // requires; because of the header, list positions are one higher than adapter positions.
        lv.addHeaderView(headView);
        p2rv.setOnLoadListener(this);
        p2rv.setOnRefreshListener(this);
        p2rv.setLoadDataEnable(true);
        adapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);

        lv.setAdapter(adapter);
        getDataByCityId();
        setHeadViewListener();
        setDropBoxListener();

    }

    private void getDataByCityId() {
        areaId = SharedPreferencesCacheUtil.getInt(mContext, R.string.city_id);
        String areaName = SharedPreferencesCacheUtil.getString(mContext, R.string.city_name);
        // A cached id of 0 or -1, or a missing name, counts as no city: the filter is cleared and
        // the stale name wiped; otherwise the area box shows the cached city name.
        if (areaId == 0 || areaId == -1 || TextUtils.isEmpty(areaName)) {
            areaId = -1;
            SharedPreferencesCacheUtil.editString(mContext, R.string.city_name, "");
        } else {
            selectArea.setText(areaName);
        }
        // Starts the initial load through the refresh layout, the same way every filter change
        // does.
        p2rv.postLoadingTask();
    }


    /**
     * 设置topic HeadView按钮监听器
     */
    private void setHeadViewListener() {
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the header's rows; the header view stays in the list, so the
                // one-row position offset still holds.
                ll_union_activity.setVisibility(View.GONE);
                joblikeRl.setVisibility(View.GONE);
            }
        });
        joblikeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("FragmentID", FragmentID.PERSONAL_EDIT_JOB_PREFERENCE_FRAGMENT);
                SubActivity_.intent(mContext).bundle(bundle).start();
            }
        });
    }

    /**
     * drop box 监听
     */
    private void setDropBoxListener() {
        // Each pair is the id sent as the date filter and its label: 1, 3, 7 and 30 with the day,
        // three-day, week and month strings.
        String[][] strings = {{"1", mContext.getString(R.string.in_day)}, {"3", mContext.getString(R.string.in_three_day)}, {"7", mContext.getString(R.string.in_week)}, {"30", mContext.getString(R.string.in_month)}};
        timedata.clear();
        for (int i = 0; i < strings.length; i++) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(Integer.valueOf(strings[i][0]));
            dbb.setItemName(strings[i][1]);
            timedata.add(dbb);
        }
        // Runs on a background thread and returns at once; the area and time boxes receive their
        // data later, in setBtnData.
        getBtnData();
        //时间Box
        selectTime.setOnItemSelectedListener(this);
        selectTime.setDrawableLeftPressRes(R.drawable.time_press);
        selectTime.setDrawableLeftEnPressRes(R.drawable.time);
        selectTime.setExpandColor(false);

        //行业Box
        selectTrade.setData(tradedata, R.drawable.selector_item_bg, 2);/**按钮数据*/
        selectTrade.setOnItemSelectedListener(this);/**添加按钮事件监听器*/
        selectTrade.setDrawableLeftPressRes(R.drawable.hangye_press);
        selectTrade.setDrawableLeftEnPressRes(R.drawable.hangye);
        selectTrade.setExpandColor(false);
        //地区Box
        selectArea.setOnItemSelectedListener(this);
        selectArea.setmOnClickItemChildListener(this);
        // With two levels, picking an area that has sub-areas opens them instead of applying the
        // filter; see case 1 of onItemSelect.
        selectArea.setIsDoubleList(true);/**判断是否展开二级列表*/
        selectArea.setDrawableLeftPressRes(R.drawable.diwei_press);
        selectArea.setDrawableLeftEnPressRes(R.drawable.diwei);
        selectArea.setExpandColor(false);
        selectArea.setItemGravity(Gravity.CENTER);
    }

    /**
     * Event handler for Job events. It replaces the entry with the same job id, and assumes
     * every list element is a Job. The adapter is not notified here.
     */
    public void onEvent(Job jobBean) {
        for (int i = 0; i < dataList.size(); i++) {
            Job job = (Job) dataList.get(i);
            // Every element with the same position id is replaced; the loop does not stop at the
            // first match.
            if (job.getnPositionID() == jobBean.getnPositionID()) {
                dataList.set(i, jobBean);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the UI thread because it touches the spinner views, while getBtnData, which calls
     * it, runs in the background.
     */
    @UiThread
    public void setBtnData() {
        //地区
        selectArea.setData(areadata, R.drawable.selector_item_bg, 1);/**按钮数据*/
        selectTime.setData(timedata, R.drawable.selector_item_bg, 3);
    }

    @Background
    public void getBtnData() {
        DaoSessionHolder daoSession = DaoMasterManager.getInstance().getDaoSession();
        // Areas under parent id 0; onItemSelect calls getAreas with a chosen area's id to fetch
        // the next level.
        List<Area> areaList = daoSession.getAreaDao().getAreas(0);
        areadata.clear();
        for (Area area : areaList) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(area.getId());
            dbb.setItemName(area.getName());
            areadata.add(dbb);
        }
        //行业
        List<Trade> salaryList = daoSession.getTradeDao().queryBuilder().where(TradeDao.Properties.Isdeleted.eq(0), TradeDao.Properties.Parentid.eq(0)).orderAsc(TradeDao.Properties.Sort).list();
        tradedata.clear();
        for (Trade trade : salaryList) {
            DropBoxBean dbb = new DropBoxBean();
            // The id goes through its text form into an Integer, so a value outside int range
            // throws NumberFormatException.
            dbb.setId(Integer.valueOf("" + trade.getId()));
            dbb.setItemName(trade.getName());
            tradedata.add(dbb);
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
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // Example: after page 2 has loaded nPage is 2, so a load-more sends 3; a refresh always
        // sends 1 whatever nPage holds.
        treeMap.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        treeMap.put("nPageSize", String.valueOf(nPageSize));
        // Type 10 asks for types 2 and 6 together as a comma-separated string; any other type is
        // sent as an int.
        if (fragmentType != 10) {
            treeMap.put("nType", fragmentType);
        } else {
            treeMap.put("nType", "2,6");
        }
        LogUtil.debug("data", "fragmentType = " + fragmentType);
        if (timeId != -1) {
            treeMap.put("date", timeId);
        }
        if (tradeId != -1) {
            treeMap.put("nTradeID", tradeId);
        }
        if (areaId != -1) {
            treeMap.put("nAreaID", areaId);
        }
        HttpRequest.AsyncHttpRequest(mContext, "Job.getJobList", treeMap, new AsyncHttpResponseListener() {

            @Override
            public void onSuccess(Result<Object> result) {
                // All UI work is skipped when p2rv is null.
                if (p2rv != null) {
                    emptyView.setVisibility(View.GONE);
                    p2rv.setVisibility(View.VISIBLE);
                    if (!isLoadMore) {
                        dataList.clear();
                    }
                    // If the result has no job list, nothing is added and nPage and the load-more
                    // switch keep their values, although a refresh has already cleared the rows.
                    jobList = result.getArrJobList();
                    if (jobList != null) {
                        // An empty page shows the empty view only when no earlier rows are listed.
                        if (jobList.size() == 0 && dataList.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        dataList.addAll(jobList);
                        nPage = result.getnCurPage();
                        // Example: nCurPage 3 with nMaxPage 5 keeps load-more on; at 5 of 5 it is
                        // turned off.
                        p2rv.setLoadDataEnable(nPage < result.getnMaxPage());
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // finishLoading is called on success, failure, cancel and error, so the
                    // loading indicator stops on every outcome while p2rv is set.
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
                // A cancel only stops the indicator; no toast is shown.
                super.onCancel();
                if (p2rv != null) {
                    p2rv.finishLoading();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                super.onError(statusCode, errorMsg);
                if (p2rv != null) {
                    ToastUtil.showToastShort(mContext, errorMsg);
                    p2rv.finishLoading();
                }
            }
        });
    }

    @ItemClick(R.id.frag_find_work_lv)
    public void setLvItemClick(int position) {
        Job bjb = new Job();
        // Position 0 is the header and is ignored; position 3, for example, opens adapter item 2.
        if (position > 0) {
            // the list has a header view, so adapter positions are shifted by one
            bjb = (Job) adapter.getItem(position - 1);
            Bundle bundle = new Bundle();
            bundle.putParcelable("job", bjb);
            // The detail screen gets fragmentType 0, not this list's own type.
            bundle.putInt("fragmentType", 0);
            bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
            SubActivity_.intent(mContext).bundle(bundle).start();
        }

    }

    @Override
    public void onItemSelect(View view, int parentId, int id) {
        boolean isCanRefreshing = true;
        // id names the box (1 area, 2 trade, 3 time) and parentId is the chosen item's id; trade
        // and time choices take effect at once.
        switch (id) {
            case 2:
                tradeId = parentId;
                break;
            case 3:
                timeId = parentId;
                break;
            case 1:
                List<Area> areaList = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(parentId);
                List<DropBoxBean> childdata = new ArrayList<>();
                for (Area area : areaList) {
                    DropBoxBean dbb = new DropBoxBean();
                    dbb.setId(area.getId());
                    dbb.setItemName(area.getName());
                    childdata.add(dbb);
                }//加载后面子List
                // An area with no sub-areas, or parentId -1, becomes the filter and the popup
                // closes; otherwise the sub-area list is shown and the reload waits for
                // onClildItemSelect.
                if (areaList.size() == 0 || parentId == -1) {
                    areaId = parentId;
                    selectArea.popup.dismiss();
                    isCanRefreshing = true;
                } else {
                    selectArea.setClildLists(childdata);
                    isCanRefreshing = false;
                }
                break;
        }
        if (isCanRefreshing)
            p2rv.postLoadingTask();

    }

    @Override
    public void onClildItemSelect(View view, int id) {
        // A sub-area choice replaces the area filter and reloads.
        areaId = id;
        p2rv.postLoadingTask();
    }

    @Click(R.id.tv_top_bar_search)
    void toSearch() {
        Bundle bundle = new Bundle();
        // 跳转搜索
        int tag = 2;
        switch (fragmentType) {
            case 2:
                tag = SearchFragment_.INTERNSHIP;
                break;
            case 5:
                tag = SearchFragment_.CAMPUS_RECRUITMENT;
                break;
        }
        bundle.putInt("nType", tag);
        bundle.putInt("FragmentID", FragmentID.SEARCH_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }


}

/*
 * Runs the part-time job search screen: saved search history first, then a paged result list for a
 * keyword. search stores the keyword and starts the RefreshLoadLayout's loading task, whose
 * refresh and load callbacks, onRefresh and onLoad, call getData to post "Job.getJobList". A
 * successful refresh replaces the rows and adds the keyword to the front of historyList, and
 * onPause saves that list to SharedPreferences under a user-specific key. There are no hot
 * keywords, and when no history exists the empty view is shown at start.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.PartTimeAdapter;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.event.SearchEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 兼职 / 搜索兼职工作Fragment
 */
@EFragment(R.layout.fragment_search_parttime_job)
public class SearchPartTimeJobFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.frag_search_part_time_job_rll)
    RefreshLoadLayout rll;
    @ViewById(R.id.frag_search_part_time_job_lv)
    ListView listView;
    /**
     * 数据源
     */
    List<Job> dataList;
    /**
     * Holds only the latest page from the server; its rows are appended to dataList, which the
     * adapter shows.
     */
    List<Job> jobList;
    /**
     * 适配器
     */
    public PartTimeAdapter adapter;
    /**
     * 分页参数 页面从第一页读起 每页有十条数据
     */
    int nPage = 1;
    /**
     * Sent as the page size; nCurPage and nMaxPage from the reply control load-more.
     */
    private int nPageSize = 10;
    /**
     * The last searched keyword, reused by both refresh and load-more.
     */
    private String strKeyWord;
    /**
     * Sent as nType; defaults to 1 unless the fragment argument overrides it.
     */
    @FragmentArg("fragmentType")
    public int fragmentType = 1;
    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;
    @ViewById(R.id.empty_tips)
    public TextView emptyTipsTv;
    @ViewById(R.id.frag_search_part_time_job_lv_history)
    ListView historyLv;
    @ViewById(R.id.frag_search_part_time_job_llyt_history)
    LinearLayout historyLlyt;
    /**
     * Search history, newest first; onPause mirrors it into historyCacheList for storage.
     */
    private List<CommonSelect> historyList;
    private ResumeJobExpectationsAdapter historyAdapter;
    private List<String> historyCacheList;
    /**
     * Preference key built from a string resource plus the user ID, so each user has a separate
     * history.
     */
    private String cacheStr;

    @AfterViews
    void init() {
        cacheStr = getString(R.string.search_history_part_time) + HttpRequest.getUserID();
        //初始化列表数据源
        dataList = new ArrayList<>();
        historyList = new ArrayList<>();
        historyCacheList = new ArrayList<>();
        //编辑列表页尾
        final View vFoot = LayoutInflater.from(mContext).inflate(R.layout.foot_clean_search, null);
        // Added before setAdapter; the footer sits at position historyList.size(), which
        // onHistoryItemClick uses to clear the history.
        historyLv.addFooterView(vFoot);
        //编辑列表绑定数据
        historyAdapter = new ResumeJobExpectationsAdapter(mContext, historyList, R.layout.listitem_resume_job_expectatons);
        historyAdapter.setValueVisible(false);
        historyAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.ALL);
        historyAdapter.setArrowIvById(R.drawable.icon_gray_arrow_right_s);
        historyLv.setAdapter(historyAdapter);
        //寻兼职列表绑定数据
        adapter = new PartTimeAdapter(mContext, dataList, R.layout.item_find_parttime);
        listView.setAdapter(adapter);
        //设置空视图
        View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        // This inflated view is separate from the emptyView field, which is the one initCache and
        // getData show and hide.
        listView.setEmptyView(empty);
        rll.setOnLoadListener(this);
        rll.setOnRefreshListener(this);
        // Load-more stays disabled until a response reports more pages.
        rll.setLoadDataEnable(false);
        emptyTipsTv.setText(getString(R.string.null_tips));
        initCache();
    }

    /**
     * Loads stored keywords in order into historyList. With none stored, the history section is
     * hidden and the empty view shown; the result area stays hidden either way.
     */
    private void initCache() {
        historyCacheList.addAll(SharedPreferencesCacheUtil.getStringList(mContext, cacheStr));
        for(String cache : historyCacheList){
            CommonSelect cs = new CommonSelect();
            cs.setName(cache);
            historyList.add(cs);
        }
        if (historyList.size() < 1) {
            historyLlyt.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.VISIBLE);
        }
        rll.setVisibility(View.GONE);
    }

    /**
     * The TreeMap sorts its keys, so putting the keyword last changes nothing. An empty or null
     * keyword is left out, which requests an unfiltered list.
     */
    public void getData(boolean isLoadMore, String strKeyWord) {
        TreeMap<String, Serializable> map = new TreeMap<>();
        // Refresh requests page 1; load-more requests the last reported page plus one, for example
        // "4" after nCurPage 3.
        map.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        map.put("nPageSize", String.valueOf(nPageSize));
        map.put("nType", fragmentType);
        if (!TextUtils.isEmpty(strKeyWord)) {
            map.put("strKeyWord", strKeyWord);
        }
        LogUtil.debug("data","fragmentType = " + fragmentType);
        rll.setVisibility(View.VISIBLE);
        // Hides the history section and the empty view so only the result area shows while the
        // request runs.
        historyLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        HttpRequest.AsyncHttpRequest(mContext, "Job.getJobList", map, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (rll != null) {
                    if (!isLoadMore) {
                        dataList.clear();
                        // A successful refresh clears the old rows and records the keyword;
                        // load-more appends only.
                        addSearchStr();
                    }
                    jobList = result.getArrJobList();
                    if (jobList != null) {
                        dataList.addAll(jobList);
                    }
                    // nPage still holds the previous page here, so the check relies on the request
                    // type: only a refresh with no results shows the empty view.
                    if (!isLoadMore && dataList.size() < 1) {
                        emptyView.setVisibility(View.VISIBLE);
                        rll.setVisibility(View.GONE);
                    }
                    // Takes the page number from the server's reply; when it reaches nMaxPage,
                    // load-more is turned off.
                    nPage = result.getnCurPage();
                    rll.setLoadDataEnable(nPage >= result.getnMaxPage() ? false : true);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Ends the loading indicator here and in the failure, cancel and error
                    // callbacks alike.
                    rll.finishLoading();
                }
            }
            @Override
            public void onFailure(String failureMsg) {
                super.onFailure(failureMsg);
                if (rll != null) {
                    ToastUtil.showToastShort(mContext, failureMsg);
                    rll.finishLoading();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (rll != null) {
                    rll.finishLoading();
                }
            }

            @Override
            public void onError(int statusCode, String result) {
                super.onError(statusCode, result);
                if (rll != null) {
                    ToastUtil.showToastShort(mContext, result);
                    rll.finishLoading();
                }
            }
        });
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoad() {
        getData(true, strKeyWord);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        getData(false, strKeyWord);
    }

    /**
     * Stores the keyword, shows the result area and lets the layout's loading task fetch the first
     * page.
     */
    public void search(String strKeyWord) {
        this.strKeyWord = strKeyWord;
        historyLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.postLoadingTask();
    }

    //编辑列表点击事件
    //跳转页面，传递Job数据
    @ItemClick(R.id.frag_search_part_time_job_lv)
    public void setLvItemClick(int position) {
        Job jobData = new Job();
        // No cast is needed because dataList holds Job; the detail screen is opened with
        // fragmentType 1.
        jobData = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job", jobData);
        bundle.putInt("fragmentType", 1);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_PARTTIME_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    @ItemClick(R.id.frag_search_part_time_job_lv_history)
    void onHistoryItemClick(int position){
        // The footer row's position equals historyList.size(): tapping it clears the history in
        // memory, and onPause saves the cleared list.
        if(position >= historyList.size()){
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.GONE);
        }  else {
            search(historyList.get(position).getName());
            SearchEvent event = new SearchEvent();
            event.setSearchStr(historyList.get(position).getName());
            // The chosen keyword is also posted as a SearchEvent on the default EventBus.
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Prepends the current keyword unless an entry with an exactly equal name exists, so ["x",
     * "y"] stays the same for "y" and becomes ["z", "x", "y"] for "z".
     */
    void addSearchStr(){
        boolean isSame = false;
        for(int i = 0;i < historyList.size();i++){
            if(historyList.get(i).getName().equals(strKeyWord)){
                isSame = true;
                break;
            }
        }
        if(!isSame){
            CommonSelect select = new CommonSelect();
            select.setName(strKeyWord);
            historyList.add(0, select);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        // Rebuilds the saved list from historyList in display order before writing it under
        // cacheStr.
        historyCacheList.clear();
        for(CommonSelect select : historyList){
            historyCacheList.add(select.getName());
        }
        SharedPreferencesCacheUtil.editStringList(mContext, cacheStr, historyCacheList);
        super.onPause();
    }

    /**
     * Unlike the internship screen, passing false shows the history section even when it has no
     * entries; true shows the result list instead.
     */
    public void setHistoryLvListViewVisible(boolean b) {
        if(historyLlyt != null){
            historyLlyt.setVisibility(b? View.GONE : View.VISIBLE);
        }
        if(listView != null){
            listView.setVisibility(!b? View.GONE : View.VISIBLE);
        }
    }
}

/*
 * Searches job listings by keyword for a type set through the fragmentType argument, keeping a
 * per-user search history in SharedPreferences. The saved history fills a list whose footer row
 * clears it. search() stores the keyword and asks the RefreshLoadLayout to start loading, and its
 * refresh and load callbacks call getData for the first or the next page. getData switches the
 * screen to the results itself. A successful first page replaces the rows and records the keyword
 * at the head of the history. Tapping a result opens its detail screen, and onPause saves the
 * history.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.FindWorkAdapter;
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
 * 项目: FlyApp
 * 描述: 搜索校园招聘Fragment
 */
@EFragment(R.layout.fragment_search_campus_recruitment)
public class SearchCampusRecruitment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout
        .OnRefreshListener {

    //缓存的字符串
    private String cacheStr;
    @ViewById(R.id.frag_search_campus_recruitment_lv)
    ListView listView;
    @ViewById(R.id.frag_search_campus_recruitment_rll)
    RefreshLoadLayout rll;
    @ViewById(R.id.frag_search_campus_recruitment_lv_history)
    ListView historyLv;
    @ViewById(R.id.frag_search_campus_recruitment_llyt_history)
    LinearLayout historyLlyt;
    @ViewById(R.id.empty_tips)
    public TextView emptyTipsTv;
    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;
    //Adapter
    List<Parcelable> dataList;
    /**
     * Backed by dataList. setLvItemClick reads rows back from it and casts them to Job, matching
     * what onSuccess adds.
     */
    public FindWorkAdapter adapter;
    private ResumeJobExpectationsAdapter historyAdapter;
    //数据源
    private List<CommonSelect> historyList;
    private List<String> historyCacheList;
    List<Job> jobList;
    /**
     * Last page the server reported. Load-more asks for nPage + 1.
     */
    int nPage = 1;
    private int nPageSize = 10;
    /**
     * Sent as nType with every request. It is 6 unless the fragmentType argument supplies another
     * value.
     */
    @FragmentArg("fragmentType")
    public int fragmentType = 6;
    //数据请求参数
    private String strKeyWord;

    @AfterViews
    void init() {
        // The key joins a string resource with the user ID, so each user has a separate history.
        cacheStr = getString(R.string.search_history_campus_recruitment) + HttpRequest.getUserID();
        dataList = new ArrayList<>();
        historyList = new ArrayList<>();
        historyCacheList = new ArrayList<>();

        // The clear-history footer is added before setAdapter and sits after every history row.
        View vFoot = LayoutInflater.from(mContext).inflate(R.layout.foot_clean_search, null);
        historyLv.addFooterView(vFoot);

        historyAdapter = new ResumeJobExpectationsAdapter(mContext, historyList, R.layout
                .listitem_resume_job_expectatons);
        historyAdapter.setValueVisible(false);
        historyAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.ALL);
        historyAdapter.setArrowIvById(R.drawable.icon_gray_arrow_right_s);
        historyLv.setAdapter(historyAdapter);

        adapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);
        listView.setAdapter(adapter);

        View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        listView.setEmptyView(empty);

        rll.setOnLoadListener(this);
        rll.setOnRefreshListener(this);
        // Load-more starts off. getData turns it on at each refresh.
        rll.setLoadDataEnable(false);

        //无数据提示
        emptyTipsTv.setText(getString(R.string.null_tips));

        initCache();
    }

    private void initCache() {
        // Loads the stored history once and mirrors it as CommonSelect rows for the adapter.
        historyCacheList.addAll(SharedPreferencesCacheUtil.getStringList(mContext, cacheStr));
        for (String word : historyCacheList) {
            CommonSelect commonSelect = new CommonSelect();
            commonSelect.setName(word);
            historyList.add(commonSelect);
        }
        // With no saved history, the empty view replaces the history block. The results stay
        // hidden until a search.
        if (historyList.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            historyLlyt.setVisibility(View.GONE);
        } else {
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.VISIBLE);
        }
        rll.setVisibility(View.GONE);
    }
    public void getData(final boolean isLoadMore, String strKeyWord) {
        // A refresh re-enables load-more, which an earlier search may have switched off at its
        // last page.
        if (!isLoadMore) {
            rll.setLoadDataEnable(true);
        }

        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // Page values are sent as strings. Example: with nPage 2, load-more sends "3" and a
        // refresh sends "1".
        treeMap.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        treeMap.put("nPageSize", String.valueOf(nPageSize));
        treeMap.put("nType", fragmentType);
        // An empty or null keyword is left out of the request.
        if(!TextUtils.isEmpty(strKeyWord)) {
            treeMap.put("strKeyWord", strKeyWord);
        }
        LogUtil.debug("data","fragmentType = "+fragmentType);
        // Switches to the results before the request returns, so the history and empty view stay
        // hidden even if the request fails.
        rll.setVisibility(View.VISIBLE);
        historyLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        HttpRequest.AsyncHttpRequest(mContext, "Job.getJobList", treeMap, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                // A null rll means the views are no longer bound, so the response is dropped.
                if (rll == null) {
                    return;
                }
                // Only a first page clears the rows and records the keyword in the history.
                if (!isLoadMore) {
                    dataList.clear();
                    addSearchStr();
                }
                // A null job list adds nothing, but the paging fields below are still updated.
                jobList = result.getArrJobList();
                if (jobList != null) {
                    dataList.addAll(jobList);
                }
                // The empty view appears only when a first page has no rows.
                if(!isLoadMore && dataList.size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                    rll.setVisibility(View.GONE);
                }
                nPage = result.getnCurPage();
                // Load-more is only switched off here, for example at page 4 of 4. It comes back
                // only at the next refresh.
                if (nPage >= result.getnMaxPage()) {
                    rll.setLoadDataEnable(false);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Each callback stops the indicator itself, behind the same null check on rll.
                rll.finishLoading();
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
            public void onError(int statusCode, String errorMsg) {
                super.onError(statusCode, errorMsg);
                if (rll != null) {
                    ToastUtil.showToastShort(mContext, errorMsg);
                    rll.finishLoading();
                }
            }
        });
    }
    @Override
    public void onLoad() {
        getData(true, strKeyWord);
    }

    @Override
    public void onRefresh() {
        getData(false, strKeyWord);
    }

    @ItemClick(R.id.frag_search_campus_recruitment_lv)
    public void setLvItemClick(int position) {
        Job job = new Job();
        // The clicked row is read from the adapter and cast to Job. The detail screen receives
        // fragmentType 0, not this fragment's type.
        job = (Job) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job",job);
        bundle.putInt("fragmentType",0);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    /**
     * Stores the keyword for later refresh and load calls, shows the results layout and asks it to
     * start loading.
     */
    public void search(String strKeyWord) {
        this.strKeyWord = strKeyWord;
        historyLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.postLoadingTask();
    }

    @ItemClick(R.id.frag_search_campus_recruitment_lv_history)
    void onHistoryItemClick(int position) {
        // Position historyList.size() is the footer, so the history is cleared. SharedPreferences
        // sees the change at the next onPause.
        if (position >= historyList.size()) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.GONE);
        } else {
            // Reruns the stored keyword and announces it through the default EventBus.
            search(historyList.get(position).getName());
            SearchEvent searchEvent = new SearchEvent();
            searchEvent.setSearchStr(historyList.get(position).getName());
            EventBus.getDefault().post(searchEvent);
        }
    }

    void addSearchStr() {
        boolean isSame = false;
        // Exact string match. A new keyword goes to the top, and a repeated one keeps its place.
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getName().equals(strKeyWord)) {
                isSame = true;
                break;
            }
        }
        if (!isSame) {
            CommonSelect commonSelect = new CommonSelect();
            commonSelect.setName(strKeyWord);
            historyList.add(0, commonSelect);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        // Copies every history name into the string list and saves it under the per-user key
        // before the fragment pauses.
        historyCacheList.clear();
        for (CommonSelect commonSelect : historyList) {
            historyCacheList.add(commonSelect.getName());
        }
        SharedPreferencesCacheUtil.editStringList(mContext, cacheStr, historyCacheList);
        super.onPause();
    }

    /**
     * This toggles the result ListView rather than the refresh layout. isHide true hides the
     * history and shows the list. The null checks allow calls before views are injected.
     */
    public void setHistoryLvListViewVisible(boolean isHide) {
        if (historyLlyt != null) {
            historyLlyt.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(!isHide ? View.GONE : View.VISIBLE);
        }

    }

}

/*
 * Searches recruitment fairs by keyword and keeps a separate search history for each user. On
 * start, the history saved in SharedPreferences is loaded into a list whose footer row clears it.
 * search() hides that list, shows the refreshable results and asks the layout to start loading.
 * The layout's refresh and load callbacks call getData for the first or the next page. A
 * successful first page replaces the results and puts the keyword at the head of the history, and
 * onPause writes the history back under the same key.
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
import com.lanvinex.flyapp.adapter.impl.EmploymentAdapter;
import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.event.SearchEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.Topic;
import com.lanvinex.flyapp.model.ViewPagerModel;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.ViewPagerIndicator;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 项目: FlyApp
 * 描述: 搜索招聘会Fragment
 */
@EFragment(R.layout.fragment_search_briefing)
public class SearchBriefingFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener,
        RefreshLoadLayout.OnRefreshListener {

    //缓存的字符串
    private String cacheStr;
    //View
    @ViewById(R.id.frag_search_briefing_lv)
    ListView listView;
    /**
     * Holds the result list. search, initCache and setHistoryLvListViewVisible show and hide it
     * opposite to the history block.
     */
    @ViewById(R.id.frag_search_briefing_rll)
    RefreshLoadLayout rll;
    @ViewById(R.id.frag_search_briefing_lv_history)
    ListView historyLv;
    @ViewById(R.id.frag_search_briefing_llyt_history)
    LinearLayout historyLlyt;
    @ViewById(R.id.empty_tips)
    public TextView emptyTipsTv;
    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;
    //Adapter
    private EmploymentAdapter adapter;
    private ResumeJobExpectationsAdapter historyAdapter;
    //数据源
    private List<PositionFairListModel> dataList;
    /**
     * History rows in display order, newest first. Row positions match this list, so a clicked
     * position at or past its size is the footer.
     */
    private List<CommonSelect> historyList;
    /**
     * Plain-string copy of historyList, used only when reading from and writing to
     * SharedPreferences.
     */
    private List<String> historyCacheList;

    private List<Topic> topicList;
    private List<ViewPagerModel> viewPagerModels;
    private ViewPagerIndicator viewPagerIndicator;
    //数据请求参数
    private String strKeyWord;

    /**
     * Last page number the server reported. Load-more asks for nPage + 1, while a refresh always
     * asks for page 1.
     */
    private int nPage = 1;
    private int nPageSize = 10;
    private int screenW = 0;

    private LoadingDialog loadingDialog;
    @AfterViews
    void init() {
        // The preference key joins a string resource with the user ID, so each user keeps a
        // separate history.
        cacheStr = getString(R.string.search_history_briefing) + HttpRequest.getUserID();
        dataList = new ArrayList<>();
        viewPagerModels = new ArrayList<>();
        historyList = new ArrayList<>();
        historyCacheList = new ArrayList<>();

        // The footer is the clear-history row. It is added before setAdapter, as older ListView
        // versions require, and it sits after every history row.
        View vFoot = LayoutInflater.from(mContext).inflate(R.layout.foot_clean_search, null);
        historyLv.addFooterView(vFoot);

        historyAdapter = new ResumeJobExpectationsAdapter(mContext, historyList, R.layout
                .listitem_resume_job_expectatons);
        historyAdapter.setValueVisible(false);
        historyAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle
                .ALL);
        historyAdapter.setArrowIvById(R.drawable.icon_gray_arrow_right_s);
        historyLv.setAdapter(historyAdapter);

        adapter = new EmploymentAdapter(mContext, dataList, R.layout.listitem_employment);
        listView.setAdapter(adapter);

        View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        listView.setEmptyView(empty);

        // Load-more starts off and is turned on only by setData, once the server reports further
        // pages.
        rll.setLoadDataEnable(false);
        rll.setOnRefreshListener(this);
        rll.setOnLoadListener(this);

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
        // With no history, the empty view is shown instead of the history block. The results
        // layout stays hidden until a search.
        if (historyList.size() < 1) {
            historyLlyt.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.VISIBLE);
        }
        rll.setVisibility(View.GONE);
    }

    private void getData(final boolean isLoadMore, String strKeyWord) {
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // An empty or null keyword is left out of the request.
        if (!TextUtils.isEmpty(strKeyWord)) {
            treeMap.put("strKeyWord", strKeyWord);
        }
        // Example: after page 2 has loaded, nPage is 2, so load-more requests page 3, while a
        // refresh requests page 1.
        treeMap.put("nPage", isLoadMore ? nPage + 1 : 1);
        treeMap.put("nPageSize", nPageSize);
        HttpRequest.AsyncHttpRequest(mContext, "Fair.getFairList", treeMap, new
                AsyncHttpResponseListener() {
                    @Override
                    public void onSuccess(Result<Object> result) {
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
                        // The indicator is stopped here rather than in setData, so an early return
                        // there still leaves it stopped.
                        rll.finishLoading();
                        super.onFinish();
                    }
                });
    }

    void setData(Result result, boolean isLoadMore) {
        // A missing result or list leaves both the current results and the history untouched.
        if (result == null || result.getPositionFairList() == null) {
            return;
        }
        // A first-page response replaces the results, and only then is the keyword recorded. A
        // search therefore enters the history once the server has answered it.
        if (!isLoadMore) {
            dataList.clear();
            addSearchStr();
        }
        dataList.addAll(result.getPositionFairList());
        // The empty view appears only when a first page comes back empty. An empty later page
        // keeps the rows already shown.
        if(!isLoadMore && dataList.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            rll.setVisibility(View.GONE);
        }
        nPage = result.getnCurPage();
        adapter.notifyDataSetChanged();
        // Load-more stays on while the current page is below the maximum. For example, page 3 of 3
        // turns it off.
        rll.setLoadDataEnable(nPage < result.getnMaxPage());
    }

    @Override
    public void onLoad() {
        getData(true, strKeyWord);
    }

    @Override
    public void onRefresh() {
        getData(false, strKeyWord);
    }

    @ItemClick(R.id.frag_search_briefing_lv)
    void ItemClick(PositionFairListModel item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PositionFairListModel", item);
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENT_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }


    @ItemClick(R.id.frag_search_briefing_lv_history)
    void onHistoryItemClick(int position) {
        // The footer's position equals historyList.size(), so this branch clears the history. The
        // cleared list reaches SharedPreferences only at the next onPause.
        if (position >= historyList.size()) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.GONE);
        } else {
            // Reruns the stored keyword, then announces it to other subscribers through the
            // default EventBus.
            search(historyList.get(position).getName());
            SearchEvent searchEvent = new SearchEvent();
            searchEvent.setSearchStr(historyList.get(position).getName());
            EventBus.getDefault().post(searchEvent);
        }
    }

    /**
     * Stores the keyword for later onRefresh and onLoad calls, swaps the history for the results
     * layout, then asks the layout to start loading.
     */
    public void search(String strKeyWord) {
        this.strKeyWord = strKeyWord;
        historyLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.postLoadingTask();
    }

    private void addSearchStr() {
        // Keywords are compared by exact string equality. A new keyword is inserted at the top,
        // and an existing one keeps its place.
        boolean isSame = false;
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
        // Rebuilds the string list from historyList, so additions and clears since start are saved
        // under the per-user key.
        historyCacheList.clear();
        for (CommonSelect commonSelect : historyList) {
            historyCacheList.add(commonSelect.getName());
        }
        SharedPreferencesCacheUtil.editStringList(mContext, cacheStr, historyCacheList);
        super.onPause();
    }


    /**
     * isHide true hides the history and shows the results layout, and false does the reverse. The
     * null checks let this run before views are injected.
     */
    public void setHistoryLvListViewVisible(boolean isHide) {
        if (historyLlyt != null) {
            historyLlyt.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }

        if (rll != null) {
            rll.setVisibility(!isHide ? View.GONE : View.VISIBLE);
        }


    }
}

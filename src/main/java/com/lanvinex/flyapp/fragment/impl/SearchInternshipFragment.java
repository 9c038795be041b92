/*
 * Runs the internship job search screen, which starts by showing server-supplied hot keywords and
 * the user's saved search history, then switches to a paged result list once a keyword is
 * searched. A search stores the keyword and starts the RefreshLoadLayout's loading task. The
 * layout's refresh and load callbacks arrive in onRefresh and onLoad, and both call getData, which
 * posts "Job.getJobList" and replaces or appends rows in dataList. A successful refresh also puts
 * the keyword at the front of historyList. onPause writes historyList back to SharedPreferences
 * under a key built from the current user ID.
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
import com.lanvinex.flyapp.adapter.impl.HotPointAdapter;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.event.SearchEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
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
 * 搜索实习工作Fragment
 */
@EFragment(R.layout.fragment_search_intership)
public class SearchInternshipFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {
    /**
     * Holds the result list; every network callback checks it for null before touching any view,
     * so a late response with no bound views does nothing.
     */
    @ViewById(R.id.frag_search_intership_rll)
    RefreshLoadLayout rll;

    @ViewById(R.id.frag_search_intership_llyt_history)
    LinearLayout historyLlyt;

    @ViewById(R.id.frag_search_intership_lv)
    ListView listView;
    @ViewById(R.id.frag_search_intership_lv_history)
    ListView historyLv;
    /**
     * 数据源
     */
    List<Parcelable> dataList;
    /**
     * Holds only the latest page returned by the server; its rows are copied into dataList, which
     * is the list the adapter shows.
     */
    List<Job> jobList;
    /**
     * Search history, newest first, shown by historyAdapter; onPause mirrors it into
     * historyCacheList for storage.
     */
    private List<CommonSelect> historyList;
    /**
     * 适配器
     */
    public FindWorkAdapter adapter;
    private ResumeJobExpectationsAdapter historyAdapter;
    /**
     * 分页参数 页面从第一页读起 每页有十条数据
     */
    int nPage = 1;
    /**
     * Sent as the page size; the server's nCurPage and nMaxPage replies decide whether more pages
     * can be loaded.
     */
    private int nPageSize = 10;
    /**
     * The last searched keyword; search sets it and onRefresh and onLoad reuse it, so pulling to
     * refresh repeats the same query.
     */
    private String strKeyWord;
    @ViewById(R.id.frag_search_intership_llyt_hot_point)
    LinearLayout hotLlyt;
    @ViewById(R.id.frag_search_intership_gvcs_hot_point)
    GridViewCompatibleScollView hotGcsv;
    List<SelectMoreModel> hotStrings;
    HotPointAdapter strongPointAdapter;

    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;
    @ViewById(R.id.empty_tips)
    public TextView emptyTipsTv;
    @ViewById(R.id.frag_search_intership_llyt_hot_or_history)
    LinearLayout historyOrHotLlyt;
    /**
     * Sent to the server as nType; it is 2 unless the fragment argument supplies another value.
     */
    @FragmentArg("fragmentType")
    public int fragmentType = 2;
    private List<String> historyCacheList;
    /**
     * Preference key for the history list; appending the user ID keeps each user's history
     * separate.
     */
    private String cacheStr;

    @AfterViews
    void init() {
        cacheStr = getString(R.string.search_history_internship) + HttpRequest.getUserID();
        //初始化列表数据源
        dataList = new ArrayList<>();
        historyList = new ArrayList<>();
        historyCacheList = new ArrayList<>();
        hotStrings = new ArrayList<>();
        //编辑列表页尾
        final View vFoot = LayoutInflater.from(mContext).inflate(R.layout.foot_clean_search, null);
        // The footer must be added before setAdapter on older ListView versions, and it occupies
        // position historyList.size(), which onHistoryItemClick treats as "clear history".
        historyLv.addFooterView(vFoot);
        //编辑列表绑定数据
        historyAdapter = new ResumeJobExpectationsAdapter(mContext, historyList, R.layout.listitem_resume_job_expectatons);
        historyAdapter.setValueVisible(false);
        historyAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.ALL);
        historyAdapter.setArrowIvById(R.drawable.icon_gray_arrow_right_s);
        historyLv.setAdapter(historyAdapter);
        //搜索结果列表绑定数据
        adapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);
        listView.setAdapter(adapter);
        //设置下啦刷新上拉加载监听
        rll.setOnLoadListener(this);
        rll.setOnRefreshListener(this);
        // Load-more stays off until a response reports that pages remain.
        rll.setLoadDataEnable(false);
        strongPointAdapter = new HotPointAdapter(mContext, hotStrings, R.layout.item_strong_point, new OnHotGcsvItemClickListener());
        hotGcsv.setAdapter(strongPointAdapter);
        getHotPoint();
        emptyTipsTv.setText(getString(R.string.null_tips));
        // Runs last because it calls historyAdapter.notifyDataSetChanged and hides rll, both of
        // which must already exist.
        initCache();
    }

    /**
     * Requests hot keywords with no parameters; each returned string becomes a SelectMoreModel
     * appended to hotStrings, and the hot panel is shown only when at least one keyword arrives.
     */
    private void getHotPoint() {
        HttpRequest.AsyncHttpRequest(mContext, "Job.hotSearchWord", null, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                List<String> strings = result.getKeyWordList();
                if (strings != null) {
                    if (strings != null && strings.size() > 0) {
                        for (String s : strings) {
                            SelectMoreModel model = new SelectMoreModel();
                            model.setName(s);
                            hotStrings.add(model);
                        }
                        strongPointAdapter.notifyDataSetChanged();
                        hotLlyt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Restores saved keywords into historyList in their stored order, so stored ["java", "design"]
     * gives two rows with "java" first. The history section is hidden when nothing is stored, and
     * the result area stays hidden until a search.
     */
    private void initCache() {
        historyCacheList.addAll(SharedPreferencesCacheUtil.getStringList(mContext, cacheStr));
        for (String cache : historyCacheList) {
            CommonSelect cs = new CommonSelect();
            cs.setName(cache);
            historyList.add(cs);
        }
        if (historyList.size() < 1) {
            historyLlyt.setVisibility(View.GONE);
        } else {
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.VISIBLE);
        }
        rll.setVisibility(View.GONE);
    }

    /**
     * Builds the request in a TreeMap, so the keys are sorted no matter the order of the put
     * calls. The keyword is omitted when it is null or empty, which asks for an unfiltered list.
     */
    public void getData(boolean isLoadMore, String strKeyWord) {
        TreeMap<String, Serializable> map = new TreeMap<>();
        if (!TextUtils.isEmpty(strKeyWord)) {
            map.put("strKeyWord", strKeyWord);
        }
        // Refresh always asks for page 1; load-more asks for one past the server's last reported
        // page, so after nCurPage 2 it sends "3".
        map.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        map.put("nPageSize", String.valueOf(nPageSize));
        map.put("nType", fragmentType);
        LogUtil.debug("data","fragmentType = " + fragmentType);
        rll.setVisibility(View.VISIBLE);
        // Hides the hot and history panel and the empty view so only the result area shows while
        // the request is pending.
        historyOrHotLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        HttpRequest.AsyncHttpRequest(mContext, "Job.getJobList", map, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (rll != null) {
                    if (!isLoadMore) {
                        dataList.clear();
                        // Only a successful refresh resets the rows and records the keyword;
                        // load-more leaves both the rows and the history alone.
                        addSearchStr();
                    }
                    jobList = result.getArrJobList();
                    if (jobList != null) {
                        dataList.addAll(jobList);
                    }
                    // The empty view shows only when a refresh (page 1) returns no jobs.
                    if (!isLoadMore && dataList.size() < 1) {
                        emptyView.setVisibility(View.VISIBLE);
                        rll.setVisibility(View.GONE);
                    }
                    // Uses the page number the server reports rather than the one requested; with
                    // nCurPage 3 and nMaxPage 3, load-more is switched off.
                    nPage = result.getnCurPage();
                    rll.setLoadDataEnable(nPage >= result.getnMaxPage() ? false : true);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Stops the loading indicator; the failure, cancel and error callbacks below
                    // do the same, so the layout never stays in a loading state.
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

    //编辑列表点击事件
    //跳转页面，传递Job数据
    @ItemClick(R.id.frag_search_intership_lv)
    public void setLvItemClick(int position) {
        Job jobData = new Job();
        // The cast is needed because dataList holds Parcelable rows, and the opened detail screen
        // receives fragmentType 0.
        jobData = (Job) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job", jobData);
        bundle.putInt("fragmentType", 0);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    @ItemClick(R.id.frag_search_intership_lv_history)
    void onHistoryItemClick(int position) {
        // A position at or past historyList.size() is the footer row: the history is cleared in
        // memory and reaches storage at the next onPause.
        if (position >= historyList.size()) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            historyOrHotLlyt.setVisibility(View.GONE);
        } else {
            search(historyList.get(position).getName());
            SearchEvent event = new SearchEvent();
            event.setSearchStr(historyList.get(position).getName());
            // The keyword is also posted as a SearchEvent on the default EventBus for any
            // subscriber.
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Switches from the history view to the result area and lets the layout's loading task fetch
     * results for the new keyword.
     */
    public void search(String strKeyword) {
        strKeyWord = strKeyword;
        historyLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.postLoadingTask();
    }

    /**
     * Adds the keyword to the front of the history unless an entry with an exactly equal name
     * exists. For example, history ["a", "b"] is unchanged by "b" and becomes ["c", "a", "b"]
     * after "c".
     */
    void addSearchStr() {
        boolean isSame = false;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).getName().equals(strKeyWord)) {
                isSame = true;
                break;
            }
        }
        if (!isSame) {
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

    /**
     * A tapped hot keyword starts a search for it and hides the hot and history panel.
     */
    class OnHotGcsvItemClickListener implements HotPointAdapter.OnPointClickListener {

        @Override
        public void onClick(View itemView, int position) {
            search(hotStrings.get(position).getName());
            historyOrHotLlyt.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the string list from historyList in display order and saves it, so the next init
     * restores the same order and includes any clearing.
     */
    @Override
    public void onPause() {
        historyCacheList.clear();
        for (CommonSelect select : historyList) {
            historyCacheList.add(select.getName());
        }
        SharedPreferencesCacheUtil.editStringList(mContext, cacheStr, historyCacheList);
        super.onPause();
    }

    /**
     * Passing true shows the result list and hides the hot and history panel; false does the
     * reverse and shows the history section again if it has entries. The null checks allow a call
     * before the views are bound.
     */
    public void setHistoryLvListViewVisible(boolean b) {
        if (historyOrHotLlyt != null) {
            historyOrHotLlyt.setVisibility(b ? View.GONE : View.VISIBLE);
        }
        if (!b && historyLlyt != null && historyList != null && !historyList.isEmpty()) {
            historyLlyt.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(!b ? View.GONE : View.VISIBLE);
        }
    }

}

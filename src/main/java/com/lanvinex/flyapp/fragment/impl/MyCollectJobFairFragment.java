/*
 * Shows the user's collected items as a paged list with pull-to-refresh and load-more, for one tab
 * chosen by nType (3 or 4 pick different cache keys). After the views are bound, init wires the
 * adapter and the refresh layout, and initData runs once the fragment is both prepared and
 * visible: it fills the list from a per-user shared-preferences cache, then asks the layout to
 * start loading. Refresh results replace the list and rewrite that cache, while load-more results
 * are appended. Adapter callbacks apply to a fair or cancel one collection by list position, and
 * clearCollect removes every collection of this type. An AddFairEvent on the EventBus reloads the
 * matching tab.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.MyCollectEmploymentAdapter;
import com.lanvinex.flyapp.adapter.impl.PositionFairListModel;
import com.lanvinex.flyapp.event.AddFairEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ViewPagerModel;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.nets.JsonUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * Implements the refresh layout's listeners and the adapter's click listeners, so onRefresh,
 * onLoad, OnConfirmCLick and OnCancelCollectCLick are called back by those objects.
 */
@EFragment(R.layout.fragment_my_collection_sub_page)
public class MyCollectJobFairFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener, MyCollectEmploymentAdapter.OnConfirmClickListener, MyCollectEmploymentAdapter.OnCancelCollectListener {

    @ViewById(R.id.frag_my_collection_sub_page_lv)
    ListView listView;
    @ViewById(R.id.frag_my_collection_sub_page_rll)
    RefreshLoadLayout rll;

    @ViewById(R.id.empty_view_collection_tips)
    public TextView emptyTipsTv;
    @ViewById(R.id.empty_view_collection_layout)
    public LinearLayout emptyView;
    @ViewById(R.id.empty_view_collection_collect)
    public TextView gotoCollectTv;

    MyCollectEmploymentAdapter adapter;
    LoadingDialog mLoadingDialog;
    List<PositionFairListModel> dataList;
    private List<ViewPagerModel> viewPagerModels;
    /**
     * Holds the page number last reported by the server; load-more requests nPage + 1, and setData
     * compares it with maxPage to decide whether more pages exist.
     */
    int nPage = 1;
    private int nPageSize = 10;
    int maxPage = 0;
    /**
     * Together with isVisible, this gates initData so it runs only when the views are bound and
     * the fragment is visible; initData resets it to false so the first load happens once.
     */
    private boolean isPrepared = false;
    private boolean isVisible = false;

    /**
     * Sent to the server as the favourite type; 4 selects the job-fair cache key, and any other
     * value, including the default -1, uses the briefing key.
     */
    @FragmentArg("nType")
    int nType = -1;

    @AfterViews
    void init() {
        // Registered here and unregistered in onDetach, so onEvent is only delivered while the
        // fragment is attached.
        EventBus.getDefault().register(this);
        mLoadingDialog = new LoadingDialog(mContext);
        dataList = new ArrayList<>();
        viewPagerModels = new ArrayList<>();
        adapter = new MyCollectEmploymentAdapter(mContext, dataList, R.layout.listitem_my_collect_employment);
        listView.setAdapter(adapter);

        adapter.setOnCancelCollectListener(this);
        adapter.setOnConfirmClickListener(this);

        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.setLoadDataEnable(true);
        rll.setOnRefreshListener(this);
        rll.setOnLoadListener(this);
        // Set before initData because setUserVisibleHint(true) may have arrived before the views
        // existed; in that case this call starts the first load.
        isPrepared = true;
        initData();
    }

    /**
     * Event type 1 reloads only a tab with nType 4 and type 2 only a tab with nType 3, showing the
     * list again in case the empty view was up; other tabs and other event types are ignored.
     */
    public void onEvent(AddFairEvent e) {
        switch (e.getnType()) {
            case 1:
                if (nType == -1)
                    return;
                if (nType == 4) {
                    emptyView.setVisibility(View.GONE);
                    rll.setVisibility(View.VISIBLE);
                    rll.postLoadingTask();
                }
                break;
            case 2:
                if (nType == -1)
                    return;
                if (nType == 3) {
                    emptyView.setVisibility(View.GONE);
                    rll.setVisibility(View.VISIBLE);
                    rll.postLoadingTask();
                }
                break;
        }
    }

    private void initData() {
        if (!isPrepared || !isVisible)
            return;
        // Cleared so that later visibility changes do not reload the cache or start another
        // request.
        isPrepared = false;
        initCache();
        rll.postLoadingTask();
    }

    private void initCache() {
        // Built with the same rules as in setData, so the cache read here is the one written by
        // the last refresh for this user and type.
        String KEY_DATA = mContext.getResources().getString(R.string.collect_briefing) + HttpRequest.getUserID();
        switch (nType) {
            case 3:
                KEY_DATA = mContext.getResources().getString(R.string.collect_briefing) + HttpRequest.getUserID();
                break;
            case 4:
                KEY_DATA = mContext.getResources().getString(R.string.collect_job_fair) + HttpRequest.getUserID();
                break;

        }
        String data = SharedPreferencesCacheUtil.getString(mContext, KEY_DATA);
        LogUtil.info("collect_job", data);
        // Parses the cached JSON; when the parsed result has no list, nothing is added and the
        // adapter is not notified.
        List<PositionFairListModel> collectDataList = JsonUtil.getSimple(data).getPositionFairList();
        if (collectDataList != null) {
            dataList.addAll(JsonUtil.getSimple(data).getPositionFairList());
            adapter.notifyDataSetChanged();
        }
    }

    private void getData(final boolean isLoadMore) {
        TreeMap<String, Serializable> params = new TreeMap<>();
        // A refresh always asks for page 1; a load-more asks for the next page, e.g. after nPage
        // is 2 it requests page 3.
        params.put("nPage", isLoadMore ? (nPage + 1) : 1);
        params.put("nPageSize", nPageSize);
        params.put("nType", nType);

        HttpRequest.AsyncHttpRequest(mContext, "Personal.favoriteinfo", params, new AsyncHttpResponseListener() {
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
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onFinish() {
                // Stops the layout's loading state only while mContext is non-null, skipping it
                // once the context is gone.
                if (mContext != null)
                    rll.finishLoading();
                super.onFinish();
            }
        });
    }

    /**
     * A null result or a result without a list returns early and leaves the list, page counters
     * and cache unchanged. On a refresh the old rows are dropped and the whole result is stored as
     * JSON, so the next initCache shows this first page.
     */
    void setData(Result result, boolean isLoadMore) {
        if (result == null || result.getPositionFairList() == null) {
            return;
        }
        result.getPositionFairList();
        if (!isLoadMore) {
            viewPagerModels.clear();
            dataList.clear();

            String KEY_DATA = mContext.getResources().getString(R.string.collect_briefing) + HttpRequest.getUserID();
            switch (nType) {
                case 3:
                    KEY_DATA = mContext.getResources().getString(R.string.collect_briefing) + HttpRequest.getUserID();
                    break;
                case 4:
                    KEY_DATA = mContext.getResources().getString(R.string.collect_job_fair) + HttpRequest.getUserID();
                    break;
            }
            SharedPreferencesCacheUtil.editString(mContext, KEY_DATA, JsonUtil.getItemToJson(result));
        }

        dataList.addAll(result.getPositionFairList());
        // The empty view replaces the list only on a refresh that returns no rows; an empty
        // load-more page leaves the list as it is.
        if (!isLoadMore && dataList.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            rll.setVisibility(View.GONE);
        }
        // The server's current and maximum pages decide whether load-more stays enabled: nCurPage
        // 1 with nMaxPage 3 keeps it on, while 2 with 2 turns it off.
        nPage = result.getnCurPage();
        adapter.notifyDataSetChanged();
        maxPage = result.getnMaxPage();
        rll.setLoadDataEnable(!(nPage >= maxPage));
    }

    @Override
    public void onLoad() {
        getData(true);
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    /**
     * Opens the detail screen in SubActivity, passing the clicked model and the fragment ID that
     * the activity reads to choose its content.
     */
    @ItemClick(R.id.frag_my_collection_sub_page_lv)
    void ItemClick(PositionFairListModel data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PositionFairListModel", data);
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENT_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    /**
     * The button on the empty view opens the list screen where new items can be collected.
     */
    @Click(R.id.empty_view_collection_collect)
    void gotoCollect() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENTLIST_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    @Override
    public void onDetach() {
        HttpRequest.clearHttpRequest(mContext);
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before initData so its visibility check sees the new value; if the views are not
        // bound yet, init will call initData later.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void OnConfirmCLick(final int position) {
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("fid", dataList.get(position).getnId());
        mLoadingDialog.show();
        HttpRequest.AsyncHttpRequest(mContext, "Job.addFair", params, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                ToastUtil.showToastShort(mContext, mContext.getString(R.string.warn_union_activity_apply));
                dataList.get(position).setnApplyStatus(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.showToastShort(mContext, failureMsg);
                super.onFailure(failureMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onFinish() {
                // The loading dialog shown before the request is dismissed here, after success or
                // failure, if the context still exists.
                super.onFinish();
                if (mContext != null)
                    mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void OnCancelCollectCLick(final int position) {
        TreeMap<String, Serializable> params = new TreeMap<>();
        // nType is sent only when set; isAll 0 with id removes just this item, unlike clearCollect
        // which sends isAll 1.
        if (nType != -1) {
            params.put("nType", nType);
        }
        params.put("isAll", 0);
        params.put("id", dataList.get(position).getnId());
        mLoadingDialog.show();
        HttpRequest.AsyncHttpRequest(mContext, "Personal.unCollect", params, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                ToastUtil.showToastShort(mContext, mContext.getString(R.string.cancel_collect_success));
                dataList.remove(position);
                adapter.notifyDataSetChanged();
                // An emptied list shows the empty view only when no further pages are left (nPage
                // >= maxPage); otherwise the list stays, since more items remain on the server.
                if (dataList.size() == 0) {
                    if (nPage >= maxPage) {
                        emptyView.setVisibility(View.VISIBLE);
                        rll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.showToastShort(mContext, failureMsg);
                super.onFailure(failureMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mContext != null)
                    mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Public so the screen hosting the tab can call it; it removes every collection of this nType
     * on the server and, on success, empties the list and shows the empty view.
     */
    public void clearCollect() {
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nType", nType);
        params.put("isAll", 1);
        mLoadingDialog.show();
        HttpRequest.AsyncHttpRequest(mContext, "Personal.unCollect", params, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                // Skips the UI updates when the context is gone, since the toast and views need
                // it.
                if (mContext != null) {
                    ToastUtil.showToastShort(mContext, mContext.getString(R.string.clean_collect_success));
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);
                    rll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String failureMsg) {
                ToastUtil.showToastShort(mContext, failureMsg);
                super.onFailure(failureMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mContext != null)
                    mLoadingDialog.dismiss();
            }
        });
    }

}

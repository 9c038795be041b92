/*
 * Shows a paged list of recommended jobs from the "Personal.pushUserJobList" request, with
 * pull-to-refresh and load-more driven by a RefreshLoadLayout. afterView binds the layout's
 * listeners and an adapter over the shared dataList, then posts the first load. onRefresh and
 * onLoad both go through getData, which differs only in the page it asks for and whether it clears
 * the list first. On success the response sets nPage and keeps load-more enabled only while pages
 * remain. Tapping a row opens a job detail screen in SubActivity_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.FindWorkAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.Topic;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_recommend_work)
public class RecommendWorkListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener,
        RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.frag_find_work_lv)
    public ListView lv;
    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;
    @ViewById(R.id.frag_find_work_p2rv)
    public RefreshLoadLayout p2rv;
    public FindWorkAdapter adapter;

    /**
     * This is the list handed to the adapter in afterView; getData clears and appends to this same
     * instance and then notifies the adapter.
     */
    List<Parcelable> dataList;
    private List<Topic> topicList;
    List<Job> jobList;//工作列表
    /**
     * Last page number the server reported; it starts at 0, so the first load-more before any
     * success asks for page 1.
     */
    int nPage = 0;
    private int nPageSize = 10;
    private LoadingDialog loadingDialog;

    @AfterViews
    public void afterView() {
        loadingDialog = new LoadingDialog(mContext);
        // Must exist before the adapter is built, because the adapter is given this list.
        dataList = new ArrayList<Parcelable>();
        p2rv.setOnLoadListener(this);
        p2rv.setOnRefreshListener(this);
        p2rv.setLoadDataEnable(true);
        adapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);
        lv.setAdapter(adapter);
        p2rv.postLoadingTask();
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
     * 获取数据
     */
    public void getData(final boolean isLoadMore) {
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // A refresh always asks for page "1", while load-more asks for the page after the last one
        // received: after page 2 has loaded, load-more sends "3".
        treeMap.put("nPage", isLoadMore ? String.valueOf(nPage + 1) : String.valueOf(1));
        treeMap.put("nPageSize", String.valueOf(nPageSize));
        HttpRequest.AsyncHttpRequest(mContext, "Personal.pushUserJobList", treeMap, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                // The callback skips all view work when the injected layout is null.
                if (p2rv != null) {
                    emptyView.setVisibility(View.GONE);
                    p2rv.setVisibility(View.VISIBLE);
                    // A refresh replaces the rows, while load-more appends the new page after the
                    // existing ones.
                    if (!isLoadMore) {
                        dataList.clear();
                    }
                    jobList = result.getArrJobList();
                    dataList.addAll(jobList);
                    // The empty view follows the whole list, so it shows only when no jobs are listed.
                    if (dataList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // With nCurPage 2 and nMaxPage 3, load-more stays on. With 3 of 3 it is turned
                    // off until the next response re-enables it.
                    nPage = result.getnCurPage();
                    p2rv.setLoadDataEnable(nPage < result.getnMaxPage());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    p2rv.finishLoading();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (p2rv != null) {
                    ToastUtil.showToastShort(mContext, errorMsg);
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
        Job job = new Job();
        // The cast relies on dataList holding only Job objects, which is all this fragment adds to
        // it.
        job = (Job) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job", job);
        // The bundle carries the chosen job, a fragment type of 0 and the FragmentID key for the
        // started SubActivity_.
        bundle.putInt("fragmentType", 0);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }
}

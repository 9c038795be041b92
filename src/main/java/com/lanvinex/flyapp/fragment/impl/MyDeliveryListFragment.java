/*
 * Shows the user's job delivery records in a paged list. afterView runs once views are bound; it
 * creates the adapter with its bar hidden, sets this fragment as refresh and load listener, and
 * starts loading. Both paths call getData, which posts Personal.getUserJobList. Tapping a row
 * opens the job detail screen for that job.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.JobStatusAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Topic;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.util.FragmentID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * function 我的投递记录列表
 */
@EFragment(R.layout.fragment_recommend_work)
public class MyDeliveryListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener,
        RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.frag_find_work_lv)
    public ListView lv;
    @ViewById(R.id.frag_find_work_p2rv)
    public RefreshLoadLayout p2rv;
    @ViewById(R.id.empty_view_layout)
    public LinearLayout emptyView;
    public JobStatusAdapter adapter;
    /**
     * Holds Parcelable rows, but item clicks cast them to Job, so each row must be a Job.
     */
    List<Parcelable> dataList;
    List<Job> jobList;
    /**
     * Load-more sends nPage + 1, so while nPage is 0 it asks for page "1", the same page a refresh
     * requests.
     */
    int nPage = 0;
    private int nPageSize = 10;

    private LoadingDialog loadingDialog;
    private List<Topic> topicList;

    @AfterViews
    public void afterView() {
        loadingDialog = new LoadingDialog(mContext);
        dataList = new ArrayList<Parcelable>();
        p2rv.setOnLoadListener(this);
        p2rv.setOnRefreshListener(this);
        p2rv.setLoadDataEnable(true);
        adapter = new JobStatusAdapter(mContext,
                dataList,
                R.layout.item_delivery_info);
        adapter.setBarVisible(false);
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

    public void getData(boolean isLoadMore) {
        TreeMap<String, Serializable> data = new TreeMap<String, Serializable>();
        // Page values go as strings, and isLoadMore is also handed to the callback with this
        // fragment.
        data.put("nPage", isLoadMore?String.valueOf(nPage+1) : String.valueOf(1));
        data.put("nPageSize", String.valueOf(nPageSize));
        ApiClient.sendAsync(mContext, "Personal.getUserJobList", data, new DeliveryListCallback(this,isLoadMore));
    }

    @ItemClick(R.id.frag_find_work_lv)
    public void setLvItemClick(int position) {
        Job job = new Job();
        job = (Job) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job", job);
        // fragmentType 0 is sent alongside the job-detail fragment ID.
        bundle.putInt("fragmentType", 0);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

}

/*
 * Shows the job openings of one company, fetched page by page from the "Job.getJobList" request
 * and filtered by companyId. A refresh asks for page 1 and replaces the list, while a load-more
 * asks for the page after nPage and appends to it. Each success stores the page the server reports
 * back in nPage and turns load-more on only while pages remain. Tapping a row opens the job detail
 * screen through SubActivity_.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CompanyJobAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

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

@EFragment(R.layout.fragment_enterprise_job_list)
public class CompanyJobListFragment extends SubBasicFragment implements RefreshLoadLayout.OnRefreshListener, RefreshLoadLayout.OnLoadListener {
    @ViewById(R.id.ibt_top_bar_back)
    ImageButton ibtBack;
    /**
     * Filled from the "companyId" fragment argument and sent as nCompanyID in every request.
     */
    @FragmentArg("companyId")
    public int companyId;
    @ViewById(R.id.rfl_enterprise_job_list)
    RefreshLoadLayout rfLL;
    @ViewById(R.id.lv_enterprise_job_list)
    ListView lvJob;
    CompanyJobAdapter adapter;
    /**
     * This is the list given to the adapter in initView. onSuccess clears it and appends to it
     * instead of replacing it, then notifies the adapter.
     */
    List<Parcelable> dataList = new ArrayList<>();
    List<Job> jobs = new ArrayList<>();
    /**
     * The last page the server reported as current. It starts at 1, and onRefresh does not read
     * it.
     */
    int nPage = 1;
    private final int nPageSize = 10;

    public int fragmentType = 10;

    @AfterViews
    @Override
    public void initView() {
        // Load-more stays off until the first response shows that more than one page exists.
        rfLL.setLoadDataEnable(false);
        rfLL.setOnRefreshListener(this);
        rfLL.setOnLoadListener(this);
        adapter = new CompanyJobAdapter(getActivity(),dataList,R.layout.item_find_work);
        lvJob.setAdapter(adapter);
        // This is called last, so the listeners and the adapter are already in place when loading
        // starts.
        rfLL.postLoadingTask();
    }

    @Click(R.id.ibt_top_bar_back)
    public void onBackClick(){
        onBackPressed();
    }

    @ItemClick(R.id.lv_enterprise_job_list)
    public void onItemClick(int position) {
        // The cast relies on dataList holding only the Job objects added in onSuccess.
        Job job = (Job)adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job", job);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.intent(mContext).bundle(bundle).start();
    }

    @Override
    public void onLoad() {
        getCompanyList(true);
    }

    @Override
    public void onRefresh() {
        getCompanyList(false);
    }

    private void getCompanyList(final boolean isLoadMore){
        TreeMap<String, Serializable> treeMap = new TreeMap<>();
        // After page 2 has loaded, nPage is 2, so a load-more sends "3" and a refresh sends "1".
        // All values are sent as strings.
        treeMap.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        treeMap.put("nPageSize", String.valueOf(nPageSize));
        treeMap.put("nCompanyID", String.valueOf(companyId));

        HttpRequest.AsyncHttpRequest(mContext,
                "Job.getJobList",
                treeMap,
                new AsyncHttpResponseListener() {

                    @Override
                    public void onSuccess(Result<Object> result) {
                        // If rfLL is null, the response is dropped and neither the list nor the
                        // page counter changes.
                        if (rfLL != null) {
                            if (!isLoadMore) {
                                dataList.clear();
                            }
                            jobs = result.getArrJobList();
                            dataList.addAll(jobs);
                            // Taking the page from the response keeps nPage in step with the
                            // server. If nCurPage is 2 and nMaxPage is 3, load-more stays on; at
                            // page 3 of 3 it turns off.
                            nPage = result.getnCurPage();
                            rfLL.setLoadDataEnable(nPage < result.getnMaxPage());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            rfLL.finishLoading();
                        }
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.showToastShort(getActivity(),failureMsg);
                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        ToastUtil.showToastShort(getActivity(),statusCode+"---"+errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        // finishLoading is also called here, not only in onSuccess, because
                        // onFailure and onError do not call it themselves.
                        rfLL.finishLoading();
                    }
                }

        );
    }
}

/*
 * Shows a single company ranking list, the one requested with nType 4, in a ListView under a
 * RefreshLoadLayout. init binds the adapter to dataList, disables load-more and registers only the
 * refresh callback. That makes onRefresh the one caller of getData, and it always passes false.
 * Each successful CompanyRank.getCompanyRank response therefore replaces the list with page 1,
 * requested with page size 10.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.EnterpriseSalaryTopTenAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CompanyRankList;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_enterprise_salary_top_ten)
public class EnterpriseSalaryTopTenFragment extends SubBasicFragment
        implements RefreshLoadLayout.OnRefreshListener {

    @ViewById(R.id.frag_enterprise_salary_top_ten_lv)
    ListView listView;
    @ViewById(R.id.frag_enterprise_salary_top_ten_rll)
    RefreshLoadLayout rll;

    EnterpriseSalaryTopTenAdapter mEnterpriseSalaryTopTenAdapter;
    int nPage = 1;
    private int nPageSize = 10;
    List<CompanyRankList> dataList;

    /**
     * Fixed ranking type sent with every request; unlike EnterpriseRankFragment it is not read
     * from fragment arguments.
     */
    int nType = 4;

    @AfterViews
    void init() {
        dataList = new ArrayList<CompanyRankList>();
        // Uses the same row layout as EnterpriseRankFragment but a different adapter class.
        mEnterpriseSalaryTopTenAdapter = new EnterpriseSalaryTopTenAdapter(mContext, dataList,
                R.layout.listitem_enterprise_rank);
        listView.setAdapter(mEnterpriseSalaryTopTenAdapter);
        // Load-more starts disabled, and no load listener is registered here.
        rll.setLoadDataEnable(false);
        rll.setOnRefreshListener(this);
        rll.postLoadingTask();
    }

    private void getData(final boolean isLoadMore) {
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        treeMap.put("nType", nType);
        // isLoadMore is false on every call path shown, so this always sends page 1.
        treeMap.put("nPage", isLoadMore ? this.nPage + 1 : 1);
        treeMap.put("nPageSize", nPageSize);

        HttpRequest.AsyncHttpRequest(mContext,
                "CompanyRank.getCompanyRank",
                treeMap, new AsyncHttpResponseListener() {
                    @Override
                    public void onSuccess(Result<Object> t) {

                        // A null mContext drops the response without touching the list or the
                        // layout.
                        if (mContext != null) {

                            if (!isLoadMore) {
                                dataList.clear();
                            }
                            dataList.addAll(t.getCompanyRankList());
                            mEnterpriseSalaryTopTenAdapter.notifyDataSetChanged();

                            // nPage and the load flag follow the server's page counters; for
                            // example, nCurPage 1 with nMaxPage 3 sets the flag to true.
                            nPage = t.getnCurPage();
                            rll.setLoadDataEnable(nPage < t.getnMaxPage());

                        }

                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        super.onError(statusCode, errorMsg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.showToastShort(mContext, failureMsg);
                        super.onFailure(failureMsg);
                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh indicator after success, error or failure, but only
                        // while mContext is set.
                        if (mContext != null) {
                            rll.finishLoading();
                            super.onFinish();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }
}

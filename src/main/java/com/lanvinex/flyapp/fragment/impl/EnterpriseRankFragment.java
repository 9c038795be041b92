/*
 * Shows one of three company ranking lists in a paged ListView, and the nType fragment argument
 * chooses which list. init sets the header and title, binds the adapter to dataList and registers
 * this fragment for the RefreshLoadLayout's refresh and load callbacks. Those callbacks are the
 * only callers of getData. getData posts nType, a page number and the page size to
 * CompanyRank.getCompanyRank. The response either replaces or extends dataList, records the
 * current page and turns load-more on or off.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.EnterpriseRankAdapter;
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
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_enterprise_salary_top_ten)
public class EnterpriseRankFragment extends SubBasicFragment
        implements RefreshLoadLayout.OnRefreshListener, RefreshLoadLayout.OnLoadListener {

    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.rank_tag)
    TextView rankTagTv;
    @ViewById(R.id.salary_tag)
    TextView salaryTagTv;
    @ViewById(R.id.frag_enterprise_salary_top_ten_lv)
    ListView listView;
    @ViewById(R.id.frag_enterprise_salary_top_ten_rll)
    RefreshLoadLayout rll;

    /**
     * The three nType values this fragment knows; each selects a title in init and is sent
     * unchanged as the request's nType.
     */
    public static final int BEST_ENTERPRISE_FOR_UNDERGRADUATE = 1;
    public static final int MOST_POPULAR_ENTERPRISE_FOR_UNDERGRADUATE = 2;
    public static final int CHINA_ENTERPRISE_RANKING_LIST = 3;

    EnterpriseRankAdapter mEnterpriseRankAdapter;

    /**
     * Page number last reported by the server; load-more asks for the page after it.
     */
    int nPage = 1;
    private int nPageSize = 10;
    /**
     * Passed to the adapter in init; onSuccess edits it and then calls notifyDataSetChanged.
     */
    List<CompanyRankList> dataList;

    public static String LIST_NTYPE = "List_nType";

    @FragmentArg("List_nType")
    int nType = BEST_ENTERPRISE_FOR_UNDERGRADUATE;

    @AfterViews
    void init() {
        rankTagTv.setText(getString(R.string.numbers));
        salaryTagTv.setText(getString(R.string.belongs_trade));
        // A value outside 1 to 3 matches no case and leaves titleTv untouched.
        switch (nType) {
            case BEST_ENTERPRISE_FOR_UNDERGRADUATE:
                titleTv.setText(getString(R.string.company_rank_student_best));
                break;
            case MOST_POPULAR_ENTERPRISE_FOR_UNDERGRADUATE:
                titleTv.setText(getString(R.string.company_rank_student_favaourte));
                break;
            case CHINA_ENTERPRISE_RANKING_LIST:
                titleTv.setText(getString(R.string.company_rank_best));
                break;
        }

        dataList = new ArrayList<CompanyRankList>();
        mEnterpriseRankAdapter = new EnterpriseRankAdapter(mContext, dataList,
                R.layout.listitem_enterprise_rank);
        listView.setAdapter(mEnterpriseRankAdapter);
        // Both listeners are registered before postLoadingTask, so any callback the layout fires
        // already reaches this fragment.
        rll.setOnLoadListener(this);
        rll.setOnRefreshListener(this);
        rll.postLoadingTask();
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Override
    public void onLoad() {
        getData(true);
    }

    private void getData(final boolean isLoadMore) {
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        treeMap.put("nType", nType);
        // Refresh always asks for page 1, while load-more asks for nPage + 1; for example, after
        // page 2 has arrived the next load asks for page 3.
        treeMap.put("nPage", isLoadMore ? this.nPage + 1 : 1);
        treeMap.put("nPageSize", nPageSize);

        HttpRequest.AsyncHttpRequest(mContext,
                "CompanyRank.getCompanyRank",
                treeMap, new AsyncHttpResponseListener() {
                    @Override
                    public void onSuccess(Result<Object> t) {

                        // When mContext is null the response is dropped without touching the list
                        // or the layout.
                        if (mContext != null) {

                            // A refresh discards the old rows so page 1 replaces them; load-more
                            // appends to them.
                            if (!isLoadMore) {
                                dataList.clear();
                            }
                            dataList.addAll(t.getCompanyRankList());
                            mEnterpriseRankAdapter.notifyDataSetChanged();

                            // The server's current page, not the requested one, becomes nPage.
                            // With 5 pages, receiving page 5 gives 5 < 5, which is false, so
                            // load-more is switched off, while page 3 keeps it on.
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
                        // Failures show the message as a short toast before the listener's default
                        // handling.
                        ToastUtil.showToastShort(mContext, failureMsg);
                        super.onFailure(failureMsg);
                    }

                    @Override
                    public void onFinish() {
                        // finishLoading ends the layout's refresh or load state after any outcome,
                        // but only while mContext is set.
                        if (mContext != null) {
                            rll.finishLoading();
                            super.onFinish();
                        }
                    }
                });
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

}

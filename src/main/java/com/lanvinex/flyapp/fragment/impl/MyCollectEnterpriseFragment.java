/*
 * Paged list of the user's collected companies, with pull-to-refresh and load-more. init binds the
 * adapter and the RefreshLoadLayout listeners. initData then shows cached companies and asks the
 * layout to start loading, but only when the views are bound and the page is visible. Refresh and
 * load both call getData, which posts Personal.favoriteinfo and passes the response to
 * MyCollectEnterpriseLoadCallback. Row and confirm clicks open the company evaluation page with
 * the Company as a Parcelable. Cancel and clear post Personal.unCollect and show the loading
 * dialog while the request is pending.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CollectedCompanyAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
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

@EFragment(R.layout.fragment_my_collection_sub_page)
public class MyCollectEnterpriseFragment extends SubBasicFragment implements
        CollectedCompanyAdapter.CancelCollectListener, CollectedCompanyAdapter.ConfirmListener,
        RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.frag_my_collection_sub_page_rll)
    RefreshLoadLayout rll;
    LoadingDialog mLoadingDialog;
    private String strKeyWord;
    public CollectedCompanyAdapter adapter;
    List<Company> dataList;
    /**
     * Read by getData as the current page. With nPage 1, a load-more asks for page 2, while a
     * refresh always asks for page 1.
     */
    int nPage = 1;
    private int nPageSize = 10;

    int maxPage = 0;

    @ViewById(R.id.empty_view_collection_tips)
    public TextView emptyTipsTv;

    @ViewById(R.id.empty_view_collection_collect)
    public TextView gotoCollectTv;
    @ViewById(R.id.frag_my_collection_sub_page_lv)
    ListView listView;

    @ViewById(R.id.empty_view_collection_layout)
    public LinearLayout emptyView;
    /**
     * The two gates initData checks. isPrepared is set by init and cleared on the first load;
     * isVisible follows setUserVisibleHint.
     */
    private boolean isPrepared=false;
    private boolean isVisible = false;

    @AfterViews
    void init() {
        // The initial state hides the collect link and the empty view and shows the refresh
        // layout.
        gotoCollectTv.setVisibility(View.GONE);
        mLoadingDialog=new LoadingDialog(mContext);
        dataList = new ArrayList<>();
        // dataList is passed to the adapter by reference, so appending to it and calling
        // notifyDataSetChanged updates the list.
        adapter = new CollectedCompanyAdapter(mContext, dataList, R.layout.listitem_my_collect_enterprise);

        listView.setAdapter(adapter);
        adapter.setCancelCollectListener(this);
        adapter.setListener(this);

        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.setOnLoadListener(this);
        rll.setOnRefreshListener(this);
        rll.setLoadDataEnable(true);
        // Set just before initData so that, if the page is already visible, the first load runs
        // right away.
        isPrepared = true;
        initData();
    }

    private void initData() {
        // Loads only when views are bound and the page is visible. Clearing isPrepared makes this
        // run once per view binding. A visible hint that arrives before init() is acted on when
        // init() calls this method.
        if(!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        initCache();
        rll.postLoadingTask();
    }

    private void initCache() {
        // The cache key is the collect_enterprise string followed by the user id, so each user's
        // cached list is read separately.
        String strInfo = PreferenceUtil.getCache(mContext,mContext.getResources().getString(R.string.collect_enterprise)+ApiClient.getUserId());
        LogUtil.verbose("collect_job", strInfo);
        // The cached string is parsed twice, once for the null test and once for the add. A null
        // company list leaves the adapter untouched.
        if (JsonParser.parseResult(strInfo).getArrCompanyList() != null) {
            dataList.addAll(JsonParser.parseResult(strInfo).getArrCompanyList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends a sorted TreeMap of Page, PageCount 10 and nType 2. The callback receives this
     * fragment and bIsLoad, which tells a load-more apart from a refresh.
     */
    public void getData(boolean bIsLoad, String strKeyWord) {
        TreeMap<String, Serializable> parametersMap = new TreeMap<String, Serializable>();
        parametersMap.put("Page", bIsLoad ? nPage + 1 : 1);
        parametersMap.put("PageCount", nPageSize);
        parametersMap.put("nType", 2);
        ApiClient.sendAsync(mContext, "Personal.favoriteinfo", parametersMap,
                new MyCollectEnterpriseLoadCallback(MyCollectEnterpriseFragment.this,bIsLoad));
    }

    @Override
    public void onLoad() {
        getData(true,strKeyWord);
    }

    @Override
    public void onRefresh() {
        getData(false,strKeyWord);
    }


    /**
     * position is used directly as a dataList index, so list rows and dataList entries must line
     * up one to one.
     */
    @ItemClick(R.id.frag_my_collection_sub_page_lv)
    public void setLvItemClick(int position) {
        Bundle bundle = new Bundle();

        bundle.putParcelable("data", dataList.get(position));
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);

        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is recorded before initData, which reads it. A hide only clears the flag.
        isVisible = isVisibleToUser;
        if(isVisibleToUser) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void OnConfirmCLick(int position) {
        Bundle bundle = new Bundle();
        // Passes the whole Company as a Parcelable, as row clicks do.
        bundle.putParcelable("data", dataList.get(position));
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    /**
     * Removes one company by sending isAll 0 with its companyid. The position goes to the callback
     * along with this fragment.
     */
    @Override
    public void OnCancelCollectCLick(int position) {
        TreeMap<String, Serializable> parameterMap = new TreeMap<String, Serializable>();
        parameterMap.put("nType", 2);
        parameterMap.put("isAll", 0);
        parameterMap.put("id", dataList.get(position).getCompanyid());
        mLoadingDialog.show();
        ApiClient.sendAsync(mContext, "Personal.unCollect", parameterMap,
                new MyCollectEnterpriseCancelCallback(this,position));
    }

    /**
     * Same request as a single cancel, but with isAll 1 and no id.
     */
    public void clearCollect(){
        TreeMap<String, Serializable> parameterMap = new TreeMap<String, Serializable>();
        parameterMap.put("nType", 2);
        parameterMap.put("isAll", 1);
        mLoadingDialog.show();
        ApiClient.sendAsync(mContext, "Personal.unCollect", parameterMap,
                new MyCollectEnterpriseCleanCallback(MyCollectEnterpriseFragment.this));

    }

}

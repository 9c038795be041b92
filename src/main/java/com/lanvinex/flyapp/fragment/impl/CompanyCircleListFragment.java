/*
 * Shows a paged list of companies inside a RefreshLoadLayout. initView turns off load-more,
 * attaches the refresh and load listeners and the adapter, then calls postLoadingTask on the
 * layout. onRefresh asks for page 1 and onLoad for the page after curPage, both through
 * getCompanyList, which hands CompanyCircleCallback the isLoad flag. Search and item taps open
 * SubActivity_, and the FragmentID in the bundle chooses the screen it shows.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CompanyAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.util.FragmentID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 圈子列表碎片
 */
@EFragment(R.layout.fragment_company_circle_list)
public class CompanyCircleListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener
{
    // RefreshLoadLayout
    @ViewById(R.id.rfl_company_circle_list)
    RefreshLoadLayout rfLL;
    // Bt_search
    @ViewById(R.id.tv_top_bar_search)
    View btSeach;
    // bt_back
    @ViewById(R.id.ibt_top_bar_back_)
    ImageButton ibtBack;
    // listView
    @ViewById(R.id.lv_company_circle_list)
    ListView lvCompany;

    /**
     * Given to the adapter in initView; this class never adds to it itself.
     */
    List<Company> companyList = new ArrayList<Company>();

    CompanyAdapter companyCircleAdapter;

    //分页数
    private final int pageSize = 10;
    /**
     * Last page number counted as loaded. It starts at 1, and getCompanyList reads it without
     * changing it.
     */
    int curPage = 1;

    @Override
    @AfterViews
    public void initView()
    {
        // Load-more starts disabled; only the refresh listener path can run until something
        // enables it.
        rfLL.setLoadDataEnable(false);
        rfLL.setOnRefreshListener(this);
        rfLL.setOnLoadListener(this);

        companyCircleAdapter = new CompanyAdapter(getActivity(), companyList,
                R.layout.item_company_adapter);

        lvCompany.setAdapter(companyCircleAdapter);

        // Asks the layout to run its loading task after the list and adapter are ready.
        rfLL.postLoadingTask();
    }

    @Click(R.id.ibt_top_bar_back_)
    public void onBackClick()
    {
        onBackPressed();
    }

    @Click(R.id.tv_top_bar_search)
    public void onSearchClick()
    {
        Bundle bundle = new Bundle();
        // FragmentID picks the fragment SubActivity_ shows. search_type tells that search screen
        // it is searching company circles.
        bundle.putInt("FragmentID", FragmentID.COMPANY_SEARCH_FRAGMENT);
        bundle.putSerializable("search_type",
                SearchCompanyListFragment.SearchType.COMPANY_CIRCLE_SEARCH);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @ItemClick(R.id.lv_company_circle_list)
    public void onItemClick(Company company)
    {
        Bundle bundle = new Bundle();
        // The tapped company travels as a Parcelable under "data" to the evaluation list screen.
        bundle.putParcelable("data",
                company);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);

        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Override
    public void onLoad()
    {
        getCompanyList(true);
    }

    @Override
    public void onRefresh()
    {
        getCompanyList(false);
    }

    /**
     * 获取公司圈子列表
     * 
     * @param isLoad
     */
    private void getCompanyList(boolean isLoad)
    {
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
        // Example: with curPage 3, a load asks for Page 4 and a refresh asks for Page 1. Each
        // request asks for at most PageCount 10 entries.
        params.put("Page", isLoad ? curPage + 1 : 1);
        params.put("PageCount", pageSize);

        ApiClient.sendAsync(mContext, "Resumenew.getCompanylist", params, new CompanyCircleCallback(this, isLoad));

    }
}

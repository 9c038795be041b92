/*
 * Lists the user's group circles under two list headers: an auto-scrolling banner sized from the
 * saved screen width, and a title row. initView runs once views are bound; it builds both headers,
 * wires the RefreshLoadLayout to this fragment and starts loading. Refresh and load-more both go
 * through getCompanyList, which posts Personal.myCircle with a page number. Tapping a row opens
 * the company evaluation list, and the top bar's back and search buttons go back or open company
 * search.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.GroupCircleAdapter;
import com.lanvinex.flyapp.adapter.impl.MainHeadPagerAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.GroupCircle;
import com.lanvinex.flyapp.model.ViewPagerModel;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.ViewPagerIndicator;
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
 * function 我的群组列表
 */
@EFragment(R.layout.fragment_my_company_group_list)
public class MyCompanyGroupListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.lv_company_circle_list)
    ListView lvCompany;
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;

    @ViewById(R.id.rfl_company_circle_list)
    RefreshLoadLayout rfLL;

    ViewPagerIndicator viewPagerIndicator;
    GroupCircleAdapter companyCircleAdapter;
    View rl;
    private TextView titleTv;
    /**
     * Rows shown by companyCircleAdapter; the list is created with the field, so the adapter is
     * given a non-null list.
     */
    List<GroupCircle> companyList = new ArrayList<GroupCircle>();
    /**
     * Base for load-more paging: getCompanyList asks for curPage + 1, for example page 2 when
     * curPage is 1.
     */
    int curPage = 1;
    private final int pageSize = 10;
    private LoadingDialog loadingDialog;
    public ViewPager viewPager;
    public MainHeadPagerAdapter headPagerAdapter;
    /**
     * Banner page models given to headPagerAdapter; the list starts empty.
     */
    List<ViewPagerModel> viewPagerModels = new ArrayList<ViewPagerModel>();
    private int screenW = 0;

    @Override
    @AfterViews
    public void initView() {
        loadingDialog = new LoadingDialog(mContext);
        // The indicator must exist before its ViewPager is read on the next line.
        initHeaderView();
        viewPager = viewPagerIndicator.getViewPager();
        headPagerAdapter = new MainHeadPagerAdapter(getActivity(), viewPagerModels);
        viewPager.setAdapter(headPagerAdapter);
        viewPagerIndicator.reset();
        viewPager.setCurrentItem(0);
        viewPager.setOnTouchListener(new RefreshTouchListener(this));
        rfLL.setOnRefreshListener(this);
        rfLL.setOnLoadListener(this);
        companyCircleAdapter = new GroupCircleAdapter(getActivity(), companyList, R.layout.item_company_adapter);
        // The banner is added only when the list has no headers yet. Both headers are added before
        // setAdapter, which older ListView versions require.
        if (lvCompany.getHeaderViewsCount() == 0) {
            lvCompany.addHeaderView(viewPagerIndicator);
        }
        rl = View.inflate(mContext, R.layout.headview_my_group_text, null);
        titleTv = (TextView) rl.findViewById(R.id.title_tv);
        lvCompany.addHeaderView(rl);
        lvCompany.setAdapter(companyCircleAdapter);
        // Starts the layout's loading task once the list and adapter are in place.
        rfLL.postLoadingTask();
    }

    private void initHeaderView() {
        // Built with the application context rather than the activity.
        viewPagerIndicator = new ViewPagerIndicator(getActivity().getApplicationContext());
        screenW = ((FlyApp) getActivity().getApplication()).getSavedScreenWidth();
        // Banner height is a third of the width; for example, 1080 px wide gives 360 px high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenW, (screenW * 1 / 3));
        viewPagerIndicator.setInLayoutParam(params);
        viewPagerIndicator.setAutoScroll(true);
    }

    @Click(R.id.ibt_top_bar_back)
    public void onBackClick() {
        onBackPressed();
    }

    @Click(R.id.tv_top_bar_search)
    public void onSearchClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.COMPANY_SEARCH_FRAGMENT);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @ItemClick(R.id.lv_company_circle_list)
    public void onItemClick(GroupCircle company) {
        Bundle bundle = new Bundle();
        Company com = new Company();
        // A null item opens nothing. The company id is copied only for type 1 items; other types
        // pass an empty Company.
        if (null != company) {
            if (company.getType() == 1) {
                com.setCompanyid(company.getCompanyid() + "");
            }
            bundle.putParcelable("data", com);
            bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Override
    public void onLoad() {
        getCompanyList(true);
    }

    @Override
    public void onRefresh() {
        getCompanyList(false);
    }

    private void getCompanyList(boolean isLoadMore) {
        TreeMap<String, Serializable> data = new TreeMap<String, Serializable>();
        // Page and PageCount go as Integers here. Refresh asks for page 1 and load-more for
        // curPage + 1.
        data.put("Page", isLoadMore ? (curPage + 1) : 1);
        data.put("PageCount", pageSize);
        // isLoadMore is handed to the callback along with this fragment.
        ApiClient.sendAsync(getActivity().getApplicationContext(), "Personal.myCircle", data, new CompanyListCallback(this, isLoadMore));
    }
}

/*
 * Builds the find-plan home screen. It sizes the banner pager, three image entries and a
 * horizontal topic list from the saved screen size, and routes taps to sub-screens. afterView lays
 * out the views, binds the banner adapter, shows any cached ad list and then starts the refresh
 * layout's loading task. Each onRefresh sends two async requests, one for the ad list and one for
 * the cooperation list, with callback objects that hold this fragment. setData and
 * setCooperationData store a result's JSON in SharedPreferences before updating views, and
 * addHttpCount stops the refresh spinner once two completions are counted.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.CareerPlaningMainActivity_;
import com.lanvinex.flyapp.adapter.impl.BannerAdapter;
import com.lanvinex.flyapp.adapter.impl.MainHeadPagerAdapter;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.model.Banner;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ViewPagerModel;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.link.UrlRouter;
import com.lanvinex.flyapp.view.HorizontalListView;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.ViewPagerIndicator;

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
 * 找规划
 */
@SuppressWarnings("unchecked")
@EFragment(R.layout.fragment_find_plan)
public class FindPlanFragment extends SubBasicFragment implements RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.main_scrollview)
    public ScrollView scrollView;

    /**
     * Created in afterView; the navigation click handlers put their keys into this one instance
     * before starting SubActivity_, so they depend on afterView having run.
     */
    private Bundle bundle;
    @ViewById(R.id.frag_find_work_p2rv)
    public RefreshLoadLayout p2rv;

    @ViewById(R.id.findplan_iv)
    public ImageView findPlanIv;
    @ViewById(R.id.campus_recruitment_iv)
    public ImageView campusRecruitmentIv;
    @ViewById(R.id.part_time_job_iv)
    public ImageView partTimeJobIv;

    @ViewById(R.id.iam_xiaobai_ll)
    public LinearLayout iamXiaoBaiLl;
    @ViewById(R.id.top_ranking_ll)
    public LinearLayout topRankLl;
    @ViewById(R.id.recruitment_ll)
    public LinearLayout recruitmentLl;

    @ViewById(R.id.findplan_main_banner_vpi)
    public ViewPagerIndicator viewPagerIndicator;
    @ViewById(R.id.frag_find_plan_llyt_cooperation)
    public LinearLayout cooperationLlyt;
    @ViewById(R.id.frag_find_plan_llyt_topic)
    public LinearLayout topicLlyt;
    @ViewById(R.id.frag_find_plan_hlv_topic)
    public HorizontalListView topicHlv;
    public MainHeadPagerAdapter headPagerAdapter;
    public ViewPager viewPager;

    LinearLayout.LayoutParams HlistParams;

    private double margin;
    RelativeLayout.LayoutParams params;

    public BannerAdapter mTopicHlvAdapter;

    /**
     * Spare horizontal space in the image-entry row, divided by three; set in afterView and used
     * as left and right margins.
     */
    private int width;

    /**
     * Pages of the banner pager; it is the list handed to MainHeadPagerAdapter in setBannerView,
     * and setData clears and refills it instead of reassigning it.
     */
    private List<ViewPagerModel> viewPagerModels = new ArrayList<>();
    /**
     * Replaced by each ad-list result and used only to build viewPagerModels.
     */
    private List<Banner> bannerList = new ArrayList<>();
    /**
     * Last cooperation list received; setLvItemClick indexes into it, and it is null when a result
     * carried no cooperation data.
     */
    private List<Banner> cooperationList = new ArrayList<>();

    private int screenW = 0;
    private double bannerItemHeight = 0;
    private double bannerItemWidth = 0;

    private int height;
    Dialog guideDialog;

    @AfterViews
    public void afterView() {
        // Screen width saved in FlyApp; the sizes below scale a 640-wide design to it.
        screenW = ((FlyApp) ((Activity) mContext).getApplication()).getSavedScreenWidth();

        params = new RelativeLayout.LayoutParams(screenW, 1 * screenW / 2);

        // Uses design proportions of 255 by 164 for a topic item and 15 for padding, out of a
        // width of 640. For screenW 1080 the item width is 430.3125 and the height is 276.75, so
        // the list is 276 tall after the cast, and the margin is 25.3125, giving padding of 25.
        bannerItemWidth = 255 * screenW / 640.0;
        bannerItemHeight = 164 * bannerItemWidth / 255.0;
        margin = 15 * screenW / 640.0;
        HlistParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) bannerItemHeight);
        topicHlv.setLayoutParams(HlistParams);
        topicLlyt.setPadding(0, (int) margin, 0, (int) margin);

        bundle = new Bundle();
        // Takes what is left of the screen width after the 337/640 and 268/640 columns and divides
        // it by 3 using integer math. For 1080 this is 1080-568-452=60, so width is 20, and the
        // row totals 20+568+10+10+452+20=1080.
        width = (((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() - ((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() * 337 / 640 - ((FlyApp) mContext
                .getApplicationContext()).getSavedScreenWidth() * 268 / 640) / 3;
        //调整banner
        LinearLayout.LayoutParams arams = (LinearLayout.LayoutParams) viewPagerIndicator.getLayoutParams();
        // Banner height is 238/640 of the screen width, for example 401 for a width of 1080.
        arams.height = ((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() * 238 / 640;
        viewPagerIndicator.setAutoScroll(true);
        viewPagerIndicator.setPadding(0, 0, 0, 0);
        viewPagerIndicator.setLayoutParams(arams);

        //找规划
        LinearLayout.LayoutParams para2 = (LinearLayout.LayoutParams) findPlanIv.getLayoutParams();
        // Heights scale from an 1136-tall design using the saved screen height, while widths scale
        // from the 640-wide one. A height of 1920 gives 540 here and 287 and 231 for the two
        // smaller images. This image takes the full spare width on its left and half of it toward
        // the other column.
        para2.height = ((FlyApp) mContext.getApplicationContext()).getSavedScreenHeight() * 320 / 1136;
        para2.width = ((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() * 337 / 640;
        para2.leftMargin = width;
        para2.rightMargin = width / 2;
        findPlanIv.setLayoutParams(para2);

        //校园招聘
        LinearLayout.LayoutParams para3 = (LinearLayout.LayoutParams) campusRecruitmentIv.getLayoutParams();
        para3.height = ((FlyApp) mContext.getApplicationContext()).getSavedScreenHeight() * 170 / 1136;
        para3.width = ((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() * 268 / 640;
        // The right-column images mirror those margins, with half the spare width on the inner
        // side and all of it on the right.
        para3.leftMargin = width / 2;
        para3.rightMargin = width;
        campusRecruitmentIv.setLayoutParams(para3);

        //兼职
        LinearLayout.LayoutParams para4 = (LinearLayout.LayoutParams) partTimeJobIv.getLayoutParams();
        para4.height = ((FlyApp) mContext.getApplicationContext()).getSavedScreenHeight() * 137 / 1136;
        para4.width = ((FlyApp) mContext.getApplicationContext()).getSavedScreenWidth() * 268 / 640;
        para4.leftMargin = width / 2;
        para4.rightMargin = width;
        partTimeJobIv.setLayoutParams(para4);

        p2rv.setOnRefreshListener(this);
        // Only pull-to-refresh is used; load-more stays off.
        p2rv.setLoadDataEnable(false);

        // Must run before setData below, because setData calls notifyDataSetChanged on the adapter
        // created here.
        setBannerView();

        // An ad list cached by an earlier setData is shown at once, before any network result
        // arrives; an empty or missing cache skips this.
        String result = SharedPreferencesCacheUtil.getString(mContext, R.string.main_adList_cache);
        if (!TextUtils.isEmpty(result))
            setData(JsonParser.parseResult(result));
        p2rv.postLoadingTask();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setBannerView() {
        // The pager belongs to the indicator, and the indicator is reset after the adapter is
        // attached so it matches the page list, which may still be empty.
        viewPager = viewPagerIndicator.getViewPager();
        headPagerAdapter = new MainHeadPagerAdapter(getActivity(), viewPagerModels);
        viewPager.setAdapter(headPagerAdapter);
        viewPagerIndicator.reset();
        viewPager.setCurrentItem(0);

    }

    private void getBannerData() {
        TreeMap<String, Serializable> map = new TreeMap<>();
        // TreeMap keeps the parameter keys in sorted order; the response goes to a
        // FindPlanCallback holding this fragment.
        map.put("nType", 1);
        map.put("nPageSize", 5);
        ApiClient.sendAsync(mContext, "Public.getAdList", map, new FindPlanCallback(this));
    }


    /**
     * Returns early if the views are not bound or the result is null. Otherwise it overwrites the
     * ad-list cache with the result's JSON, rebuilds viewPagerModels from getAdList using each
     * ad's picture, url and id, and refreshes the pager. A null ad list leaves the pager empty.
     */
    final void setData(Result result) {
        if (null == p2rv)
            return;
        if (null == result)
            return;
        SharedPreferencesCacheUtil.editString(mContext, R.string.main_adList_cache, JsonParser.toJson(result));
        viewPagerModels.clear();
        bannerList = result.getAdList();
        if (bannerList != null) {
            // The cooperation block becomes visible once any ad exists; nothing in this class
            // hides it again.
            if (bannerList.size() > 0)
                cooperationLlyt.setVisibility(View.VISIBLE);
            for (int i = 0; i < bannerList.size(); i++) {
                ViewPagerModel model = new ViewPagerModel();
                model.setImageUrl(bannerList.get(i).getPicture());
                model.setUrl(bannerList.get(i).getUrl());
                model.setId(bannerList.get(i).getnId());
                viewPagerModels.add(model);
            }
        }
        headPagerAdapter.notifyDataSetChanged();
        // When pages exist, the indicator is reset, every page is kept off screen by setting the
        // limit to the page count, and the pager returns to the first page.
        if (!viewPagerModels.isEmpty()) {
            viewPagerIndicator.reset();
            viewPager.setOffscreenPageLimit(viewPagerModels.size());
            viewPager.setCurrentItem(0);
        }

    }

    @Click(R.id.part_time_job_iv)
    public void setPartTimeJobIv() {
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDPARTTIME_FRAGMENT);
        SubActivity_.intent(this).withBundle(bundle).start();
    }

    @Click(R.id.campus_recruitment_iv)
    public void setCampusRecruitmentIv() {
        // The fragmentType value separates this entry (6) from the find-plan entry (2); both open
        // FINDPLAN_FINDWORK_FRAGMENT.
        bundle.putInt("fragmentType", 6);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        SubActivity_.intent(this).withBundle(bundle).start();
    }

    @Click(R.id.findplan_iv)
    public void setFindPlanIv() {
        bundle.putInt("fragmentType", 2);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        SubActivity_.intent(this).withBundle(bundle).start();
    }

    @Click(R.id.recruitment_ll)
    void toEmployList() {
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENTLIST_FRAGMENT);
        SubActivity_.intent(this).withBundle(bundle).start();
    }

    @Click(R.id.iam_xiaobai_ll)
    public void setIamXiaoBaiLl() {
        // Uses a fresh Bundle, unlike the other handlers, and passes it as the "mBundle" extra to
        // CareerPlaningMainActivity_.
        Bundle b = new Bundle();
        b.putBoolean("isXiaoBai", true);

        CareerPlaningMainActivity_.builder(mContext).extra("mBundle", b).start();
    }

    @Click(R.id.top_ranking_ll)
    public void setTopRanking() {
        bundle.putInt("FragmentID", FragmentID.COMPANY_RANK_MAIN_FRAGMENT);
        SubActivity_.intent(this).withBundle(bundle).start();
    }

    @ItemClick(R.id.frag_find_plan_hlv_topic)
    public void setLvItemClick(int position) {
        // Positions beyond the list, or a null list, are ignored. An item with an empty URL opens
        // a cooperation-list route built from its id; otherwise its own URL is opened through
        // UrlRouter.
        if (cooperationList != null && position < cooperationList.size()) {
            if (TextUtils.isEmpty(cooperationList.get(position).getUrl()))
                UrlRouter.openUrl(mContext, "url://fun.app.zun1/CooperationList?id=" + cooperationList.get(position).getnId());
            else
                UrlRouter.openUrl(mContext, cooperationList.get(position).getUrl());
        }

    }

    /**
     * Passes every message straight to Handler's default handling.
     */
    public static class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }


    @Override
    public void onRefresh() {
        // Sends two requests per refresh; addHttpCount ends the loading state only after counting
        // two completions.
        getBannerData();
        getCooperationListData();
    }

    private void getCooperationListData() {
        TreeMap<String, Serializable> map = new TreeMap<>();
        // Sends an empty parameter map; the response goes to a FindPlanCooperationCallback holding
        // this fragment.
        ApiClient.sendAsync(mContext, "Cooperation.getcooperationindex", map, new FindPlanCooperationCallback(this));
    }

    @SuppressWarnings("Uncheck")
    final void setCooperationData(Result<Object> result) {
        if (null == p2rv)
            return;
        if (null == result)
            return;
        SharedPreferencesCacheUtil.editString(mContext, R.string.main_cooperationlistData_cache, JsonParser.toJson(result));
        cooperationList = result.getCooperationlistData();
        if (cooperationList != null) {
            mTopicHlvAdapter = new BannerAdapter(mContext, cooperationList, R.layout.hlistitem_topic);
            topicHlv.setAdapter(mTopicHlvAdapter);
        }
    }

    /**
     * Completion counter for the current refresh; it goes from 0 to 1, then back to 0 on the
     * second call.
     */
    private int httpCount = 0;

    /**
     * Synchronized so that two calls at once still each count. The loading state finishes on the
     * second call, which also resets httpCount for the next refresh.
     */
    synchronized final void addHttpCount() {
        httpCount++;
        if (httpCount > 1) {
            httpCount = 0;
            p2rv.finishLoading();
        }

    }

    /**
     * Inflates the guide layout and offsets its loading image 8dp from the left and 42dp from the
     * bottom. The dialog is created on the first call only and is shown if it is not already
     * showing. The inflated view then gets a click listener bound to this fragment, and the scroll
     * view jumps to the bottom.
     */
    public void showGuideDialog() {
        View view = View.inflate(mContext,R.layout.dialog_main_layout, null);
        ImageView ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivLoading.getLayoutParams();
        @SuppressWarnings("all")
		FlyApp application = (FlyApp) mContext.getApplicationContext();
        lp.setMargins(DensityUtil.dpToPx(mContext, 8.0F), 0, 0, DensityUtil.dpToPx(mContext, 42.0F));
        ivLoading.setLayoutParams(lp);
        if (guideDialog == null)
            guideDialog = DialogUtil.createNoBgDialog(mContext, view);
        if (!guideDialog.isShowing())
            guideDialog.show();
        view.setOnClickListener(new FindPlanGuideDismissClickListener(this));
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}

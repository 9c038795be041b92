package com.lanvinex.flyapp.fragment.impl;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.FindWorkAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Banner;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.TopicData;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.link.UrlRouter;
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

/**
 * 专场职位列表：专场横幅、专场名称和专场内的职位
 */
@EFragment(R.layout.fragment_flyplan_recommend_work)
public class SpecialJobListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.frag_find_work_lv)
    ListView lv;
    @ViewById(R.id.frag_find_work_p2rv)
    RefreshLoadLayout p2rv;
    @ViewById(R.id.empty_view_layout)
    LinearLayout emptyView;
    @ViewById(R.id.iv_topic_pic)
    SimpleDraweeView bannerIv;

    /**
     * 专场ID
     */
    @FragmentArg("nTopicId")
    int nTopicId;

    private List<Parcelable> dataList;
    private FindWorkAdapter adapter;
    private int nPage = 0;
    private int nPageSize = 10;
    private Banner banner;

    @AfterViews
    void init() {
        dataList = new ArrayList<>();
        adapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);
        lv.setAdapter(adapter);
        p2rv.setOnLoadListener(this);
        p2rv.setOnRefreshListener(this);
        p2rv.setLoadDataEnable(false);
        // The layout is the fly plan deliveries tab's: a topic shows its header too.
        getView().findViewById(R.id.flyplan_topic_head_llyt).setVisibility(View.VISIBLE);
        bannerIv.setVisibility(View.GONE);
        bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
                    UrlRouter.openUrl(mContext, banner.getUrl());
                }
            }
        });
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nTopicId", nTopicId);
        ApiClient.sendAsync(mContext, "Cooperation.getTopicInfo", params, new SpecialTopicCallback(this));
        ApiClient.sendAsync(mContext, "Cooperation.getTopicBanner", params, new SpecialBannerCallback(this));
        p2rv.postLoadingTask();
    }

    /**
     * refresh 为 true 时重新取第一页，否则取下一页
     */
    private void getData(boolean refresh) {
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nTopicId", nTopicId);
        params.put("nPage", String.valueOf(refresh ? 1 : nPage + 1));
        params.put("nPageSize", String.valueOf(nPageSize));
        ApiClient.sendAsync(mContext, "Cooperation.getTopicJobList", params, new SpecialListCallback(this, refresh));
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onLoad() {
        getData(false);
    }

    final void notifyTopic(Result<Object> result) {
        TopicData topic = result.getTopicData();
        if (topic != null && !TextUtils.isEmpty(topic.getnTopicName()) && titleTv != null) {
            titleTv.setText(topic.getnTopicName());
        }
    }

    /**
     * 只显示第一张横幅，点击打开它的链接
     */
    final void notifyBanner(Result<Object> result) {
        List<Banner> banners = result.getAdList();
        if (banners != null && banners.size() > 0 && !TextUtils.isEmpty(banners.get(0).getPicture())) {
            banner = banners.get(0);
            bannerIv.setVisibility(View.VISIBLE);
            ImageLoader.loadUri(Uri.parse(banner.getPicture()), bannerIv);
        }
    }

    final void notifyList(Result<Object> result, boolean refresh) {
        if (p2rv == null) {
            return;
        }
        if (refresh) {
            dataList.clear();
        }
        List<Job> jobs = result.getArrJobList();
        if (jobs != null) {
            dataList.addAll(jobs);
        }
        nPage = result.getnCurPage();
        p2rv.setLoadDataEnable(nPage < result.getnMaxPage());
        emptyView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        p2rv.finishLoading();
    }

    @ItemClick(R.id.frag_find_work_lv)
    void onItemClick(int position) {
        Job job = (Job) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("postId", job.getnPositionID());
        bundle.putParcelable("job", job);
        bundle.putInt("FragmentID", 41);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

    @Click(R.id.new_help_rl)
    void setHelpBtn() {
        if (mContext != null) {
            UrlRouter.openUrl(mContext, ResourceMapper.HELP_URL);
        }
    }

    @Click(R.id.tv_top_bar_search)
    void toSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("nTopicId", nTopicId);
        bundle.putInt("FragmentID", 61);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }
}

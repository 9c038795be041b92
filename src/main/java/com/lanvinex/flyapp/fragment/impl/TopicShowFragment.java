package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.CooperationDetailAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CooperationDetailContentList;
import com.lanvinex.flyapp.model.CooperationDetailData;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.share.ShareBuilder;
import com.lanvinex.flyapp.util.link.Navigator;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.ShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 合作专题展示页：专题的图文内容，可分享，可进入专题的职位列表
 */
@EFragment(R.layout.fragment_employment)
public class TopicShowFragment extends SubBasicFragment implements RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.listview_lv)
    ListView listView;
    @ViewById(R.id.listview_rll)
    RefreshLoadLayout rfll;
    /**
     * “浏览专题”入口，专题有ID时显示
     */
    @ViewById(R.id.tv_topic)
    TextView skimTv;

    @FragmentArg("nTopicId")
    int nTopicId;

    ShareBuilder share;
    ShareDialog shareToFourDialog;
    private List<CooperationDetailContentList> contentList;
    private CooperationDetailAdapter adapter;
    private CooperationDetailData detailData;

    @AfterViews
    void init() {
        contentList = new ArrayList<>();
        adapter = new CooperationDetailAdapter(mContext, contentList, R.layout.hlistitem_topic);
        listView.setAdapter(adapter);
        rfll.setOnRefreshListener(this);
        rfll.setLoadDataEnable(false);
        skimTv.setVisibility(View.GONE);
        // 与宣讲会列表同一布局：本页有分享，没有筛选和搜索
        View root = getView();
        root.findViewById(R.id.ibt_top_bar_right).setVisibility(View.VISIBLE);
        for (int id : new int[]{R.id.tv_top_bar_search, R.id.frag_employment_shakespinner_area, R.id.frag_employment_shakespinner_school, R.id.frag_employment_shakespinner_time}) {
            root.findViewById(id).setVisibility(View.GONE);
        }
        shareToFourDialog = new ShareDialog(mContext, new TopicShareDialogClickListener(this));
        rfll.postLoadingTask();
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    private void getData(boolean refresh) {
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nTopicId", nTopicId);
        ApiClient.sendAsync(mContext, "Cooperation.getcooperationdetail", params, new TopicDataCallback(this, refresh));
    }

    /**
     * refresh 为 true 时整页内容换成新取到的内容
     */
    final void setData(Result<Object> result, boolean refresh) {
        if (listView == null || result == null) {
            return;
        }
        detailData = result.getCooperationdetailData();
        if (detailData == null) {
            return;
        }
        if (refresh) {
            contentList.clear();
        }
        if (detailData.getListData() != null) {
            contentList.addAll(detailData.getListData());
        }
        adapter.notifyDataSetChanged();
        String title = TextUtils.isEmpty(detailData.getStrTitle()) ? detailData.getStrName() : detailData.getStrTitle();
        titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        skimTv.setVisibility(detailData.getnTopicId() > 0 ? View.VISIBLE : View.GONE);
        rfll.finishLoading();
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

    @Click(R.id.ibt_top_bar_right)
    void share() {
        shareToFourDialog.show();
    }

    /**
     * 打开专题的职位列表
     */
    @Click(R.id.tv_topic)
    void toSkimTopic() {
        if (detailData != null && detailData.getnTopicId() > 0) {
            Navigator.openSpecialCooperation(mContext, detailData.getnTopicId(), detailData.getStrTopicName());
        }
    }
}

package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.FindWorkAdapter;
import com.lanvinex.flyapp.adapter.impl.HotPointAdapter;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.SharedPreferencesCacheUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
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
 * 专场内搜索职位：热门词、搜索历史和搜索结果
 */
@EFragment(R.layout.fragment_search_special_job)
public class SearchSpecialJobFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {
    @ViewById(R.id.frag_search_intership_rll)
    RefreshLoadLayout rll;
    @ViewById(R.id.frag_search_intership_lv)
    ListView listView;
    @ViewById(R.id.frag_search_intership_lv_history)
    ListView historyLv;
    @ViewById(R.id.frag_search_intership_llyt_history)
    LinearLayout historyLlyt;
    @ViewById(R.id.frag_search_intership_llyt_hot_point)
    LinearLayout hotLlyt;
    @ViewById(R.id.frag_search_intership_gvcs_hot_point)
    GridViewCompatibleScollView hotGcsv;
    @ViewById(R.id.frag_search_intership_llyt_hot_or_history)
    LinearLayout historyOrHotLlyt;
    @ViewById(R.id.empty_view_layout)
    LinearLayout emptyView;
    @ViewById(R.id.et_search_bar)
    EditText searchEt;
    /**
     * 搜索后显示当前关键字，清空输入框后换回输入框
     */
    @ViewById(R.id.tv_search_content)
    TextView searchTv;

    /**
     * 专场ID
     */
    @FragmentArg("nTopicId")
    int nTopicId;

    List<Parcelable> dataList;
    List<Job> jobList;
    FindWorkAdapter adapter;
    List<SelectMoreModel> hotStrings;
    HotPointAdapter strongPointAdapter;
    int nPage = 1;
    private int nPageSize = 10;
    private String strKeyWord;
    private List<CommonSelect> historyList;
    private ResumeJobExpectationsAdapter historyAdapter;
    private String cacheStr;

    @AfterViews
    void init() {
        // 搜索历史按用户分开保存
        cacheStr = getString(R.string.search_history_internship) + ApiClient.getUserId();
        dataList = new ArrayList<>();
        historyList = new ArrayList<>();
        hotStrings = new ArrayList<>();
        // 历史列表页尾为“清空历史”，点击位置等于 historyList.size()
        historyLv.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.foot_clean_search, null));
        historyAdapter = new ResumeJobExpectationsAdapter(mContext, historyList, R.layout.listitem_resume_job_expectatons);
        historyAdapter.setValueVisible(false);
        historyAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.ALL);
        historyAdapter.setArrowIvById(R.drawable.icon_gray_arrow_right_s);
        historyLv.setAdapter(historyAdapter);
        adapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);
        listView.setAdapter(adapter);
        rll.setOnLoadListener(this);
        rll.setOnRefreshListener(this);
        rll.setLoadDataEnable(false);
        strongPointAdapter = new HotPointAdapter(mContext, hotStrings, R.layout.item_strong_point, new HotPointClickListener());
        hotGcsv.setAdapter(strongPointAdapter);
        searchEt.addTextChangedListener(new SpecialJobSearchWatcher(this));
        ApiClient.sendAsync(mContext, "Job.hotSearchWord", null, new SpecialJobHotCallback(this));
        for (String cache : SharedPreferencesCacheUtil.getStringList(mContext, cacheStr)) {
            CommonSelect cs = new CommonSelect();
            cs.setName(cache);
            historyList.add(cs);
        }
        historyLlyt.setVisibility(historyList.size() < 1 ? View.GONE : View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
        rll.setVisibility(View.GONE);
    }

    /**
     * 刷新取第一页，加载更多取下一页；专场ID和关键字一起发送
     */
    public void getData(boolean isLoadMore) {
        TreeMap<String, Serializable> map = new TreeMap<>();
        if (!TextUtils.isEmpty(strKeyWord)) {
            map.put("strKeyWord", strKeyWord);
        }
        map.put("nTopicId", nTopicId);
        map.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        map.put("nPageSize", String.valueOf(nPageSize));
        rll.setVisibility(View.VISIBLE);
        historyOrHotLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // SpecialJobCallback 的 refresh 为 true 表示加载更多（追加），false 表示重新搜索
        ApiClient.sendAsync(mContext, "Job.getJobList", map, new SpecialJobCallback(this, isLoadMore));
    }

    @Override
    public void onLoad() {
        getData(true);
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Click(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    @Click(R.id.search_btn)
    void toSearch() {
        String keyWord = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.showToastLong(mContext, getString(R.string.tips_search_null));
        } else {
            search(keyWord);
        }
    }

    @ItemClick(R.id.frag_search_intership_lv)
    void setLvItemClick(int position) {
        Job job = (Job) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("postId", job.getnPositionID());
        bundle.putParcelable("job", job);
        bundle.putInt("FragmentID", 41);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @ItemClick(R.id.frag_search_intership_lv_history)
    void onHistoryItemClick(int position) {
        if (position >= historyList.size()) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            historyLlyt.setVisibility(View.GONE);
        } else {
            search(historyList.get(position).getName());
        }
    }

    private void search(String keyWord) {
        strKeyWord = keyWord;
        searchTv.setText(keyWord);
        searchTv.setVisibility(View.VISIBLE);
        searchEt.setVisibility(View.GONE);
        historyOrHotLlyt.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.postLoadingTask();
    }

    /**
     * 新关键字放到历史最前面，重复的不再加入
     */
    void addSearchStr() {
        for (CommonSelect select : historyList) {
            if (select.getName().equals(strKeyWord)) {
                return;
            }
        }
        CommonSelect select = new CommonSelect();
        select.setName(strKeyWord);
        historyList.add(0, select);
        historyAdapter.notifyDataSetChanged();
    }

    class HotPointClickListener implements HotPointAdapter.OnPointClickListener {

        @Override
        public void onClick(View itemView, int position) {
            search(hotStrings.get(position).getName());
        }

    }

    @Override
    public void onPause() {
        List<String> cache = new ArrayList<>();
        for (CommonSelect select : historyList) {
            cache.add(select.getName());
        }
        SharedPreferencesCacheUtil.editStringList(mContext, cacheStr, cache);
        super.onPause();
    }
}

package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.FindWorkAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.db.Area;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.DaoSessionHolder;
import com.lanvinex.flyapp.sql.dao.Trade;
import com.lanvinex.flyapp.sql.dao.TradeDao;
import com.lanvinex.flyapp.util.link.Navigator;
import com.lanvinex.flyapp.view.DropBoxBean;
import com.lanvinex.flyapp.view.DropBoxSpinner;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 专场推荐职位列表，可按地区、行业、时间筛选
 */
@EFragment(R.layout.fragment_find_work)
public class RecommendJobListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener, DropBoxSpinner.OnItemSelectListener, DropBoxSpinner.OnChildItemSelectListener {

    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.headview_shakespinner_time)
    DropBoxSpinner selectTime;
    @ViewById(R.id.headview_shakespinner_trade)
    DropBoxSpinner selectTrade;
    @ViewById(R.id.headview_shakespinner_area)
    DropBoxSpinner selectArea;
    @ViewById(R.id.frag_find_work_lv)
    ListView lv;
    @ViewById(R.id.frag_find_work_p2rv)
    RefreshLoadLayout p2rv;
    @ViewById(R.id.empty_view_layout)
    LinearLayout emptyView;
    /**
     * 专场有摇一摇活动时显示的入口
     */
    @ViewById(R.id.frag_act_ing_tv_shake_again)
    TextView jumpToShakeTv;

    @FragmentArg("nTopicId")
    int nTopicId;
    /**
     * 初始筛选条件，-1 或 0 表示不筛选
     */
    @FragmentArg("area")
    int areaId = -1;
    @FragmentArg("classify")
    int tradeId = -1;
    @FragmentArg("time")
    int timeId = -1;
    @FragmentArg("title")
    String title;

    private List<Parcelable> dataList;
    private FindWorkAdapter adapter;
    private int nPage = 0;
    private int nPageSize = 10;
    private int nShakeID = 0;
    private List<DropBoxBean> timedata = new ArrayList<>();
    private List<DropBoxBean> tradedata = new ArrayList<>();
    private List<DropBoxBean> areadata = new ArrayList<>();

    @AfterViews
    void init() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        jumpToShakeTv.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        adapter = new FindWorkAdapter(mContext, dataList, R.layout.item_find_work);
        lv.setAdapter(adapter);
        p2rv.setOnLoadListener(this);
        p2rv.setOnRefreshListener(this);
        p2rv.setLoadDataEnable(false);
        timedata = new ArrayList<>();
        // 时间筛选：天数即ID
        String[][] times = {{"1", getString(R.string.in_day)}, {"3", getString(R.string.in_three_day)}, {"7", getString(R.string.in_week)}, {"30", getString(R.string.in_month)}};
        for (String[] time : times) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(Integer.valueOf(time[0]));
            dbb.setItemName(time[1]);
            timedata.add(dbb);
        }
        selectTime.setOnItemSelectedListener(this);
        selectTrade.setOnItemSelectedListener(this);
        selectArea.setOnItemSelectedListener(this);
        selectArea.setmOnClickItemChildListener(this);
        selectArea.setIsDoubleList(true);
        selectArea.setItemGravity(Gravity.CENTER);
        getBtnData();
        p2rv.postLoadingTask();
    }

    /**
     * 从本地数据库读取一级地区和一级行业，读完后在界面线程填入筛选框
     */
    @Background
    void getBtnData() {
        DaoSessionHolder daoSession = DaoMasterManager.getInstance().getDaoSession();
        List<DropBoxBean> newAreaData = new ArrayList<>();
        List<DropBoxBean> newTradeData = new ArrayList<>();
        for (Area area : daoSession.getAreaDao().getAreas(0)) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(area.getId());
            dbb.setItemName(area.getName());
            newAreaData.add(dbb);
        }
        List<Trade> trades = daoSession.getTradeDao().queryBuilder().where(TradeDao.Properties.Isdeleted.eq(0), TradeDao.Properties.Parentid.eq(0)).orderAsc(TradeDao.Properties.Sort).list();
        for (Trade trade : trades) {
            DropBoxBean dbb = new DropBoxBean();
            dbb.setId(Integer.valueOf("" + trade.getId()));
            dbb.setItemName(trade.getName());
            newTradeData.add(dbb);
        }
        areadata = newAreaData;
        tradedata = newTradeData;
        setBtnData();
    }

    @UiThread
    void setBtnData() {
        if (selectArea == null) {
            return;
        }
        selectArea.setData(areadata, R.drawable.selector_item_bg, 1);
        selectTrade.setData(tradedata, R.drawable.selector_item_bg, 2);
        selectTime.setData(timedata, R.drawable.selector_item_bg, 3);
    }

    private void getData(boolean isLoadMore) {
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("nTopicId", nTopicId);
        params.put("nPage", String.valueOf(isLoadMore ? nPage + 1 : 1));
        params.put("nPageSize", String.valueOf(nPageSize));
        if (areaId > 0) {
            params.put("nAreaID", areaId);
        }
        if (tradeId > 0) {
            params.put("nTradeID", tradeId);
        }
        if (timeId > 0) {
            params.put("date", timeId);
        }
        ApiClient.sendAsync(mContext, "Cooperation.getTopicJobList", params, new RecommendJobListCallback(this, isLoadMore));
    }

    final void setData(Result<Object> result, boolean isLoadMore) {
        if (p2rv == null) {
            return;
        }
        if (!isLoadMore) {
            dataList.clear();
        }
        List<Job> jobs = result.getArrJobList();
        if (jobs != null) {
            dataList.addAll(jobs);
        }
        nPage = result.getnCurPage();
        p2rv.setLoadDataEnable(nPage < result.getnMaxPage());
        emptyView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        nShakeID = result.getnShakeID();
        jumpToShakeTv.setVisibility(nShakeID > 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        p2rv.finishLoading();
    }

    @Override
    public void onLoad() {
        getData(true);
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Override
    public void onItemSelect(View view, int parentId, int id) {
        boolean refresh = true;
        switch (id) {
            case 1:
                List<Area> children = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreas(parentId);
                if (children.size() == 0 || parentId == -1) {
                    areaId = parentId;
                    selectArea.popup.dismiss();
                } else {
                    List<DropBoxBean> childdata = new ArrayList<>();
                    for (Area area : children) {
                        DropBoxBean dbb = new DropBoxBean();
                        dbb.setId(area.getId());
                        dbb.setItemName(area.getName());
                        childdata.add(dbb);
                    }
                    selectArea.setClildLists(childdata);
                    refresh = false;
                }
                break;
            case 2:
                tradeId = parentId;
                break;
            case 3:
                timeId = parentId;
                break;
        }
        if (refresh) {
            p2rv.postLoadingTask();
        }
    }

    @Override
    public void onClildItemSelect(View view, int id) {
        areaId = id;
        p2rv.postLoadingTask();
    }

    @ItemClick(R.id.frag_find_work_lv)
    void setLvItemClick(int position) {
        Job job = (Job) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("postId", job.getnPositionID());
        bundle.putParcelable("job", job);
        bundle.putString("strTopicName", title);
        bundle.putInt("FragmentID", 41);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    @Click(R.id.ibt_top_bar_back_)
    void setIbtBack() {
        onBackPressed();
    }

    @Click(R.id.frag_act_ing_tv_shake_again)
    void setJumpToShakeTv() {
        if (nShakeID > 0) {
            Navigator.openWelfareShake(mContext, nShakeID);
        }
    }

    /**
     * 在本专场内搜索
     */
    @Click(R.id.tv_top_bar_search)
    void toSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("nTopicId", nTopicId);
        bundle.putInt("FragmentID", 61);
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }
}

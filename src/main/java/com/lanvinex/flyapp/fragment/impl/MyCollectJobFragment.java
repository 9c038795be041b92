/*
 * Shows the user's collected jobs in a paged list and lets them apply to a job, uncollect one, or
 * clear them all. Loading is lazy: both init (after views bind) and setUserVisibleHint call
 * initData, which runs only when both flags are true. It fills the list from a cached JSON string
 * and then starts the RefreshLoadLayout's loading task. Refresh and load-more build the same
 * Personal.favoriteinfo request in getData and differ only in the page sent. Apply, single
 * uncollect and clear-all each send a request whose callback receives this fragment, and a
 * CollectRefreshEvent from EventBus restarts loading.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CollectedJobAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.event.CollectRefreshEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import de.greenrobot.event.EventBus;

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
 * @function 我的收藏 岗位页
 */
@EFragment(R.layout.fragment_my_collection_sub_page)
public class MyCollectJobFragment extends SubBasicFragment implements CollectedJobAdapter.CancelCollectListener, CollectedJobAdapter.ConfirmListener, RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {
    /**
     * Used by showSendDialog to inflate the tips layout; it is set in init, so the dialog can only
     * be built after views are bound.
     */
    private LayoutInflater inflater;

    @ViewById(R.id.frag_my_collection_sub_page_lv)
    ListView listView;
    @ViewById(R.id.frag_my_collection_sub_page_rll)
    RefreshLoadLayout rll;
    public CollectedJobAdapter adapter;
    /**
     * Base page for load-more: getData asks for nPage + 1, so with nPage at 1 the next load
     * requests page "2".
     */
    int nPage = 1;
    LoadingDialog mLoadingDialog;
    @ViewById(R.id.empty_view_collection_layout)
    public LinearLayout emptyView;
    @ViewById(R.id.empty_view_collection_tips)
    public TextView emptyTipsTv;
    @ViewById(R.id.empty_view_collection_collect)
    public TextView gotoCollectTv;
    /**
     * Rows handed to the adapter. OnConfirmCLick and OnCancelCollectCLick index it by the clicked
     * position, so it must stay in the adapter's row order.
     */
    List<Job> dataList;
    List<Job> jobList;
    private String strKeyWord;
    private int nPageSize = 10;
    int maxPage = 0;
    Dialog sendJobDialog;
    private View dialog;
    /**
     * isPrepared is set once views are bound and cleared when initData runs, so the first load
     * happens at most once per init. isVisible mirrors setUserVisibleHint.
     */
    private boolean isPrepared = false;
    private boolean isVisible = false;

    @AfterViews
    void init() {
        // init runs each time views are bound, but unregistering only happens in onDetach, so this
        // check avoids a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLoadingDialog = new LoadingDialog(mContext);
        inflater = LayoutInflater.from(mContext);
        dataList = new ArrayList<Job>();
        adapter = new CollectedJobAdapter(mContext, dataList, R.layout.listitem_my_collect_job);
        listView.setAdapter(adapter);
        adapter.setCancelCollectListener(this);
        adapter.setListener(this);
        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.setOnLoadListener(this);
        rll.setOnRefreshListener(this);
        rll.setLoadDataEnable(true);
        // Views are marked ready last, so initData can run right away if the page is already
        // visible.
        isPrepared = true;
        initData();
    }

    private void initData() {
        if (isPrepared && isVisible) {
            // Cleared before loading so that later visibility changes do not load again.
            isPrepared = false;
            // Cached rows are shown first; postLoadingTask then asks the RefreshLoadLayout to
            // start loading.
            initCache();
            rll.postLoadingTask();
        }
    }

    /**
     * @title 初始化缓存
     */
    private void initCache() {
        // The cache key is the collect_job string resource followed by the current user id, so
        // each user has a separate cache entry.
        String cachePath = mContext.getResources().getString(R.string.collect_job) + ApiClient.getUserId();
        String cacheContent = PreferenceUtil.getString(mContext, cachePath);
        LogUtil.verbose("collect_job", cacheContent);
        List<Job> list = JsonParser.parseResult(cacheContent).getArrJobList();
        // A null job list from the parser leaves the list unchanged; otherwise the rows are
        // appended to whatever dataList already holds.
        if (null != list) {
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * EventBus calls this for posted CollectRefreshEvent objects while the fragment is registered.
     * It hides the empty view and shows the list before loading again.
     */
    public void onEvent(CollectRefreshEvent eventData) {
        emptyView.setVisibility(View.GONE);
        rll.setVisibility(View.VISIBLE);
        rll.postLoadingTask();
    }

    /**
     * @param isLoadMore 是否加载下一页
     * @param keyWord    搜索关键字
     */
    private void getData(boolean isLoadMore, String keyWord) {
        TreeMap<String, Serializable> data = new TreeMap<String, Serializable>();
        // The keyword is sent only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(keyWord)) {
            data.put("strKeyWord", keyWord);
        }
        // Refresh always asks for page "1" and load-more for nPage + 1. Page values go as strings,
        // while nType goes as an Integer.
        data.put("nPage", isLoadMore ? String.valueOf(nPage + 1) : String.valueOf(1));
        data.put("nPageSize", String.valueOf(nPageSize));
        data.put("nType", 1);
        // isLoadMore goes to the callback together with this fragment, so the response handler can
        // tell a refresh from an appended page.
        ApiClient.sendAsync(mContext, "Personal.favoriteinfo", data, new CollectJobListCallback(this, isLoadMore));
    }

    /**
     * @title 加载数据模块
     */
    @Override
    public void onLoad() {
        getData(true, strKeyWord);// 设置加载数据
    }

    /**
     * @title 刷新数据模块
     */
    @Override
    public void onRefresh() {
        getData(false, strKeyWord);
    }

    @ItemClick(R.id.frag_my_collection_sub_page_lv)
    public void setLvItemClick(int position) {
        Job job = new Job();
        job = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("job", job);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        // The job travels as a Parcelable under "job", with the detail fragment ID telling the sub
        // activity what to open.
        SubActivity_.builderForContext(mContext).withBundle(bundle).start();
    }

    /**
     * A ViewPager may call this before the views exist; initData then does nothing until init sets
     * isPrepared.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        if (isVisible) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void OnConfirmCLick(int positon) {
        // Applying needs a resume flag other than 0 and a completion of at least 80. For example,
        // flag 1 with 75 percent shows the dialog with the "go perfect" text and sends nothing.
        int isHaveResume = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_ishaveresume);
        int completePercent = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent);
        if (isHaveResume == 0 || completePercent < 80) {
            showSendDialog(isHaveResume);
            return;
        }
        // The loading dialog is shown only if it is not already up.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        TreeMap<String, Serializable> tMap = new TreeMap<String, Serializable>();
        tMap.put("nUserID", FlyApp.getUserId(mContext));
        // The position indexes dataList directly, so it must be a valid row index. The callback
        // also receives that position.
        tMap.put("nPositionID", dataList.get(positon).getnPositionID());
        ApiClient.sendAsync(mContext, "Job.send", tMap, new MyCollectJobSendCallback(this, positon));

    }

    @Override
    public void OnCancelCollectCLick(int positon) {
        TreeMap<String, Serializable> map = new TreeMap<String, Serializable>();
        // nType 1 matches the type used in getData. isAll 0 removes only the job given by id,
        // whereas clearCollect sends isAll 1 and no id.
        map.put("nType", 1);
        map.put("isAll", 0);
        map.put("id", dataList.get(positon).getnPositionID());
        mLoadingDialog.show();
        ApiClient.sendAsync(mContext, "Personal.unCollect", map, new CancelCollectCallback(this, positon));
    }

    public void showSendDialog(int ishaveResume) {
        // The dialog is inflated once and reused; its text and both button listeners are set again
        // on every show.
        if (sendJobDialog == null) {
            dialog = inflater.inflate(R.layout.dialog_tips_common, null);
            sendJobDialog = DialogUtil.createDialog(mContext, dialog);
        }
        TextView etContent = (TextView) dialog.findViewById(R.id.et_content);
        String strResume = getString(R.string.resume_tips);
        String strReturn = getString(R.string.go_perfect);
        // A zero flag means no resume and switches both texts to the create-resume wording; any
        // other value keeps the complete-resume wording.
        if (0 == ishaveResume) {
            strResume = getString(R.string.no_resume);
            strReturn = getString(R.string.go_create);
        }
        etContent.setText(strResume);
        Button btnCancel = (Button) dialog.findViewById(R.id.cancel);
        Button btnConfirm = (Button) dialog.findViewById(R.id.confirm);
        btnConfirm.setText(strReturn);
        btnCancel.setOnClickListener(new SendDialogCloseListener(this));
        btnConfirm.setOnClickListener(new SendDialogJumpListener(this));
        sendJobDialog.show();
    }

    public void clearCollect() {
        TreeMap<String, Serializable> map = new TreeMap<String, Serializable>();
        map.put("nType", 1);
        map.put("isAll", 1);
        mLoadingDialog.show();
        ApiClient.sendAsync(mContext, "Personal.unCollect", map, new CleanCollectCallback(this));
    }

    @Click(R.id.empty_view_collection_collect)
    void toCollect() {
        Bundle bundle = new Bundle();
        // builderForFragment starts the sub activity from this fragment, passing fragmentType 10
        // with the find-work fragment ID.
        bundle.putInt("fragmentType", 10);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        SubActivity_.builderForFragment(MyCollectJobFragment.this).withBundle(bundle).start();
    }

    @Override
    public void onDetach() {
        // Pending requests tied to mContext are cancelled and the EventBus registration is dropped
        // before detaching.
        ApiClient.cancelRequests(mContext);
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }
}

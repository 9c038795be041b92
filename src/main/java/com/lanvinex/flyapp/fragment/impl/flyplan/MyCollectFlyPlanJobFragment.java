/*
 * Shows the user's collected jobs, loaded from the "Personal.favoriteinfo" API with collection
 * type COLLECT_TYPE. Loading is lazy: it starts only once the views are bound and the page is
 * visible to the user, first filling the list from a per-user JSON cache in preferences and then
 * starting a network load through RefreshLoadLayout. A CollectRefreshEvent on EventBus triggers a
 * reload. Through adapter callbacks a user can send a job application, which needs a resume at
 * least 80 percent complete, or remove one collected job; clearCollect removes all of them. Each
 * request's reply is handled by its own callback class, given this fragment and, where relevant,
 * the row position.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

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

@EFragment(R.layout.fragment_my_collection_sub_page)
public class MyCollectFlyPlanJobFragment extends SubBasicFragment implements CollectedJobAdapter.CancelCollectListener,CollectedJobAdapter.ConfirmListener,
		RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener {

	@ViewById(R.id.frag_my_collection_sub_page_rll)
	RefreshLoadLayout rll;
	
	@ViewById(R.id.empty_view_collection_layout)
	public LinearLayout emptyView;
	
	@ViewById(R.id.empty_view_collection_collect)
	public TextView gotoCollectTv;
	
	@ViewById(R.id.empty_view_collection_tips)
	public TextView emptyTipsTv;
	
	@ViewById(R.id.frag_my_collection_sub_page_lv)
	ListView listView;

	private String strKeyWord;

	List<Job> dataList;
	List<Job> jobList;

	int nTopicId;

	public CollectedJobAdapter adapter;

	/**
	 * Starts at 1, so a first load-more asks for page 2.
	 */
	int nPage = 1;
	private int nPageSize = 10;
	int maxPage = 0;
	/**
	 * isPrepared and isVisible together gate the first load; both must be true in initData.
	 */
	private boolean isPrepared = false;
	private boolean isVisible = false;
	String strTopicName = "";
	
	private LayoutInflater inflater;
	private View dialog;

	Dialog sendJobDialog;

	LoadingDialog mLoadingDialog;

	@AfterViews
	void init() {
		// 注册事件总线
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mLoadingDialog = new LoadingDialog(mContext);
		
		inflater = LayoutInflater.from(mContext);
		
		dataList = new ArrayList<Job>();
		// Rows come from dataList; positions passed back by the adapter are used as indexes into
		// this same list.
		adapter = new CollectedJobAdapter(mContext, dataList,R.layout.listitem_my_collect_job);
		listView.setAdapter(adapter);
		adapter.setCancelCollectListener(this);
		adapter.setListener(this);
		emptyView.setVisibility(View.GONE);
		rll.setVisibility(View.VISIBLE);
		rll.setOnLoadListener(this);
		rll.setOnRefreshListener(this);
		rll.setLoadDataEnable(true);
		// Set before initData, so if the page is already visible the load starts right here.
		isPrepared = true;
		
		initData();
	}

	private void initData(){
		// Works in either order: visible before views bound loads in init, views bound first loads
		// in setUserVisibleHint. Clearing isPrepared makes it run once per view creation.
		if (isPrepared && isVisible) {
			isPrepared = false;
			initCache();
			rll.postLoadingTask();
		}
	}

	/**
	 * Sent as nType in the list, single removal and clear-all requests alike.
	 */
	private static int COLLECT_TYPE = 5;

	private void initCache() {
		// get from cache
		String key = mContext.getResources().getString(R.string.collect_job) + ApiClient.getUserId();
		String jobStr = PreferenceUtil.getString(mContext, key);
		LogUtil.info("collect_job", jobStr);

		// Cached jobs are appended to the list; nothing is shown from the cache when the parsed
		// result has no job list.
		List<Job> arrJobList = JsonParser.parseResult(jobStr).getArrJobList();
		if (arrJobList != null) {
			for (Job job : arrJobList) {
				dataList.add(job);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 收到事件后刷新收藏列表
	 * 
	 * @param event
	 */
	public void onEvent(CollectRefreshEvent event) {
		// Re-shows the list and reloads even when the page is not visible.
		emptyView.setVisibility(View.GONE);
		rll.setVisibility(View.VISIBLE);
		rll.postLoadingTask();
	}

	/**
	 * 获取收藏数据
	 * 
	 * @param isLoadMore
	 * @param keyWord
	 */
	private void getData(final boolean isLoadMore, String keyWord) {
		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		// The keyword is sent only when non-empty.
		if (!TextUtils.isEmpty(keyWord)) {
			params.put("strKeyWord", keyWord); // 查询的关键字
		}
		int page = 1;
		if (isLoadMore) {
			page = nPage + 1;
		}
		params.put("nPage", String.valueOf(page));
		params.put("nPageSize", String.valueOf(nPageSize)); // 每次获取的记录数
		// nType is sent as an Integer, while page values are sent as strings.
		params.put("nType", COLLECT_TYPE); // 收藏类型

		CollectListCallback interpreter = new CollectListCallback(this,isLoadMore);
		ApiClient.sendAsync(mContext, "Personal.favoriteinfo", params, interpreter);
		
	}
	
	@Override
	public void onLoad() {
		getData(true, strKeyWord);
	}
	
	@Override
	public void onRefresh() {
		getData(false, strKeyWord);
	}

	@ItemClick(R.id.frag_my_collection_sub_page_lv)
	public void setLvItemClick(int nPostion) {
		Job job = new Job();
		job = adapter.getItem(nPostion);
		Bundle data = new Bundle();
		data.putParcelable("job", job);
		data.putInt("FragmentID", 41);
		SubActivity_.builderForContext(mContext).withBundle(data).start();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Stored before initData runs, because initData reads it.
		this.isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			// 执行数据显示
			initData();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void OnConfirmCLick(int position) {
		int ishaveresume = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_ishaveresume);
		int ncompletepercent = UserPreferenceUtil.getInt(mContext, R.string.FlyApp_nCompletePercent);
		
		// A missing resume (0) or one under 80 percent shows a dialog instead; e.g. a resume at 75
		// percent is not sent.
		if (ishaveresume == 0 || ncompletepercent < 80) {
			showSendDialog(ishaveresume);
		} else {
			// The guard keeps a second tap from showing the loading dialog again.
			if (!mLoadingDialog.isShowing()) {
				mLoadingDialog.show();
			}
			TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
			params.put("nUserID", FlyApp.getUserId(mContext));
			// position indexes dataList, so it must match the adapter row.
			params.put("nPositionID", dataList.get(position).getnPositionID());
			SendJobCallback interpreter = new SendJobCallback(this,position);
			ApiClient.sendAsync(mContext, "Job.send", params, interpreter);
		}
	}

	@Override
	public void OnCancelCollectCLick(final int position) {
		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		params.put("nType", COLLECT_TYPE);
		params.put("isAll", 0);
		// The id sent is the job's position id, with isAll 0 for a single removal.
		params.put("id", dataList.get(position).getnPositionID());
		mLoadingDialog.show();
		CancelCollectCallback interpreter = new CancelCollectCallback(this,position);
		ApiClient.sendAsync(mContext, "Personal.unCollect", params, interpreter);
	}
	
	/**
	 * Builds the dialog view once and reuses it; text and listeners are set again on every call.
	 */
	public void showSendDialog(int ishaveresume) {
		if (sendJobDialog == null) {
			dialog = inflater.inflate(R.layout.dialog_tips_common, null);
			sendJobDialog = DialogUtil.createDialog(mContext, dialog);
		}
		TextView content = (TextView) dialog.findViewById(R.id.et_content);
		String str = getString(R.string.resume_tips);
		String cancel = getString(R.string.go_perfect);
		// Defaults are for an incomplete resume; with no resume both texts change.
		if (ishaveresume == 0) {
			str = getString(R.string.no_resume);
			cancel = getString(R.string.go_create);
		}
		content.setText(str);

		Button cancelbtn = (Button) dialog.findViewById(R.id.cancel);
		Button confirm = (Button) dialog.findViewById(R.id.confirm);
		confirm.setText(cancel);
		cancelbtn.setOnClickListener(new DismissDialogClickListener(this));

		confirm.setOnClickListener(new OpenSubActivityClickListener(this));
		sendJobDialog.show();
	}
	
	/**
	 * 清空所有收藏
	 */
	public void clearCollect() {
		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		params.put("nType", COLLECT_TYPE);
		// isAll 1 removes every collection of this type, so no id is sent.
		params.put("isAll", 1);

		mLoadingDialog.show();
		CleanCollectCallback interpreter = new CleanCollectCallback(this);
		ApiClient.sendAsync(mContext, "Personal.unCollect", params, interpreter);
	}

	@Click(R.id.empty_view_collection_collect)
	void toCollect() {
		Bundle data = new Bundle();
		// nTopicId is 0 unless set elsewhere; title and topic name are added only when the name is
		// non-empty.
		data.putInt("nTopicId", nTopicId);
		if (!TextUtils.isEmpty(strTopicName)) {
			data.putString("title", strTopicName);
			data.putString("strTopicName", strTopicName);
		}
		data.putInt("FragmentID", 59);
		SubActivity_.builderForFragment(this).withBundle(data).start();
	}

	@Override
	public void onDetach() {
		// Pending requests for this context are dropped and the EventBus subscription removed
		// before detaching.
		ApiClient.cancelRequests(mContext);
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}
}

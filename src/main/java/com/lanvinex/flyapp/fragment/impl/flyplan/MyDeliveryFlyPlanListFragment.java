/*
 * Shows a paged list of jobs the user has delivered to, loaded from the
 * "Cooperation.getUserJobList" API. RefreshLoadLayout drives loading: a refresh asks for page 1
 * and a load-more for page nPage + 1, and each reply goes to DeliveryListCallback together with
 * the load-more flag. Rows come from JobDetailAdapter, and tapping one opens SubActivity with that
 * Job.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.JobDetailAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Topic;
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

@EFragment(R.layout.fragment_flyplan_recommend_work)
public class MyDeliveryFlyPlanListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener,RefreshLoadLayout.OnRefreshListener {

	@ViewById(R.id.frag_find_work_lv)
	public ListView lv;
	
	@ViewById(R.id.frag_find_work_p2rv)
	public RefreshLoadLayout p2rv;
	
	@ViewById(R.id.empty_view_layout)
	public LinearLayout emptyView;
	
	public JobDetailAdapter adapter;
	
	/**
	 * The list handed to the adapter in afterView; it is null until then.
	 */
	List<Parcelable> dataList;
	List<Job> jobList;
	private List<Topic> topicList;

	/**
	 * Starts at 0, so a load-more before any change asks for page 1; nothing in this file updates
	 * it.
	 */
	int nPage = 0;
	private int nPageSize = 10;
	
	private LoadingDialog loadingDialog;

	@AfterViews
	public void afterView(){
		
		loadingDialog = new LoadingDialog(mContext);
		dataList = new ArrayList<Parcelable>();
		p2rv.setOnLoadListener(this);
		p2rv.setOnRefreshListener(this);
		p2rv.setLoadDataEnable(true);
		
		//设置适配器
		adapter = new JobDetailAdapter(mContext, dataList, R.layout.item_delivery_info);
		lv.setAdapter(adapter);
		// Starts the first load once the adapter is attached.
		p2rv.postLoadingTask();
	}

	@Override
	public void onLoad() {
		getData(true);
	}

	@Override
	public void onRefresh() {
		getData(false);
	}
	
	public void getData(final boolean isLoadMore) {
		TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
		// A refresh always requests page 1; with nPage 4, a load-more requests page 5.
		int page = 1;
		if (isLoadMore) {
			page = nPage + 1;
		}
		// Both paging values are sent as strings.
		params.put("nPage", String.valueOf(page));
		params.put("nPageSize", String.valueOf(nPageSize));

		// The flag goes with the callback so the reply can tell a refresh from a load-more.
		ApiClient.sendAsync(mContext, "Cooperation.getUserJobList", params,new DeliveryListCallback(this,isLoadMore));
	}
	
	@ItemClick(R.id.frag_find_work_lv)
	public void setLvItemClick(int nPosition){
		Job job = new Job();
		// The cast assumes every adapter item is a Job.
		job = (Job)adapter.getItem(nPosition);
		Bundle data = new Bundle();
		data.putParcelable("job", job);
		// SubActivity receives the job, fragmentType 0 and FragmentID 41.
		data.putInt("fragmentType", 0);
		data.putInt("FragmentID", 41);
		SubActivity_.builderForContext(mContext).withBundle(data).start();
	}
}

/*
 * Shows a paged list of the user's agreements, loaded from the "Personal.protocolList" API.
 * RefreshLoadLayout drives loading: a pull to refresh asks for page 1 and a load-more asks for
 * page nPage + 1, and each reply goes to MyAgreementListCallback together with the load-more flag.
 * JobItemAdapter reports row actions through a Handler, whose message 1 opens the job's web page.
 * Tapping a row opens SubActivity with the tapped Job.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.JobItemAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Topic;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.link.Navigator;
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

@EFragment(R.layout.fragment_agreement_list)
public class MyAgreementListFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener,RefreshLoadLayout.OnRefreshListener {

	@ViewById(R.id.frag_find_work_lv)
	public ListView lv;
	
	@ViewById(R.id.frag_find_work_p2rv)
	public RefreshLoadLayout p2rv;
	
	@ViewById(R.id.empty_view_layout)
	public LinearLayout emptyView;
	
	@ViewById(R.id.agreement_timeout_Ll)
	public LinearLayout timeoutLl;
	
	public JobItemAdapter adapter;
	
	/**
	 * The list given to the adapter in afterView; it stays null until afterView runs.
	 */
	List<Parcelable> dataList;
	List<Job> jobList;
	private List<Topic> topicList;
	public TextView emptyTips;

	/**
	 * Starts at 0, so a load-more before anything changes it requests page 1. This file never
	 * updates it.
	 */
	int nPage = 0;
	private int nPageSize = 10;
	
    private Handler handler;
	
	private LoadingDialog loadingDialog;

	@AfterViews
	public void afterView(){
		
		loadingDialog = new LoadingDialog(mContext);
		dataList = new ArrayList<Parcelable>();
		p2rv.setOnLoadListener(this);
		p2rv.setOnRefreshListener(this);
		p2rv.setLoadDataEnable(true);
		
		// Created here so it binds to the looper of the thread that runs afterView, and the
		// adapter gets it in its constructor.
		handler = new Handler(new AgreementMessageCallback());
		
		//设置适配器
		adapter = new JobItemAdapter(mContext, dataList, R.layout.item_agreement_info ,handler);
		lv.setAdapter(adapter);
		// Starts the first load through the layout once the listeners and adapter are set.
		p2rv.postLoadingTask();
	}
	
	public class AgreementMessageCallback implements Handler.Callback{

		@Override
		public boolean handleMessage(Message msg) {
			
			switch(msg.what){
			case 1:
				// Message 1 must carry a Job in obj, or the cast fails; an empty URL opens
				// nothing.
				String url = ((Job)msg.obj).getUrl();
				if(!TextUtils.isEmpty(url)){
					LogUtil.debug("data", "webpage url:"+url);
					Navigator.openWebView(mContext, url);
				}
				break;
			default:
				break;
			}
			// Returning false lets the Handler's own handleMessage run after this callback.
			return false;
		}
		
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
		// A refresh always asks for page 1; a load-more with nPage 2 asks for page 3.
		int page = 1;
		if (isLoadMore) {
			page = nPage + 1;
		}
		params.put("nPage", String.valueOf(page));
		params.put("nPageSize", String.valueOf(nPageSize));

		// The flag travels with the callback so the reply can tell a refresh from a load-more.
		ApiClient.sendAsync(mContext, "Personal.protocolList", params,new MyAgreementListCallback(this,isLoadMore));
	}
	
	@ItemClick(R.id.frag_find_work_lv)
	public void setLvItemClick(int nPosition){
		Job job = new Job();
		job = (Job)adapter.getItem(nPosition);
		// SubActivity receives the job, fragmentType 0 and FragmentID 41.
		Bundle data = new Bundle();
		data.putParcelable("job", job);
		data.putInt("fragmentType", 0);
		data.putInt("FragmentID", 41);
		SubActivity_.builderForContext(mContext).withBundle(data).start();
	}

}

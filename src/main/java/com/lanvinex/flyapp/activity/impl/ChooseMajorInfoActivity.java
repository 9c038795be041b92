/*
 * Shows a grid of majors fetched page by page from the Public.professionList call, and stores the
 * one the user picks. init sets up the top bar and starts the first request. The answer goes to a
 * ChooseMajorLoadCallback that holds this activity and the load-more flag. init then attaches a
 * MajorAdapter over the shared majors list. A tap marks a grid position as selected in the
 * adapter. Confirming writes that major's name and id to preferences and opens the career planning
 * main screen.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.adapter.impl.MajorAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.Major;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.GridViewWithHeaderAndFooter;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_careet_planning_choose_major_layout)
public class ChooseMajorInfoActivity extends BaseUMActivity implements RefreshLoadLayout.OnLoadListener {

    Context context;

    @ViewById(R.id.major_gridview)
    public GridViewWithHeaderAndFooter gridView;

    @ViewById(R.id.bt_top_bar_right)
    public Button rightButton;

    @ViewById(R.id.tv_top_bar_title)
    public TextView titleView;

    @ViewById(R.id.bt_top_bar_back)
    public Button backButton;

    @ViewById(R.id.major_p2rv)
    public RefreshLoadLayout refreshLayout;

    public List<Major> majors;

    MajorAdapter adapter;

    LoadingDialog loadingDialog;

    /**
     * Base for the next page number. Nothing in this class changes it, so while it is 0 a
     * load-more asks for page 1.
     */
    int page = 0;

    private int pageSize = 20;

    @AfterViews
    public void init () {
        context = this;
        loadingDialog = new LoadingDialog(context);
        majors = new ArrayList<>();
        titleView.setText(context.getString(R.string.carreer_planing_choose_major));
        rightButton.setText(context.getString(R.string.comfirm));
        // The refresh layout gets setEnabled(false), while the listener set next still routes its
        // onLoad calls to loadMajors(true).
        refreshLayout.setEnabled(false);
        refreshLayout.setOnLoadListener(this);
        // Runs before the adapter is built. With isLoadMore true and page 0, this first request
        // sends nPage "1".
        loadMajors(true);
        adapter = new MajorAdapter(context,majors);
        adapter.setListener(new ChooseMajorAdapterCallback(this));
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        rightButton.setVisibility(View.GONE);
    }


    @ItemClick
    void selectItem(int position){
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Click(R.id.bt_top_bar_right)
    public void onConfirmClick(){
        // With no adapter or an empty one, nothing is saved and an error toast shows. The main
        // screen below is still started in both branches.
        if(adapter!=null && adapter.getCount()>0){
            // The name is stored under a key resolved from a string resource, while saveInt is
            // handed the resource id itself as its key.
            PreferenceUtil.saveString(context,context.getString(R.string.career_planing_my_major),adapter.getMajor(adapter.getSelectedPosition()).getStrProfession());
            PreferenceUtil.saveInt(context, R.string.career_planing_my_major_id, adapter.getMajor(adapter.getSelectedPosition()).getnPid());
        }else{
            ToastUtil.show(context, context.getString(R.string.data_error));
        }
        CareerPlaningMainActivity_.builder(context).start();
    }

    @Click(R.id.bt_top_bar_back)
    public void onBackClick(){
        finish();
    }

    public void loadMajors(boolean isLoadMore) {
        loadingDialog.show();
        TreeMap<String,Serializable> paramsTreeMap = new TreeMap<String, Serializable>();
        // nPage is page+1 for a load-more and 1 otherwise, sent as a string. For example, page 0
        // gives "1" either way. The TreeMap keeps the keys in sorted order.
        paramsTreeMap.put("nPage",String.valueOf(isLoadMore?(page+1):1));
        paramsTreeMap.put("nPageSize", String.valueOf(pageSize));
        ApiClient.sendAsync(context, "Public.professionList", paramsTreeMap, new ChooseMajorLoadCallback(this, isLoadMore));
    }

    @Override
    public void onLoad() {
        // The refresh layout's load-more gesture always fetches the next page rather than
        // reloading page 1.
        loadMajors(true);
    }
}

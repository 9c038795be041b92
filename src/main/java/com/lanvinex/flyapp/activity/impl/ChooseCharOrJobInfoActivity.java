/*
 * Lets the user pick characters or a trade from a paged server list, with activityType from the
 * "mBundle" extra deciding which: 0 lists characters, and any other value lists trades. initViews
 * requests the first page through loadData and attaches a ClassifyAdapter built on the shared
 * items list. On confirm, types 0 and 1 save the selection into preferences and reopen the main
 * career page. Any other type sends a job analysis request, and ChooseCharJobResultCallback
 * handles the reply.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.adapter.impl.ClassifyAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.ClassifyData;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 职业规划测评页--选择性格、职业信息
 */
@EActivity(R.layout.activity_career_planning_choose_char_layout)
public class ChooseCharOrJobInfoActivity extends BaseUMActivity implements RefreshLoadLayout.OnLoadListener {

    @ViewById(R.id.char_listview)
    public ListView listView;
    @ViewById(R.id.bt_top_bar_back)
    public Button topBarBackButton;
    @ViewById(R.id.bt_top_bar_right)
    public Button topBarRightButton;
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleView;
    @ViewById(R.id.char_text)
    public TextView charTextView;
    @ViewById(R.id.char_p2rv)
    public RefreshLoadLayout loadLayout;
    /**
     * The same list instance the adapter is built on, so rows added to it appear in the list view.
     */
    List<ClassifyData> items;
    ClassifyAdapter adapter;
    Context activityContext;
    LoadingDialog loadingDialog;
    int activityType;
    /**
     * The page last loaded; loadData asks for page + 1 and does not change this field itself.
     */
    int page = 0;
    @Extra("mBundle")
    public Bundle extraBundle;
    private int pageSize = 10;

    /**
     * extraBundle must not be null, because activityType is read from it without a check.
     * Pull-to-load starts disabled.
     */
    @AfterViews
    public void initViews() {
        activityContext = this;
        loadingDialog = new LoadingDialog(activityContext);
        items = new ArrayList<ClassifyData>();
        loadLayout.setOnLoadListener(this);
        loadLayout.setEnabled(false);
        activityType = extraBundle.getInt("activityType");
        if (activityType == 0) {
            titleView.setText(activityContext.getString(R.string.carreer_planing_choose_char));
        } else {
            titleView.setText(activityContext.getString(R.string.carreer_planing_choose_job));
            charTextView.setVisibility(View.GONE);
        }
        // loadingDialog is created above because loadData shows it straight away.
        loadData(true);
        Log.d("data", "activityType =" + activityType);
        topBarRightButton.setText(activityContext.getString(R.string.comfirm));
        adapter = new ClassifyAdapter(activityContext, items, activityType);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 0 needs at least four characters; type 1 and the other types use only the first
     * selected item.
     */
    @Click(R.id.bt_top_bar_right)
    public void onConfirmClick() {
        if (adapter != null) {
            if (activityType == 0) {
                String charName = "";
                String charIdd = "";
                // 按选择顺序拼接性格名称和ID
                for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                    // For each rank i, the items whose getTotal equals i are appended, so names
                    // follow selection order. For example, A (total 1, count 7) and B (total 0,
                    // count 3) give charName "B-A" and charIdd "3,7". An item whose total falls
                    // outside 0..size-1 is left out.
                    for (int j = 0; j < adapter.getSelectedItems().size(); j++) {
                        if (adapter.getSelectedItems().get(j).getTotal() == i) {
                            if (!TextUtils.isEmpty(charName)) {
                                charName += "-" + adapter.getSelectedItems().get(j).getTitle();
                            } else {
                                charName += adapter.getSelectedItems().get(j).getTitle();
                            }
                            if (!TextUtils.isEmpty(charIdd)) {
                                charIdd += "," + adapter.getSelectedItems().get(j).getCount();
                            } else {
                                charIdd += adapter.getSelectedItems().get(j).getCount();
                            }
                        }
                    }
                }
                // The count is checked after the strings are built; below four nothing is saved
                // and the page stays open.
                if (adapter.getSelectedItems().size() < 4) {
                    ToastUtil.show(activityContext, activityContext.getString(R.string.carreer_planing_please_choose_char_tip));
                    return;
                } else {
                    LogUtil.debug("data", "charIdd = " + charIdd);
                    PreferenceUtil.putString(activityContext, activityContext.getString(R.string.career_planing_my_char), charName);
                    PreferenceUtil.putString(activityContext, R.string.career_planing_my_char_id, charIdd);
                }
            } else if (activityType == 1) {
                // Type 1 saves the first selected title as the trade and its count as the trade
                // id; an empty title blocks saving.
                if (adapter.getSelectedItems().get(0).getTitle().equals("")) {
                    ToastUtil.show(activityContext, activityContext.getString(R.string.carreer_planing_please_choose_industry));
                    return;
                } else {
                    PreferenceUtil.putString(activityContext, activityContext.getString(R.string.career_planing_my_trade), adapter.getSelectedItems().get(0).getTitle());
                    PreferenceUtil.putInt(activityContext, R.string.career_planing_my_trade_id, adapter.getSelectedItems().get(0).getCount());
                }
            } else {
                if (adapter.getSelectedItems().get(0).getTitle().equals("")) {
                    ToastUtil.show(activityContext, activityContext.getString(R.string.carreer_planing_please_choose_industry));
                    return;
                } else {
                    if (!loadingDialog.isShowing())
                        loadingDialog.show();
                    // Other types fetch the job analysis for the selected trade, sending the
                    // current page and the page size.
                    TreeMap<String, Serializable> params = new TreeMap<>();
                    int id = adapter.getSelectedItems().get(0).getCount();
                    params.put("nPage", String.valueOf(page));
                    params.put("nPageSize", String.valueOf(pageSize));
                    params.put("nTradeId", id);
                    ApiClient.sendAsync(activityContext, "Public.job_analyse", params, new ChooseCharJobResultCallback(this));
                }
            }
        } else {
            ToastUtil.show(activityContext, activityContext.getString(R.string.data_error));
        }
        // Only the two saving types reopen the main page, whose onResume then shows the saved
        // values.
        if (activityType == 1 || activityType == 0) {
            CareerPlaningMainActivity_.builder(activityContext).start();
        }
    }

    @Click(R.id.bt_top_bar_back)
    public void onBackClick() {
        finish();
    }

    /**
     * With up true it asks for the page after the current one; otherwise it restarts at page 1.
     * The endpoint follows activityType, as the title does, and ChooseCharJobLoadCallback receives
     * the up flag.
     */
    public void loadData(boolean up) {
        loadingDialog.show();
        TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
        if (up) {
            params.put("nPage", String.valueOf(page + 1));
        } else {
            params.put("nPage", String.valueOf(1));
        }
        params.put("nPageSize", String.valueOf(pageSize));
        String method;
        if (activityType == 0) {
            method = "Public.characterList";
        } else {
            method = "Public.tradeList";
        }
        ApiClient.sendAsync(activityContext, method, params, new ChooseCharJobLoadCallback(this, up));
    }

    /**
     * Called by RefreshLoadLayout when more rows are requested; it always loads the next page.
     */
    @Override
    public void onLoad() {
        loadData(true);
    }
}
